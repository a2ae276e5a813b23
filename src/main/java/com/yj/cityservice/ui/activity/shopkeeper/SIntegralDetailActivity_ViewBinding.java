/*
 * Looks up the integral detail screen's list, refresh layout and toolbar, assigns them to the
 * activity, and sends clicks on the time filter view to the activity's handler. unbind nulls the
 * fields, detaches that listener and can run only once.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

public class SIntegralDetailActivity_ViewBinding implements Unbinder {
  private SIntegralDetailActivity target;

  /**
   * Held only so unbind can remove its listener, which captures the activity.
   */
  private View screenTimeView;

  public SIntegralDetailActivity_ViewBinding(SIntegralDetailActivity target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SIntegralDetailActivity_ViewBinding(final SIntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.screenTime, "method 'onViewClicked'");
    screenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument here, since the time filter view is the single click
        // source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SIntegralDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.toolbar = null;

    // Removing the listener first drops its hold on the activity before the view reference is
    // cleared.
    screenTimeView.setOnClickListener(null);
    screenTimeView = null;
  }
}
