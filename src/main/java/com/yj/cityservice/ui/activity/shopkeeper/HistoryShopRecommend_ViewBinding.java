/*
 * Connects HistoryShopRecommend's annotated fields to views found under a given root view and
 * routes clicks on the show-all view to onViewClicked. The constructor fills the fields and
 * installs the listener, and unbind must then be called once to null them and drop the listener.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.FlowLayout;

public class HistoryShopRecommend_ViewBinding implements Unbinder {
  private HistoryShopRecommend target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View showAllClickView;

  @UiThread
  public HistoryShopRecommend_ViewBinding(final HistoryShopRecommend target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views.
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.recomment_tv, "field 'recommentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.show_all_tv, "field 'showAllTv' and method 'onViewClicked'");
    target.showAllTv = Utils.castView(view, R.id.show_all_tv, "field 'showAllTv'", TextView.class);
    showAllClickView = view;
    // The debouncing listener suppresses clicks arriving in quick succession, so one fast double
    // tap does not toggle the label twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'flowLayoutHistory'", FlowLayout.class);
    target.flowlayoutRecommend = Utils.findRequiredViewAsType(source, R.id.flowlayout_recommend, "field 'flowlayoutRecommend'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryShopRecommend target = this.target;
    // A second unbind fails fast instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTv = null;
    target.recommentTv = null;
    target.showAllTv = null;
    target.flowLayoutHistory = null;
    target.flowlayoutRecommend = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class
    // after unbinding.
    showAllClickView.setOnClickListener(null);
    showAllClickView = null;
  }
}
