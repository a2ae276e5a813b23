/*
 * Binds ServiceStoreDetailActivity's header, pager, cart list sheet and cart bar views into the
 * activity's fields and sends clicks from eight views to target.onViewClicked. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root,
 * so the layout must be inflated before either runs. Each clickable view is also kept in its own
 * field so unbind can remove its listener. unbind works once: it nulls the target's view fields
 * and the listeners and then forgets the target, so a second call throws.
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
import android.widget.TextView;

import com.yj.cityservice.view.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the store screen: header, pages, cart sheet and cart bar; the search, cart, favourite and
 * service views are routed to onViewClicked.
 */
public class ServiceStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ServiceStoreDetailActivity target;

  /**
   * Views that carry listeners are kept here apart from the target's fields, because
   * collection_img and empty_list_tv have no field on the activity yet still need their listeners
   * removed.
   */
  private View viewButtonGoodcarLayout;

  private View viewBgView;

  private View viewSearchImg;

  private View viewSearchTv;

  private View viewSettlementTv;

  private View viewCollectionImg;

  private View viewCustomerServiceImg;

  private View viewEmptyListTv;

  @UiThread
  public ServiceStoreDetailActivity_ViewBinding(ServiceStoreDetailActivity target) {
    // Uses the decor view, so ids are looked up across the whole window; call this only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStoreDetailActivity_ViewBinding(final ServiceStoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout change fails here instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first because the same view is needed both as the typed field and
    // as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.customer_service_img, "field 'customerServiceImg' and method 'onViewClicked'");
    target.customerServiceImg = Utils.castView(view, R.id.customer_service_img, "field 'customerServiceImg'", ImageView.class);
    viewCustomerServiceImg = view;
    // The debouncing listener drops a rapid second click. It passes the clicked view on, so
    // onViewClicked tells the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search_img view is stored in the floatingActionButton field.
    view = Utils.findRequiredView(source, R.id.search_img, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.search_img, "field 'floatingActionButton'", ImageView.class);
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeImg = Utils.findRequiredViewAsType(source, R.id.store_img, "field 'storeImg'", ImageView.class);
    target.storeBg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'storeBg'", ImageView.class);
    target.storeVp = Utils.findRequiredViewAsType(source, R.id.store_vp, "field 'storeVp'", CustomViewPager.class);
    // The scrollFlagsLayout id fills headLayout.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.scrollFlagsLayout, "field 'headLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlement_tv, "field 'settlementTv' and method 'onViewClicked'");
    target.settlementTv = Utils.castView(view, R.id.settlement_tv, "field 'settlementTv'", TextView.class);
    viewSettlementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_goodcar_layout, "field 'buttonGoodcarLayout' and method 'onViewClicked'");
    target.buttonGoodcarLayout = Utils.castView(view, R.id.button_goodcar_layout, "field 'buttonGoodcarLayout'", ConstraintLayout.class);
    viewButtonGoodcarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsRecy = Utils.findRequiredViewAsType(source, R.id.goods_recy, "field 'goodsRecy'", RecyclerView.class);
    target.goodsCarlistDatailsLayout = Utils.findRequiredViewAsType(source, R.id.goods_carlist_datails_layout, "field 'goodsCarlistDatailsLayout'", ConstraintLayout.class);
    target.monthSalesTv = Utils.findRequiredViewAsType(source, R.id.month_sales_tv, "field 'monthSalesTv'", TextView.class);
    target.estimatedTimeTv = Utils.findRequiredViewAsType(source, R.id.estimated_time_tv, "field 'estimatedTimeTv'", TextView.class);
    target.expressMoneyTv = Utils.findRequiredViewAsType(source, R.id.express_money_tv, "field 'expressMoneyTv'", TextView.class);
    // bg_view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView' and method 'onViewClicked'");
    target.bgView = Utils.castView(view, R.id.bg_view, "field 'bgView'", View.class);
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stopBusinessTv = Utils.findRequiredViewAsType(source, R.id.stop_business_tv, "field 'stopBusinessTv'", TextView.class);
    // collection_img only gets a click route; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.collection_img, "method 'onViewClicked'");
    viewCollectionImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // empty_list_tv likewise only routes clicks.
    view = Utils.findRequiredView(source, R.id.empty_list_tv, "method 'onViewClicked'");
    viewEmptyListTv = view;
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
    ServiceStoreDetailActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so this binding no longer holds the activity once the rest of
    // unbind finishes.
    this.target = null;

    target.toolbar = null;
    target.customerServiceImg = null;
    target.floatingActionButton = null;
    target.storeNameTv = null;
    target.storeImg = null;
    target.storeBg = null;
    target.storeVp = null;
    target.headLayout = null;
    target.searchTv = null;
    target.appBarLayout = null;
    target.totalTv = null;
    target.totalAmountTv = null;
    target.settlementTv = null;
    target.buttonGoodcarLayout = null;
    target.goodsRecy = null;
    target.goodsCarlistDatailsLayout = null;
    target.monthSalesTv = null;
    target.estimatedTimeTv = null;
    target.expressMoneyTv = null;
    target.bgView = null;
    target.stopBusinessTv = null;

    // Removing each listener breaks the link from the view to the listener object, which holds the
    // activity.
    viewButtonGoodcarLayout.setOnClickListener(null);
    viewButtonGoodcarLayout = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewSettlementTv.setOnClickListener(null);
    viewSettlementTv = null;
    viewCollectionImg.setOnClickListener(null);
    viewCollectionImg = null;
    viewCustomerServiceImg.setOnClickListener(null);
    viewCustomerServiceImg = null;
    viewEmptyListTv.setOnClickListener(null);
    viewEmptyListTv = null;
  }
}
