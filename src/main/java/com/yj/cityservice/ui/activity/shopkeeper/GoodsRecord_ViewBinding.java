/*
 * Binds the goods-record activity's title, list, refresh layout, loading layout, search field and
 * a right-side button. It also sets a click listener on that button that calls the activity's
 * onViewClicked. This binding keeps the button view itself, so unbind can remove the listener
 * after it clears the activity's fields.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;

import ezy.ui.layout.LoadingLayout;

/**
 * 商品入库记录
 */
public class GoodsRecord_ViewBinding implements Unbinder {
  private GoodsRecord target;

  /**
   * Kept here because target.idRightBtu is set to null during unbind, and the listener still has
   * to be removed from the same view afterwards.
   */
  private View idRightBtuView;

  public GoodsRecord_ViewBinding(GoodsRecord target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRecord_ViewBinding(final GoodsRecord target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The lookup is split into findRequiredView and then castView so the plain view can be stored
    // and given the listener, while the field still gets the TextView cast.
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onViewClicked'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    idRightBtuView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable post has run, so a quick burst
    // of taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.my_lLoadinglayout, "field 'loading'", LoadingLayout.class);
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_Et, "field 'valueEt'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    GoodsRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.idRightBtu = null;
    target.loading = null;
    target.valueEt = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    idRightBtuView.setOnClickListener(null);
    idRightBtuView = null;
  }
}
