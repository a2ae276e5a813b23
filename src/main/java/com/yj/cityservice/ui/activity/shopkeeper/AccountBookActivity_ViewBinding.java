/*
 * Binds the activity's view fields to views looked up by id and clears them again on unbind,
 * following the ButterKnife Unbinder pattern.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

public class AccountBookActivity_ViewBinding implements Unbinder {
  private AccountBookActivity target;

  @UiThread
  public AccountBookActivity_ViewBinding(AccountBookActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the ids,
    // so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBookActivity_ViewBinding(AccountBookActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type. The quoted field name
    // appears in the error raised when an id is absent, so every one of these views is required in
    // the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecycleViewEmpty.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.CemptyView = Utils.findRequiredViewAsType(source, R.id.Cempty_view, "field 'CemptyView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTv = null;
    target.CemptyView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
  }
}
