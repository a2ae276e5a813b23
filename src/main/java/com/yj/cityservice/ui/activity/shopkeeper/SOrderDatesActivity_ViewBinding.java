/*
 * Binds views from the activity's layout to fields of SOrderDatesActivity, and wires three
 * clickable views to its onViewClicked method. The constructor looks up each view by resource id
 * under a root view. Three views are fetched as plain views, cast into their fields and kept in
 * this binding so their click listeners can be removed later. Calling unbind clears every bound
 * field, detaches those three listeners and drops the target. The binding is meant to be unbound
 * once, and a second unbind throws.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SOrderDatesActivity_ViewBinding implements Unbinder {
  private SOrderDatesActivity target;

  /**
   * Holds the right_tv view so unbind can detach its listener. ContactDriverView and
   * shopAddressTvView do the same for their views.
   */
  private View rightTvView;

  private View ContactDriverView;

  private View shopAddressTvView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The layout must already be set, or the first required lookup fails.
   */
  public SOrderDatesActivity_ViewBinding(SOrderDatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOrderDatesActivity_ViewBinding(final SOrderDatesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // string names the field in that error message.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener filters out rapid repeat clicks. It forwards the clicked view
    // itself, so all three listeners reach the same onViewClicked with different arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
    // The status field is filled from the sale_status id, whose name differs from the field's.
    target.status = Utils.findRequiredViewAsType(source, R.id.sale_status, "field 'status'", TextView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.totalPackage = Utils.findRequiredViewAsType(source, R.id.total_package, "field 'totalPackage'", TextView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
    target.paidMoney = Utils.findRequiredViewAsType(source, R.id.paid_money, "field 'paidMoney'", TextView.class);
    // Follows the same pattern as right_tv: find the view, cast it into the field, keep the
    // reference and forward its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.Contact_driver, "field 'ContactDriver' and method 'onViewClicked'");
    target.ContactDriver = Utils.castView(view, R.id.Contact_driver, "field 'ContactDriver'", TextView.class);
    ContactDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverdatails = Utils.findRequiredViewAsType(source, R.id.driverdatails, "field 'driverdatails'", RelativeLayout.class);
    target.shopimag = Utils.findRequiredViewAsType(source, R.id.shopimag, "field 'shopimag'", ImageView.class);
    target.bgoodsname = Utils.findRequiredViewAsType(source, R.id.bgoodsname, "field 'bgoodsname'", TextView.class);
    target.bgoodsspesc = Utils.findRequiredViewAsType(source, R.id.bgoodsspesc, "field 'bgoodsspesc'", TextView.class);
    target.bgoodsprice = Utils.findRequiredViewAsType(source, R.id.bgoodsprice, "field 'bgoodsprice'", TextView.class);
    target.buGoods = Utils.findRequiredViewAsType(source, R.id.buGoods, "field 'buGoods'", RelativeLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.shopcontactsTv = Utils.findRequiredViewAsType(source, R.id.shopcontacts_tv, "field 'shopcontactsTv'", TextView.class);
    target.shopmoblieTv = Utils.findRequiredViewAsType(source, R.id.shopmoblie_tv, "field 'shopmoblieTv'", TextView.class);
    // The third and last clickable view. Its stored reference is what unbind uses to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.shop_address_tv, "field 'shopAddressTv' and method 'onViewClicked'");
    target.shopAddressTv = Utils.castView(view, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    shopAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.largessTv = Utils.findRequiredViewAsType(source, R.id.largess_tv, "field 'largessTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and then nulls the member. A repeated unbind finds null and
    // throws instead of clearing views twice.
    SOrderDatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding view references after unbinding.
    target.contentTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.orderid = null;
    target.status = null;
    target.driver = null;
    target.orderTime = null;
    target.tabLayout = null;
    target.totalPackage = null;
    target.discountMoney = null;
    target.paidMoney = null;
    target.ContactDriver = null;
    target.driverdatails = null;
    target.shopimag = null;
    target.bgoodsname = null;
    target.bgoodsspesc = null;
    target.bgoodsprice = null;
    target.buGoods = null;
    target.tabViewpager = null;
    target.myRecyclerView = null;
    target.shopnameTv = null;
    target.shopcontactsTv = null;
    target.shopmoblieTv = null;
    target.shopAddressTv = null;
    target.largessTv = null;

    // Listeners are cleared through the stored views, because the target's fields are already null
    // at this point. The stored references are then dropped as well.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ContactDriverView.setOnClickListener(null);
    ContactDriverView = null;
    shopAddressTvView.setOnClickListener(null);
    shopAddressTvView = null;
  }
}
