/*
 * Binds RetailSearchActivity's annotated views and click handlers for ButterKnife. The constructor
 * looks up each view by id in the given root, stores it in the activity's field, and sends clicks
 * on three buttons through a debouncing listener to onViewClicked. unbind undoes all of this once:
 * it clears the fields and detaches the listeners.
 */
package com.yj.cityservice.retail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;
import com.yj.cityservice.view.FlowLayout4;

import ezy.ui.layout.LoadingLayout;

public class RetailSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private RetailSearchActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View finishTvView;

  private View search2BtnView;

  private View deleteAllHistoryTvView;

  @UiThread
  public RetailSearchActivity_ViewBinding(RetailSearchActivity target) {
    // With no root given, the window's decor view is searched, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailSearchActivity_ViewBinding(final RetailSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field name when the id is missing or the view has
    // another type, so layout mismatches show up at bind time.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", ClearEditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'flowLayoutHistory'", FlowLayout4.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", ConstraintLayout.class);
    target.flowlayoutRecommend = Utils.findRequiredViewAsType(source, R.id.flowlayout_recommend, "field 'flowlayoutRecommend'", FlowLayout4.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    finishTvView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search2Btn, "method 'onViewClicked'");
    search2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_history_tv, "method 'onViewClicked'");
    deleteAllHistoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailSearchActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.inputEt = null;
    target.titleView = null;
    target.recyclerView = null;
    target.loading = null;
    target.flowLayoutHistory = null;
    target.historyLayout = null;
    target.flowlayoutRecommend = null;
    target.smartRefreshLayout = null;

    // Listeners are removed so the views stop referring back to the activity.
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    search2BtnView.setOnClickListener(null);
    search2BtnView = null;
    deleteAllHistoryTvView.setOnClickListener(null);
    deleteAllHistoryTvView = null;
  }
}
