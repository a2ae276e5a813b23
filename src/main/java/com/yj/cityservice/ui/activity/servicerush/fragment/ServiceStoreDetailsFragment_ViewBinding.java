/*
 * Butter Knife binding for the store-details fragment. The constructor looks up each view in
 * source, assigns it to the matching fragment field, and wires click listeners on the address text
 * and the forward image to onViewClicked. unbind reverses all of this and may run only once per
 * binding.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ServiceStoreDetailsFragment_ViewBinding implements Unbinder {
  private ServiceStoreDetailsFragment target;

  /**
   * Kept only so unbind can detach the address view's click listener.
   */
  private View view2131297887;

  private View view2131296949;

  @UiThread
  public ServiceStoreDetailsFragment_ViewBinding(final ServiceStoreDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mframelayout = Utils.findRequiredViewAsType(source, R.id.mframelayout, "field 'mframelayout'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.store_address_tv, "field 'storeAddressTv' and method 'onViewClicked'");
    target.storeAddressTv = Utils.castView(view, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    view2131297887 = view;
    // The debouncing listener lets through only one click until the current click has been
    // handled, so rapid double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storePhoneTv = Utils.findRequiredViewAsType(source, R.id.storePhone_tv, "field 'storePhoneTv'", TextView.class);
    target.businessHoursTv = Utils.findRequiredViewAsType(source, R.id.business_hours_tv, "field 'businessHoursTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    // The forward image gets a click handler but no fragment field, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    view2131296949 = view;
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
    ServiceStoreDetailsFragment target = this.target;
    // Clearing target first makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mframelayout = null;
    target.storeAddressTv = null;
    target.storePhoneTv = null;
    target.businessHoursTv = null;
    target.title = null;
    target.titleView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
