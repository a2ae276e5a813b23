/*
 * Binds ServiceStoreShopDetailsActivity's goods view: banner, price and sales texts, spec row,
 * store row, hot goods list, the cart list sheet with its hide and quantity controls, and the cart
 * bar. Each view is looked up in a root, either the window's decor view or one passed in, and
 * stored in the activity's field. Eleven views send clicks to target.onViewClicked, and each of
 * them is also kept here. unbind clears the view fields and detaches all eleven listeners once,
 * then forgets the activity.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.yj.cityservice.view.RadioTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the goods details screen: banner, prices, store row, hot goods, the cart sheet and its
 * bar; the cart, favourite, spec and store views are routed to onViewClicked.
 */
public class ServiceStoreShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and refuses a second call.
   */
  private ServiceStoreShopDetailsActivity target;

  /**
   * Holders for the eleven click sources. empty_list_tv, spec_layout and goto_store_tv have no
   * activity field, so these holders are the only way to detach them.
   */
  private View viewBgView;

  private View viewCollectionImg;

  private View viewEmptyListTv;

  private View viewGoStoreTv;

  private View viewGoodAddImg;

  private View viewHideView;

  private View viewGoodReduceImg;

  private View viewButtonGoodcarLayout;

  private View viewSettlementTv;

  private View viewSpecLayout;

  private View viewGotoStoreTv;

  @UiThread
  public ServiceStoreShopDetailsActivity_ViewBinding(ServiceStoreShopDetailsActivity target) {
    // Searches the decor view, so all ids must exist once the content view is set, or binding
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in order and stops at the first missing id or wrong type, naming that field
   * in the exception.
   */
  @UiThread
  public ServiceStoreShopDetailsActivity_ViewBinding(final ServiceStoreShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain display views only get fields and no listeners.
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.myBanner, "field 'myBanner'", BGABanner.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    target.selectSpecTv = Utils.findRequiredViewAsType(source, R.id.selectSpec_tv, "field 'selectSpecTv'", TextView.class);
    target.shopDetailsRecy = Utils.findRequiredViewAsType(source, R.id.shopDetailsRecy, "field 'shopDetailsRecy'", RecyclerView.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopLinePriceTv = Utils.findRequiredViewAsType(source, R.id.shop_line_price_tv, "field 'shopLinePriceTv'", TextView.class);
    // textView21 and constraintLayout2 are bound by the names used in the layout.
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'salesTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.storeImgview = Utils.findRequiredViewAsType(source, R.id.store_imgview, "field 'storeImgview'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    // go_store_tv is both a field and a click source; goto_store_tv further down is a second,
    // separate click source with no field. Both reach onViewClicked, which must handle each id.
    view = Utils.findRequiredView(source, R.id.go_store_tv, "field 'goStoreTv' and method 'onViewClicked'");
    target.goStoreTv = Utils.castView(view, R.id.go_store_tv, "field 'goStoreTv'", TextView.class);
    viewGoStoreTv = view;
    // The debouncing listener drops a rapid repeat tap, so quick taps on add or reduce are not all
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotGoodsRecy = Utils.findRequiredViewAsType(source, R.id.hotGoodsRecy, "field 'hotGoodsRecy'", RecyclerView.class);
    target.hotgoodsLayout = Utils.findRequiredViewAsType(source, R.id.hotgoods_layout, "field 'hotgoodsLayout'", LinearLayout.class);
    // The constraintLayout2 id must be a LinearLayout despite its name, or binding throws.
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", LinearLayout.class);
    // collection_img keeps a field as well as its listener.
    view = Utils.findRequiredView(source, R.id.collection_img, "field 'collectionImg' and method 'onViewClicked'");
    target.collectionImg = Utils.castView(view, R.id.collection_img, "field 'collectionImg'", ImageView.class);
    viewCollectionImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bg_view is bound as a plain View and also takes clicks.
    view = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView' and method 'onViewClicked'");
    target.bgView = Utils.castView(view, R.id.bg_view, "field 'bgView'", View.class);
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsRecy = Utils.findRequiredViewAsType(source, R.id.goods_recy, "field 'goodsRecy'", RecyclerView.class);
    target.goodsCarlistDatailsLayout = Utils.findRequiredViewAsType(source, R.id.goods_carlist_datails_layout, "field 'goodsCarlistDatailsLayout'", ConstraintLayout.class);
    target.finishImg = Utils.findRequiredViewAsType(source, R.id.finish_img, "field 'finishImg'", ImageView.class);
    // hide_view must be a RadioTextView; castView throws if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.hide_view, "field 'hideView' and method 'onViewClicked'");
    target.hideView = Utils.castView(view, R.id.hide_view, "field 'hideView'", RadioTextView.class);
    viewHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    // The cart bar layout is a field and a click source.
    view = Utils.findRequiredView(source, R.id.button_goodcar_layout, "field 'buttonGoodcarLayout' and method 'onViewClicked'");
    target.buttonGoodcarLayout = Utils.castView(view, R.id.button_goodcar_layout, "field 'buttonGoodcarLayout'", ConstraintLayout.class);
    viewButtonGoodcarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart bar totals use the totalTv and totalAmount_tv ids.
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmountTv'", TextView.class);
    // settlement_tv fills settlementTv and routes clicks.
    view = Utils.findRequiredView(source, R.id.settlement_tv, "field 'settlementTv' and method 'onViewClicked'");
    target.settlementTv = Utils.castView(view, R.id.settlement_tv, "field 'settlementTv'", TextView.class);
    viewSettlementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reduce and add quantity buttons each keep a field and a listener.
    view = Utils.findRequiredView(source, R.id.good_reduce_img, "field 'goodReduceImg' and method 'onViewClicked'");
    target.goodReduceImg = Utils.castView(view, R.id.good_reduce_img, "field 'goodReduceImg'", ImageView.class);
    viewGoodReduceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_add_img, "field 'goodAddImg' and method 'onViewClicked'");
    target.goodAddImg = Utils.castView(view, R.id.good_add_img, "field 'goodAddImg'", ImageView.class);
    viewGoodAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // empty_list_tv, spec_layout and goto_store_tv only route clicks.
    view = Utils.findRequiredView(source, R.id.empty_list_tv, "method 'onViewClicked'");
    viewEmptyListTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // spec_layout routes clicks but has no field; the activity reaches the spec row only through
    // specTv and selectSpecTv.
    view = Utils.findRequiredView(source, R.id.spec_layout, "method 'onViewClicked'");
    viewSpecLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_store_tv, "method 'onViewClicked'");
    viewGotoStoreTv = view;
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
    ServiceStoreShopDetailsActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the cleanup that follows.
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no views after unbind.
    target.shopname = null;
    target.myBanner = null;
    target.emptyImage = null;
    target.specTv = null;
    target.selectSpecTv = null;
    target.shopDetailsRecy = null;
    target.deliveryTimeTv = null;
    target.shopPrice = null;
    target.shopLinePriceTv = null;
    target.textView21 = null;
    target.salesTv = null;
    target.titleTv = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.storeImgview = null;
    target.storeNameTv = null;
    target.freightTv = null;
    target.goStoreTv = null;
    target.hotGoodsRecy = null;
    target.hotgoodsLayout = null;
    target.constraintLayout2 = null;
    target.collectionImg = null;
    target.bgView = null;
    target.goodsRecy = null;
    target.goodsCarlistDatailsLayout = null;
    target.finishImg = null;
    target.hideView = null;
    target.goodsNumTv = null;
    target.buttonGoodcarLayout = null;
    target.totalTv = null;
    target.totalAmountTv = null;
    target.settlementTv = null;
    target.goodReduceImg = null;
    target.goodAddImg = null;

    // Removing each listener breaks the link from the view to the listener object, which holds the
    // activity, before the holder is cleared.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    viewCollectionImg.setOnClickListener(null);
    viewCollectionImg = null;
    viewEmptyListTv.setOnClickListener(null);
    viewEmptyListTv = null;
    viewGoStoreTv.setOnClickListener(null);
    viewGoStoreTv = null;
    viewGoodAddImg.setOnClickListener(null);
    viewGoodAddImg = null;
    viewHideView.setOnClickListener(null);
    viewHideView = null;
    viewGoodReduceImg.setOnClickListener(null);
    viewGoodReduceImg = null;
    viewButtonGoodcarLayout.setOnClickListener(null);
    viewButtonGoodcarLayout = null;
    viewSettlementTv.setOnClickListener(null);
    viewSettlementTv = null;
    viewSpecLayout.setOnClickListener(null);
    viewSpecLayout = null;
    viewGotoStoreTv.setOnClickListener(null);
    viewGotoStoreTv = null;
  }
}
