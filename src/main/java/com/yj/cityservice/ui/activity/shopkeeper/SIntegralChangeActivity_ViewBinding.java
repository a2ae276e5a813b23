/*
 * Looks up four views of the integral exchange list screen (list, refresh container, toolbar and
 * loading layout) and assigns them to the activity's fields. No click handlers are wired, so
 * unbind only nulls those fields, and only once.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class SIntegralChangeActivity_ViewBinding implements Unbinder {
  private SIntegralChangeActivity target;

  /**
   * Uses the window's decor view as the search root, so it requires the content view to be set
   * first.
   */
  public SIntegralChangeActivity_ViewBinding(SIntegralChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SIntegralChangeActivity_ViewBinding(SIntegralChangeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SIntegralChangeActivity target = this.target;
    // Reusing an unbound instance throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.loading = null;
  }
}
