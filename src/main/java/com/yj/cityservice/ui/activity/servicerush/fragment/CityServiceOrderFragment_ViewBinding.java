/*
 * Binds a CityServiceOrderFragment to its layout: it fills five view fields, then sends clicks on
 * the search icon to the fragment's no-argument onViewClicked. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import ezy.ui.layout.LoadingLayout;

public class CityServiceOrderFragment_ViewBinding implements Unbinder {
  private CityServiceOrderFragment target;

  private View view2131297497;

  public CityServiceOrderFragment_ViewBinding(final CityServiceOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so the fragment's fields are
    // non-null once this constructor returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecycleViewEmpty.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", ConstraintLayout.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", TabLayout.class);
    // The search icon is bound only for clicks; the view is kept in a field so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.ordersearch_img, "method 'onViewClicked'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // After this the fragment's view fields are null; its onFinish checks swipeRefreshLayout for
    // null before touching the views.
    CityServiceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
    target.swipeRefreshLayout = null;
    target.relativeLayout = null;
    target.orderTablayout = null;

    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
