/*
 * Wires the views of ServiceOrderPreviewActivity2 into its fields. The address rows, red packet
 * row, remark, submit, back, add, reduce, call centre and contact store views send clicks to
 * onViewClicked(View), which is expected to tell them apart by id. unbind clears every field and
 * removes every listener, and may run only once.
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
 * Binds the buy-now order preview: address, red packet, goods, quantity and totals; the clickable
 * rows and buttons are routed to onViewClicked.
 */
public class ServiceOrderPreviewActivity2_ViewBinding implements Unbinder {
  private ServiceOrderPreviewActivity2 target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener; none of
   * these are read anywhere else.
   */
  private View viewBackImg;

  private View viewEmptyAddressLayout;

  private View viewAddImg;

  private View viewDefaultAddressLayout;

  private View viewRedPackLayout;

  private View viewReduceImg;

  private View viewCallCenterImg;

  private View viewRemarkEt;

  private View viewSubmitTv;

  private View viewContactStoreTv;

  @UiThread
  public ServiceOrderPreviewActivity2_ViewBinding(ServiceOrderPreviewActivity2 target) {
    // The single-argument form searches the activity's decor view, so the layout must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderPreviewActivity2_ViewBinding(final ServiceOrderPreviewActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected class.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.consigneeTv = Utils.findRequiredViewAsType(source, R.id.consignee_tv, "field 'consigneeTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.receivingAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_address_tv, "field 'receivingAddressTv'", TextView.class);
    // Views that are both fields and click targets are looked up once, then cast with castView,
    // which also throws if the type is wrong.
    view = Utils.findRequiredView(source, R.id.empty_address_layout, "field 'emptyAddressLayout' and method 'onViewClicked'");
    target.emptyAddressLayout = Utils.castView(view, R.id.empty_address_layout, "field 'emptyAddressLayout'", ConstraintLayout.class);
    viewEmptyAddressLayout = view;
    // Every listener passes the clicked view on, so a handler that switches on its id sees
    // empty_address_layout, default_address_layout and the rest directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_address_layout, "field 'defaultAddressLayout' and method 'onViewClicked'");
    target.defaultAddressLayout = Utils.castView(view, R.id.default_address_layout, "field 'defaultAddressLayout'", ConstraintLayout.class);
    viewDefaultAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red packet text and its row are bound separately: the text is a plain field and the row
    // takes the clicks.
    target.redPackTv = Utils.findRequiredViewAsType(source, R.id.red_pack_tv, "field 'redPackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_pack_layout, "field 'redPackLayout' and method 'onViewClicked'");
    target.redPackLayout = Utils.castView(view, R.id.red_pack_layout, "field 'redPackLayout'", ConstraintLayout.class);
    viewRedPackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopOrderPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_order_price_tv, "field 'shopOrderPriceTv'", TextView.class);
    // The store_img id is bound as a TextView, so the layout must declare a TextView under that
    // id.
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", TextView.class);
    target.shopListRv = Utils.findRequiredViewAsType(source, R.id.shop_list_rv, "field 'shopListRv'", RecyclerView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", ConstraintLayout.class);
    // remark_et is bound as a TextView and made clickable, so tapping the remark goes through
    // onViewClicked like the other rows.
    view = Utils.findRequiredView(source, R.id.remark_et, "field 'remarkEt' and method 'onViewClicked'");
    target.remarkEt = Utils.castView(view, R.id.remark_et, "field 'remarkEt'", TextView.class);
    viewRemarkEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopTotalPrice = Utils.findRequiredViewAsType(source, R.id.shop_total_price, "field 'shopTotalPrice'", TextView.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    target.deliverLayout = Utils.findRequiredViewAsType(source, R.id.deliver_layout, "field 'deliverLayout'", ConstraintLayout.class);
    target.deliverMoneyTv = Utils.findRequiredViewAsType(source, R.id.deliver_money_tv, "field 'deliverMoneyTv'", TextView.class);
    // Submit is kept both as a field and as a click target, so the activity can change its text or
    // state as well as react to it.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The single goods row and its image, name, price and count views are plain fields with no
    // click handling.
    target.singleGoodLayout = Utils.findRequiredViewAsType(source, R.id.single_good_layout, "field 'singleGoodLayout'", ConstraintLayout.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
    target.goodname = Utils.findRequiredViewAsType(source, R.id.goodname, "field 'goodname'", TextView.class);
    target.goodsprice = Utils.findRequiredViewAsType(source, R.id.goodsprice, "field 'goodsprice'", TextView.class);
    target.goodsnum = Utils.findRequiredViewAsType(source, R.id.goodsnum, "field 'goodsnum'", TextView.class);
    // back_img, add_img, reduce_img, call_center_img and contact_store_tv exist only as click
    // targets; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "method 'onViewClicked'");
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reduce_img and add_img share the one handler, so the quantity step depends on onViewClicked
    // checking the id.
    view = Utils.findRequiredView(source, R.id.reduce_img, "method 'onViewClicked'");
    viewReduceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderPreviewActivity2 target = this.target;
    // Calling unbind twice throws instead of clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; both steps drop references to the
    // activity's views after it is gone.
    target.titleBarLayout = null;
    target.consigneeTv = null;
    target.userPhoneTv = null;
    target.receivingAddressTv = null;
    target.emptyAddressLayout = null;
    target.defaultAddressLayout = null;
    target.redPackTv = null;
    target.redPackLayout = null;
    target.shopOrderPriceTv = null;
    target.storeImg = null;
    target.shopListRv = null;
    target.remarkLayout = null;
    target.remarkEt = null;
    target.shopTotalPrice = null;
    target.deliveryTimeTv = null;
    target.deliverLayout = null;
    target.deliverMoneyTv = null;
    target.submitTv = null;
    target.singleGoodLayout = null;
    target.goodImg = null;
    target.goodname = null;
    target.goodsprice = null;
    target.goodsnum = null;

    // Each kept view loses its listener and its reference, in the order the fields were declared.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewEmptyAddressLayout.setOnClickListener(null);
    viewEmptyAddressLayout = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
    viewDefaultAddressLayout.setOnClickListener(null);
    viewDefaultAddressLayout = null;
    viewRedPackLayout.setOnClickListener(null);
    viewRedPackLayout = null;
    viewReduceImg.setOnClickListener(null);
    viewReduceImg = null;
    viewCallCenterImg.setOnClickListener(null);
    viewCallCenterImg = null;
    viewRemarkEt.setOnClickListener(null);
    viewRemarkEt = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewContactStoreTv.setOnClickListener(null);
    viewContactStoreTv = null;
  }
}
