/*
 * Binds IntegralBuGoodsFragment's list, toolbar, refresh layout and ClearEditText input to its
 * fields and wires the view with id regit_serach to onViewClicked, passing the clicked view.
 * Construction finds the views and attaches the listener; unbind clears the fields and removes
 * that listener, and may run only once.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;

public class IntegralBuGoodsFragment_ViewBinding implements Unbinder {
  private IntegralBuGoodsFragment target;

  /**
   * The search trigger has no field on the target, so its reference lives only here for unbind to
   * use.
   */
  private View regitSerachView;

  @UiThread
  public IntegralBuGoodsFragment_ViewBinding(IntegralBuGoodsFragment target) {
    // Roots the lookup at the target's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralBuGoodsFragment_ViewBinding(final IntegralBuGoodsFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_Et, "field 'valueEt'", ClearEditText.class);
    View view;
    // Found without a type cast since only its click is needed; the lookup still throws if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.regit_serach, "method 'onViewClicked'");
    regitSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed through as the handler's argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralBuGoodsFragment target = this.target;
    // Throws on a second call, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.valueEt = null;

    // Detaching the listener drops the anonymous class's reference to the target.
    regitSerachView.setOnClickListener(null);
    regitSerachView = null;
  }
}
