/*
 * Binds an SRefundCarList activity's views to its fields and to four click handlers, then undoes
 * that binding. The constructor finds each required view under a root view and stores it in the
 * matching target field. For four clickable views it also installs a debouncing listener that
 * calls a target method, and it keeps those views so unbind can detach the listeners later. Call
 * unbind at most once, after construction; a second call throws IllegalStateException.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SRefundCarList_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SRefundCarList target;

  /**
   * These four views are kept only so unbind can remove their listeners. The allchoose view has no
   * target field, so allChooseView is its only handle.
   */
  private View rightBtuView;
  private View delBtuView;
  private View submitView;
  private View allChooseView;

  public SRefundCarList_ViewBinding(SRefundCarList target) {
    // Searches the window's decor view, so every id below must exist somewhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SRefundCarList_ViewBinding(final SRefundCarList target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the description string
    // names the field in that error.
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener, so idRightBtu and the clickable view are
    // the same object.
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'openRightDrawer'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    rightBtuView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches openRightDrawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRightDrawer();
      }
    });
    target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
    target.carttotalpriceTv = Utils.findRequiredViewAsType(source, R.id.cart_total_price_tv, "field 'carttotalpriceTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'idDrawerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_del_btu, "field 'idDelBtu' and method 'delCart'");
    target.idDelBtu = Utils.castView(view, R.id.id_del_btu, "field 'idDelBtu'", TextView.class);
    delBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'saveOrder'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOrder();
      }
    });
    // Bound only for its click, so its type is never checked and no target field is set.
    view = Utils.findRequiredView(source, R.id.allchoose, "method 'AllChoose'");
    allChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AllChoose();
      }
    });
  }

  @Override
  public void unbind() {
    SRefundCarList target = this.target;
    // Makes a repeated unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.choose = null;
    target.carttotalpriceTv = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.idDrawerLayout = null;
    target.idDelBtu = null;
    target.submit = null;

    // Each anonymous listener captures target, so removing them stops these views from holding the
    // activity.
    rightBtuView.setOnClickListener(null);
    rightBtuView = null;
    delBtuView.setOnClickListener(null);
    delBtuView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    allChooseView.setOnClickListener(null);
    allChooseView = null;
  }
}
