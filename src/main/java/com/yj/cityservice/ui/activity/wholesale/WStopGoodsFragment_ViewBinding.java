/*
 * Looks up three views under a given root and stores them on a WStopGoodsFragment, then clears
 * them again on unbind. The constructor fills the fields, and unbind may run only once per
 * instance.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class WStopGoodsFragment_ViewBinding implements Unbinder {
  private WStopGoodsFragment target;

  public WStopGoodsFragment_ViewBinding(WStopGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, so a layout change fails here rather than later.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.stopGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.stop_goods_recycler, "field 'stopGoodsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WStopGoodsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.smartRefreshLayout = null;
    target.stopGoodsRecycler = null;
  }
}
