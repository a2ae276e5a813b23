/*
 * Connects ServiceAddressActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up the list, the title bar and the empty-address layout, and sends clicks on
 * three views to onViewClicked. unbind undoes every field and listener. Both run on the UI thread,
 * and a second unbind on the same instance throws.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ServiceAddressActivity_ViewBinding implements Unbinder {
  private ServiceAddressActivity target;

  /**
   * Kept so unbind can detach the listener from the finsh view. The two fields below do the same
   * for add_Address and add_address_btn.
   */
  private View view2131296925;

  private View view2131296357;

  private View view2131296358;

  @UiThread
  public ServiceAddressActivity_ViewBinding(ServiceAddressActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAddressActivity_ViewBinding(final ServiceAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.noAddressLayout = Utils.findRequiredViewAsType(source, R.id.no_address_layout, "field 'noAddressLayout'", ConstraintLayout.class);
    // findRequiredView throws if source has no view with this id, and the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.finsh, "method 'onViewClicked'");
    view2131296925 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_Address, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_btn, "method 'onViewClicked'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAddressActivity target = this.target;
    // target is copied to a local and the field is nulled first, so a repeated unbind fails here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
    target.noAddressLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
