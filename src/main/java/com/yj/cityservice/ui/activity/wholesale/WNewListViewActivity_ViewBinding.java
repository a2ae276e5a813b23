/*
 * Binds the refresh layout and RecyclerView of a WNewListViewActivity from a root view the caller
 * supplies, and nulls both fields on unbind.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

public class WNewListViewActivity_ViewBinding implements Unbinder {
  private WNewListViewActivity target;

  /**
   * The caller chooses source; both ids must be inside it, or the lookup throws
   * IllegalStateException.
   */
  public WNewListViewActivity_ViewBinding(WNewListViewActivity target, View source) {
    this.target = target;

    // The field is named swipeRefreshLayout but holds a SmartRefreshLayout, and the cast requires
    // that class at this id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WNewListViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
