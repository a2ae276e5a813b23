/*
 * Binds ServiceCouponActivity's list, title bar and loading layout from a view tree, and routes
 * clicks on the exit image to onViewClicked with no argument. unbind clears those fields and the
 * listener, and throws if called a second time.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ServiceCouponActivity_ViewBinding implements Unbinder {
  private ServiceCouponActivity target;

  private View view2131296909;

  public ServiceCouponActivity_ViewBinding(ServiceCouponActivity target) {
    // The decor view root means the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCouponActivity_ViewBinding(final ServiceCouponActivity target, View source) {
    this.target = target;

    View view;
    target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The view is kept in a field only so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.exit_imag, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerRl = null;
    target.titleLayout = null;
    target.loading = null;

    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
