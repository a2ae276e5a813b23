/*
 * Binds an SOrderViewActivity's RecyclerView, SmartRefreshLayout and LoadingLayout from a given
 * root view, and unbind clears those three fields exactly once.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class SOrderViewActivity_ViewBinding implements Unbinder {
  private SOrderViewActivity target;

  /**
   * Only a root-view constructor exists, so callers must supply the view to search; a missing or
   * wrongly typed view throws IllegalStateException here.
   */
  public SOrderViewActivity_ViewBinding(SOrderViewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SOrderViewActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.loading = null;
  }
}
