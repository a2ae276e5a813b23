/*
 * Binds the shop list fragment's views. The constructor looks up seven required views in the
 * source layout and stores them in the target's fields. It also hooks two clickable views to the
 * target's onViewClicked. unbind undoes this exactly once by clearing the fields and the click
 * listeners, and the binding cannot be used after that.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.NestedExpandableListView;

import ezy.ui.layout.LoadingLayout;

public class ServiceStoreShopListFragment_ViewBinding implements Unbinder {
  private ServiceStoreShopListFragment target;

  /**
   * Kept so unbind can detach the click listener from the brand_more_img view.
   */
  private View view2131296478;

  /**
   * Kept so unbind can detach the click listener from the bg_layout view.
   */
  private View view2131296454;

  @UiThread
  public ServiceStoreShopListFragment_ViewBinding(final ServiceStoreShopListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_recyclerview, "field 'myRecyclerview'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.brandTabLayout = Utils.findRequiredViewAsType(source, R.id.brand_tab_layout, "field 'brandTabLayout'", TabLayout.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.my_list, "field 'myList'", NestedExpandableListView.class);
    target.brandRecy = Utils.findRequiredViewAsType(source, R.id.brand_recy, "field 'brandRecy'", RecyclerView.class);
    target.brandConstranintLayout = Utils.findRequiredViewAsType(source, R.id.brand_constranint_layout, "field 'brandConstranintLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.brand_more_img, "method 'onViewClicked'");
    view2131296478 = view;
    // Both clickable views share one handler, so the target tells them apart by the view passed
    // in; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_layout, "method 'onViewClicked'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStoreShopListFragment target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerview = null;
    target.loading = null;
    target.smartRefreshLayout = null;
    target.brandTabLayout = null;
    target.myList = null;
    target.brandRecy = null;
    target.brandConstranintLayout = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
