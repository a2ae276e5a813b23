/*
 * Binds ServiceStoreSearchActivity's search bar, history tags, result list, loading layout and
 * cart views into the activity's fields, and sends clicks from seven views to
 * target.onViewClicked. Some fields and click sources use different ids: the bgView field comes
 * from bg_bottom while clicks come from bg_view, and the settlementTv field comes from
 * store_button_goods_tv while clicks come from settlement_tv. Only button_goodcar_layout is both a
 * field and a click source. unbind nulls the fields, removes every listener and can run only once.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.ui.activity.servicerush.utils.MaxHeightRecyclerView;
import com.yj.cityservice.view.FlowLayout4;
import ezy.ui.layout.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the in-store search screen: input, history tags, results and the cart bar; the back,
 * search, cart and history views are routed to onViewClicked.
 */
public class ServiceStoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ServiceStoreSearchActivity target;

  /**
   * Holders for the seven click sources, kept so unbind can detach listeners even from views with
   * no field on the activity.
   */
  private View viewBackImg;

  private View viewSearchBtn;

  private View viewSettlementTv;

  private View viewButtonGoodcarLayout;

  private View viewEmptyListTv;

  private View viewDeleteAllHistoryTv;

  private View viewBgView;

  @UiThread
  public ServiceStoreSearchActivity_ViewBinding(ServiceStoreSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStoreSearchActivity_ViewBinding(final ServiceStoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // The recy id fills recyclerView; findRequiredViewAsType throws if it is missing or not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.expressMoneyTv = Utils.findRequiredViewAsType(source, R.id.expressMoneyTv, "field 'expressMoneyTv'", TextView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titlebarlayout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", ConstraintLayout.class);
    // The history tags come from the flowLayout id.
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayoutHistory'", FlowLayout4.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.lodadinglayout, "field 'loading'", LoadingLayout.class);
    // button_goodcar_layout is stored in the goodsCarlistDatailsLayout field and also sends
    // clicks.
    view = Utils.findRequiredView(source, R.id.button_goodcar_layout, "field 'goodsCarlistDatailsLayout' and method 'onViewClicked'");
    target.goodsCarlistDatailsLayout = Utils.castView(view, R.id.button_goodcar_layout, "field 'goodsCarlistDatailsLayout'", ConstraintLayout.class);
    viewButtonGoodcarLayout = view;
    // The debouncing listener drops a rapid repeat click. Every source hands its own view to
    // onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart list is bound as MaxHeightRecyclerView, so the layout must use that type or binding
    // throws.
    target.goodsRecy = Utils.findRequiredViewAsType(source, R.id.goods_recy, "field 'goodsRecy'", MaxHeightRecyclerView.class);
    // The bgView field is bg_bottom; bg_view, bound further down, is a separate click source with
    // no field.
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_bottom, "field 'bgView'", View.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.store_button_goods_total_tv, "field 'totalTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.store_button_goods_total_amount_tv, "field 'totalAmountTv'", TextView.class);
    // The settlementTv field is store_button_goods_tv; clicks on settlement_tv are routed
    // separately below.
    target.settlementTv = Utils.findRequiredViewAsType(source, R.id.store_button_goods_tv, "field 'settlementTv'", TextView.class);
    // back_img, search_btn, settlement_tv, empty_list_tv, delete_all_history_tv and bg_view only
    // route clicks and set no field.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_tv, "method 'onViewClicked'");
    viewSettlementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_list_tv, "method 'onViewClicked'");
    viewEmptyListTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_history_tv, "method 'onViewClicked'");
    viewDeleteAllHistoryTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_view, "method 'onViewClicked'");
    viewBgView = view;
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
    ServiceStoreSearchActivity target = this.target;
    // Stops a second unbind before it touches views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is forgotten first so the binding no longer holds it.
    this.target = null;

    target.recyclerView = null;
    target.expressMoneyTv = null;
    target.titleBarLayout = null;
    target.inputEt = null;
    target.historyLayout = null;
    target.flowLayoutHistory = null;
    target.smartRefreshLayout = null;
    target.loading = null;
    target.goodsCarlistDatailsLayout = null;
    target.goodsRecy = null;
    target.bgView = null;
    target.totalTv = null;
    target.totalAmountTv = null;
    target.settlementTv = null;

    // Each listener holds the target, so it is removed before the holder is cleared.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewSettlementTv.setOnClickListener(null);
    viewSettlementTv = null;
    viewButtonGoodcarLayout.setOnClickListener(null);
    viewButtonGoodcarLayout = null;
    viewEmptyListTv.setOnClickListener(null);
    viewEmptyListTv = null;
    viewDeleteAllHistoryTv.setOnClickListener(null);
    viewDeleteAllHistoryTv = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
  }
}
