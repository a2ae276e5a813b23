/*
 * Binds a WNewGoodsFragment's recycler list, loading layout and SmartRefreshLayout from the given
 * root view, and nulls those three fields on unbind.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class WNewGoodsFragment_ViewBinding implements Unbinder {
  private WNewGoodsFragment target;

  public WNewGoodsFragment_ViewBinding(WNewGoodsFragment target, View source) {
    // source is the root passed in by the caller. All three ids must be under it, or the lookup
    // throws IllegalStateException naming the field.
    this.target = target;

    target.newgoodsRecycler = Utils.findRequiredViewAsType(source, R.id.newgoods_recycler, "field 'newgoodsRecycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WNewGoodsFragment target = this.target;
    // Throws if unbind already ran, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newgoodsRecycler = null;
    target.loading = null;
    target.smartRefreshLayout = null;
  }
}
