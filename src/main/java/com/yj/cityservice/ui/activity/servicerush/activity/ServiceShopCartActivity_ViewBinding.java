/*
 * Binds the cart screen's views into ServiceShopCartActivity's fields and sends clicks on the
 * select-all box, the submit button and the delete button to onViewClicked; unbind undoes all of
 * it. The constructor looks up each required view in source, and ButterKnife throws if an id is
 * missing or has the wrong type. The three clickable views are kept so that unbind can remove
 * their listeners. unbind then sets target and every bound field to null, after which the
 * activity's null checks on loading and smartRefreshLayout skip those views.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ServiceShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ServiceShopCartActivity target;

  private View myCheckboxView;

  private View submitOrderView;

  private View delGoodsView;

  public ServiceShopCartActivity_ViewBinding(final ServiceShopCartActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the myCheckbox field and the click listener.
    view = Utils.findRequiredView(source, R.id.my_checkbox, "field 'myCheckbox' and method 'onViewClicked'");
    target.myCheckbox = Utils.castView(view, R.id.my_checkbox, "field 'myCheckbox'", CheckBox.class);
    myCheckboxView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until a re-enable
    // it posts to the main thread runs, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ExpandableListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'onViewClicked'");
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_goods, "method 'onViewClicked'");
    delGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceShopCartActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCheckbox = null;
    target.totalNum = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;
    target.titlelayout = null;

    // Removing the listeners stops clicks on views that outlive the binding from calling into the
    // activity.
    myCheckboxView.setOnClickListener(null);
    myCheckboxView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    delGoodsView.setOnClickListener(null);
    delGoodsView = null;
  }
}
