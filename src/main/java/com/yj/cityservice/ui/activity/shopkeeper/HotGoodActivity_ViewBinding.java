/*
 * Binds seven views of HotGoodActivity's layout to its fields: a recycler list, a
 * SmartRefreshLayout, a LoadingLayout and title-bar views. Binding happens in a constructor,
 * either against an explicit root view or against the activity's decor view, and unbind reverses
 * it exactly once. No click listeners are installed here, so unbinding only clears fields.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class HotGoodActivity_ViewBinding implements Unbinder {
  private HotGoodActivity target;

  @UiThread
  public HotGoodActivity_ViewBinding(HotGoodActivity target) {
    // Uses the window's decor view as the root so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGoodActivity_ViewBinding(HotGoodActivity target, View source) {
    this.target = target;

    // A missing id or mismatched view class throws during construction, naming the field in the
    // message.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGoodActivity target = this.target;
    // Guards against a repeat call: target is nulled just below, so a second unbind sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.loading = null;
    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.titleLayout = null;
  }
}
