/*
 * Looks up each view of the activity's layout by id and stores the typed view in the matching
 * activity field. Nine of these views also get a debouncing click listener, which forwards the
 * clicked view to target.onViewClicked, where the view id picks the action. Five of those nine
 * have no field on the activity and are held only in this class. unbind undoes both steps and may
 * run only once; a second call throws.
 */
package com.yj.cityservice.retail;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the retail goods details screen with the ids of the service goods details screen; the
 * cart, service, spec, favourite, store and back views are routed to onViewClicked.
 */
public class RetailGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private RetailGoodsDetailsActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener, including the views that
   * have no field on the activity.
   */
  private View viewAddGoodscard;

  private View viewCustomerServiceImg;

  private View viewSpecLayout;

  private View viewCollectionImg;

  private View viewGotoStoreTv;

  private View viewGoStoreTv;

  private View viewGoodsCarTv;

  private View viewSettlementTv;

  private View viewFinishImg;

  /**
   * Searches from the window's decor view, so this must run after the content view is set;
   * otherwise the lookups find nothing and throw.
   */
  @UiThread
  public RetailGoodsDetailsActivity_ViewBinding(RetailGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup stands alone, but every one must succeed. The first missing id throws and leaves
   * the fields after it unset.
   */
  @UiThread
  public RetailGoodsDetailsActivity_ViewBinding(final RetailGoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped first, then
    // cast for the field.
    View view;
    // Throws IllegalStateException when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.myBanner, "field 'myBanner'", BGABanner.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.selectSpecTv = Utils.findRequiredViewAsType(source, R.id.selectSpec_tv, "field 'selectSpecTv'", TextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'salesTv'", TextView.class);
    target.hotGoodsRecy = Utils.findRequiredViewAsType(source, R.id.hotGoodsRecy, "field 'hotGoodsRecy'", RecyclerView.class);
    // Looked up once as a plain view, so the same object receives both the field and the click
    // listener. castView fails with a message if the type differs.
    view = Utils.findRequiredView(source, R.id.settlement_tv, "field 'settlementTv' and method 'onViewClicked'");
    target.settlementTv = Utils.castView(view, R.id.settlement_tv, "field 'settlementTv'", TextView.class);
    viewSettlementTv = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view. A second tap on any of these views before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_img, "field 'collectionImg' and method 'onViewClicked'");
    target.collectionImg = Utils.castView(view, R.id.collection_img, "field 'collectionImg'", ImageView.class);
    viewCollectionImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_img, "field 'finishImg' and method 'onViewClicked'");
    target.finishImg = Utils.castView(view, R.id.finish_img, "field 'finishImg'", ImageView.class);
    viewFinishImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", LinearLayout.class);
    target.shopDetailsRecy = Utils.findRequiredViewAsType(source, R.id.shopDetailsRecy, "field 'shopDetailsRecy'", RecyclerView.class);
    target.textView124 = Utils.findRequiredViewAsType(source, R.id.textView124, "field 'textView124'", TextView.class);
    target.hotgoodsLayout = Utils.findRequiredViewAsType(source, R.id.hotgoods_layout, "field 'hotgoodsLayout'", ConstraintLayout.class);
    target.storeImgview = Utils.findRequiredViewAsType(source, R.id.store_imgview, "field 'storeImgview'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.goodsCarNumTv = Utils.findRequiredViewAsType(source, R.id.goods_car_num_tv, "field 'goodsCarNumTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_store_tv, "field 'goStoreTv' and method 'onViewClicked'");
    target.goStoreTv = Utils.castView(view, R.id.go_store_tv, "field 'goStoreTv'", TextView.class);
    viewGoStoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.buttonGoodcarLayout = Utils.findRequiredViewAsType(source, R.id.button_goodcar_layout, "field 'buttonGoodcarLayout'", ConstraintLayout.class);
    target.shopLinePriceTv = Utils.findRequiredViewAsType(source, R.id.shop_line_price_tv, "field 'shopLinePriceTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // No field on the activity; this view is found only so it can receive clicks.
    view = Utils.findRequiredView(source, R.id.add_goodscard, "method 'onViewClicked'");
    viewAddGoodscard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_img, "method 'onViewClicked'");
    viewCustomerServiceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.goods_car_tv, "method 'onViewClicked'");
    viewGoodsCarTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is set to null before anything else is cleared, so any later call throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetailGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; any later use of them in
    // the activity reads null.
    target.appBarLayout = null;
    target.myBanner = null;
    target.textView21 = null;
    target.shopname = null;
    target.shopPrice = null;
    target.selectSpecTv = null;
    target.salesTv = null;
    target.hotGoodsRecy = null;
    target.settlementTv = null;
    target.deliveryTimeTv = null;
    target.collectionImg = null;
    target.finishImg = null;
    target.constraintLayout2 = null;
    target.shopDetailsRecy = null;
    target.textView124 = null;
    target.hotgoodsLayout = null;
    target.storeImgview = null;
    target.storeNameTv = null;
    target.goodsCarNumTv = null;
    target.specTv = null;
    target.goStoreTv = null;
    target.toolbar = null;
    target.emptyImage = null;
    target.buttonGoodcarLayout = null;
    target.shopLinePriceTv = null;
    target.titleTv = null;

    // Each listener holds the activity as its target, so a view that outlives the screen would
    // keep the activity reachable until its listener is removed.
    viewAddGoodscard.setOnClickListener(null);
    viewAddGoodscard = null;
    viewCustomerServiceImg.setOnClickListener(null);
    viewCustomerServiceImg = null;
    viewSpecLayout.setOnClickListener(null);
    viewSpecLayout = null;
    viewCollectionImg.setOnClickListener(null);
    viewCollectionImg = null;
    viewGotoStoreTv.setOnClickListener(null);
    viewGotoStoreTv = null;
    viewGoStoreTv.setOnClickListener(null);
    viewGoStoreTv = null;
    viewGoodsCarTv.setOnClickListener(null);
    viewGoodsCarTv = null;
    viewSettlementTv.setOnClickListener(null);
    viewSettlementTv = null;
    viewFinishImg.setOnClickListener(null);
    viewFinishImg = null;
  }
}
