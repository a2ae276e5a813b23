/*
 * Wires a cart list activity to its layout. The constructor finds each required view under the
 * root, assigns it to the activity's fields, and attaches debounced click listeners. Tapping the
 * title, the delete button, the submit area or the select-all area calls onClick, delCart,
 * saveOrder or AllChoose respectively. Each clicked view is also held here so that unbind can null
 * all ten fields on the activity and remove all four listeners; a second unbind throws.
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

public class SCartListActivity_ViewBinding implements Unbinder {
  private SCartListActivity target;

  /**
   * The four click views are stored apart from the activity's fields because unbind clears those
   * fields before it detaches the listeners.
   */
  private View titleClickView;

  private View delClickView;

  private View submitClickView;

  private View allChooseClickView;

  public SCartListActivity_ViewBinding(SCartListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SCartListActivity_ViewBinding(final SCartListActivity target, View source) {
    this.target = target;

    // One local is reused for each clicked view, and its value is copied into the matching
    // click-view field before being reassigned, so unbind still reaches every listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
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
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'saveOrder'");
    // submit is cast to LinearLayout here, so the layout element with this id must be a
    // LinearLayout or the cast check throws.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.allchoose, "field 'allchoose' and method 'AllChoose'");
    target.allchoose = Utils.castView(view, R.id.allchoose, "field 'allchoose'", LinearLayout.class);
    allChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AllChoose();
      }
    });
  }

  @Override
  public void unbind() {
    SCartListActivity target = this.target;
    // Clearing this.target before the fields makes any later unbind call fail here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.choose = null;
    target.carttotalpriceTv = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.idDrawerLayout = null;
    target.idDelBtu = null;
    target.submit = null;
    target.allchoose = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    allChooseClickView.setOnClickListener(null);
    allChooseClickView = null;
  }
}
