/*
 * Wires the views of ServiceOrderPreviewActivity into its fields and sends the clicks of twelve
 * views to onViewClicked(View). Some fields are bound to ids with other names: storeImg to
 * to_store, goodsnum to to_carlist, deliverLayout to delivery_layout and goodImg to goods_img.
 * unbind nulls each field and removes each listener, and may be called only once.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the order preview of a cart: address, delivery, red packet, goods and totals; the
 * clickable rows and buttons are routed to onViewClicked.
 */
public class ServiceOrderPreviewActivity_ViewBinding implements Unbinder {
  private ServiceOrderPreviewActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener afterwards.
   */
  private View viewDeliveryLayout;

  private View viewToCarlist;

  private View viewToStore;

  private View viewCallCenterImg;

  private View viewContactStoreTv;

  private View viewSubmitTv;

  private View viewRemarkEt;

  private View viewRedPackLayout;

  private View viewDefaultAddressLayout;

  private View viewEmptyAddressLayout;

  private View viewReduceImg;

  private View viewAddImg;

  @UiThread
  public ServiceOrderPreviewActivity_ViewBinding(ServiceOrderPreviewActivity target) {
    // Binding against the decor view requires setContentView to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderPreviewActivity_ViewBinding(final ServiceOrderPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The to_store view fills the storeImg field and is also clickable, so onViewClicked sees the
    // id to_store.
    view = Utils.findRequiredView(source, R.id.to_store, "field 'storeImg' and method 'onViewClicked'");
    target.storeImg = Utils.castView(view, R.id.to_store, "field 'storeImg'", TextView.class);
    viewToStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The to_carlist view fills the goodsnum field as a TextView and opens through the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.to_carlist, "field 'goodsnum' and method 'onViewClicked'");
    target.goodsnum = Utils.castView(view, R.id.to_carlist, "field 'goodsnum'", TextView.class);
    viewToCarlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delivery time is a plain field, while delivery_layout is bound to deliverLayout and also
    // takes clicks.
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliverLayout' and method 'onViewClicked'");
    target.deliverLayout = Utils.castView(view, R.id.delivery_layout, "field 'deliverLayout'", ConstraintLayout.class);
    viewDeliveryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType throws if its id is absent or has another class, so a layout
    // mismatch shows up when the screen is bound.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.receivingAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_address_tv, "field 'receivingAddressTv'", TextView.class);
    // Submit is both a field the activity can update and a click target routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deliverMoneyTv = Utils.findRequiredViewAsType(source, R.id.deliver_money_tv, "field 'deliverMoneyTv'", TextView.class);
    // remark_et is bound as a TextView and made clickable rather than edited in place here.
    view = Utils.findRequiredView(source, R.id.remark_et, "field 'remarkEt' and method 'onViewClicked'");
    target.remarkEt = Utils.castView(view, R.id.remark_et, "field 'remarkEt'", TextView.class);
    viewRemarkEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_order_price_tv, "field 'shopOrderPriceTv'", TextView.class);
    target.shopTotalPrice = Utils.findRequiredViewAsType(source, R.id.shop_total_price, "field 'shopTotalPrice'", TextView.class);
    target.shopListRv = Utils.findRequiredViewAsType(source, R.id.shop_list_rv, "field 'shopListRv'", RecyclerView.class);
    target.redPackTv = Utils.findRequiredViewAsType(source, R.id.red_pack_tv, "field 'redPackTv'", TextView.class);
    // The red packet row takes clicks, while red_pack_tv is only a field for its text.
    view = Utils.findRequiredView(source, R.id.red_pack_layout, "field 'redPackLayout' and method 'onViewClicked'");
    target.redPackLayout = Utils.castView(view, R.id.red_pack_layout, "field 'redPackLayout'", ConstraintLayout.class);
    viewRedPackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both address rows are clickable, one for a chosen address and one for none, so a tap on
    // either reaches the same handler.
    view = Utils.findRequiredView(source, R.id.default_address_layout, "field 'defaultAddressLayout' and method 'onViewClicked'");
    target.defaultAddressLayout = Utils.castView(view, R.id.default_address_layout, "field 'defaultAddressLayout'", ConstraintLayout.class);
    viewDefaultAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_address_layout, "field 'emptyAddressLayout' and method 'onViewClicked'");
    target.emptyAddressLayout = Utils.castView(view, R.id.empty_address_layout, "field 'emptyAddressLayout'", ConstraintLayout.class);
    viewEmptyAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", ConstraintLayout.class);
    // goodImg reads the goods_img id, unlike the buy-now preview, which uses good_img.
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodImg'", ImageView.class);
    target.goodname = Utils.findRequiredViewAsType(source, R.id.goodname, "field 'goodname'", TextView.class);
    target.goodsprice = Utils.findRequiredViewAsType(source, R.id.goodsprice, "field 'goodsprice'", TextView.class);
    // The single goods row and its image, name and price views are plain fields without listeners.
    target.singleGoodLayout = Utils.findRequiredViewAsType(source, R.id.single_good_layout, "field 'singleGoodLayout'", ConstraintLayout.class);
    // call_center_img, contact_store_tv, reduce_img and add_img are bound for clicks only, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.call_center_img, "method 'onViewClicked'");
    viewCallCenterImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_store_tv, "method 'onViewClicked'");
    viewContactStoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reduce_img and add_img both call onViewClicked, so the quantity change depends on the id the
    // activity checks.
    view = Utils.findRequiredView(source, R.id.reduce_img, "method 'onViewClicked'");
    viewReduceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "method 'onViewClicked'");
    viewAddImg = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap on add counts
    // once.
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
    ServiceOrderPreviewActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's views be collected after destroy.
    target.storeImg = null;
    target.goodsnum = null;
    target.deliveryTimeTv = null;
    target.deliverLayout = null;
    target.titleBarLayout = null;
    target.consigneeTv = null;
    target.userPhoneTv = null;
    target.receivingAddressTv = null;
    target.submitTv = null;
    target.deliverMoneyTv = null;
    target.remarkEt = null;
    target.shopOrderPriceTv = null;
    target.shopTotalPrice = null;
    target.shopListRv = null;
    target.redPackTv = null;
    target.redPackLayout = null;
    target.defaultAddressLayout = null;
    target.emptyAddressLayout = null;
    target.remarkLayout = null;
    target.goodImg = null;
    target.goodname = null;
    target.goodsprice = null;
    target.singleGoodLayout = null;

    // Listeners are removed in declaration order; each removal drops the anonymous class that
    // holds the activity.
    viewDeliveryLayout.setOnClickListener(null);
    viewDeliveryLayout = null;
    viewToCarlist.setOnClickListener(null);
    viewToCarlist = null;
    viewToStore.setOnClickListener(null);
    viewToStore = null;
    viewCallCenterImg.setOnClickListener(null);
    viewCallCenterImg = null;
    viewContactStoreTv.setOnClickListener(null);
    viewContactStoreTv = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewRemarkEt.setOnClickListener(null);
    viewRemarkEt = null;
    viewRedPackLayout.setOnClickListener(null);
    viewRedPackLayout = null;
    viewDefaultAddressLayout.setOnClickListener(null);
    viewDefaultAddressLayout = null;
    viewEmptyAddressLayout.setOnClickListener(null);
    viewEmptyAddressLayout = null;
    viewReduceImg.setOnClickListener(null);
    viewReduceImg = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
  }
}
