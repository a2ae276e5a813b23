/*
 * Looks up three required views by id under source and stores them in MyBuGoodFragment's fields.
 * No click listeners are attached, so unbind only needs to clear the target and those fields.
 * unbind may run once, and a second call throws.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class MyBuGoodFragment_ViewBinding implements Unbinder {
  private MyBuGoodFragment target;

  public MyBuGoodFragment_ViewBinding(MyBuGoodFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyBuGoodFragment target = this.target;
    // target is set to null just below, so this check is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.loading = null;
  }
}
