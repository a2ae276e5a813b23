/*
 * Looks up the integral screen's views inside a root view, assigns them to the activity's fields,
 * and routes clicks from seven more views to the activity's single onViewClicked handler. The
 * constructor does all lookups and listener wiring at once, and unbind later reverses it. Both the
 * activity's fields and the listener views stored here stay set until unbind, which can run only
 * once per instance.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v4.widget.SwipeRefreshLayout;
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

import com.gongwen.marqueen.SimpleMarqueeView;
import com.yj.cityservice.R;

public class SIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; set to null by unbind and used as the
   * already-unbound marker.
   */
  private SIntegralActivity target;

  /**
   * Click views are held here rather than on the activity so unbind can detach their listeners;
   * each listener captures the activity, so leaving one attached keeps the activity reachable
   * through the view.
   */
  private View moreView;

  private View exchangeshopView;

  private View exchangeRecordView;

  private View integraldatailsView;

  private View myVipView;

  private View shopmoreView;

  private View integralRuleTvView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set, or the required lookups will fail.
   */
  public SIntegralActivity_ViewBinding(SIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SIntegralActivity_ViewBinding(final SIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent from source or the view
    // is not of the given class; the quoted text names the member in that error.
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.Presentintegral = Utils.findRequiredViewAsType(source, R.id.Presentintegral, "field 'Presentintegral'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.hotMv = Utils.findRequiredViewAsType(source, R.id.hot_mv, "field 'hotMv'", SimpleMarqueeView.class);
    target.returnIntegral = Utils.findRequiredViewAsType(source, R.id.returnIntegral, "field 'returnIntegral'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", RelativeLayout.class);
    target.vipImag = Utils.findRequiredViewAsType(source, R.id.vipImag, "field 'vipImag'", ImageView.class);
    target.superSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.super_swipe_refresh_layout, "field 'superSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.currentIntegral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'currentIntegral'", TextView.class);
    target.redeemedIntegral = Utils.findRequiredViewAsType(source, R.id.redeemed_integral, "field 'redeemedIntegral'", TextView.class);
    target.availableIntagral = Utils.findRequiredViewAsType(source, R.id.available_intagral, "field 'availableIntagral'", TextView.class);
    // The click-only views are found but not assigned to activity fields, so the activity cannot
    // reach them except through the clicked argument.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    // The debouncing listener drops a second click that arrives while an earlier one is still
    // being dispatched, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method with the clicked view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchangeshop, "method 'onViewClicked'");
    exchangeshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchangeRecord, "method 'onViewClicked'");
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.integraldatails, "method 'onViewClicked'");
    integraldatailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Vip, "method 'onViewClicked'");
    myVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopmore, "method 'onViewClicked'");
    shopmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_rule_tv, "method 'onViewClicked'");
    integralRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SIntegralActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure partway through still counts as unbound.
    this.target = null;

    target.textView4 = null;
    target.ranking = null;
    target.Presentintegral = null;
    target.condition = null;
    target.hotMv = null;
    target.returnIntegral = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.bgView = null;
    target.vipImag = null;
    target.superSwipeRefreshLayout = null;
    target.currentIntegral = null;
    target.redeemedIntegral = null;
    target.availableIntagral = null;

    // Detaching each listener drops its captured activity reference before the view reference
    // itself is released.
    moreView.setOnClickListener(null);
    moreView = null;
    exchangeshopView.setOnClickListener(null);
    exchangeshopView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    integraldatailsView.setOnClickListener(null);
    integraldatailsView = null;
    myVipView.setOnClickListener(null);
    myVipView = null;
    shopmoreView.setOnClickListener(null);
    shopmoreView = null;
    integralRuleTvView.setOnClickListener(null);
    integralRuleTvView = null;
  }
}
