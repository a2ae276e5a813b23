/*
 * Binds the activity's views by resource id and gives each clickable view a debounced listener
 * that forwards to onViewClicked; unbind reverses both steps. The constructor must run once the
 * activity's content is set, and unbind may run only once per instance.
 */
package com.yj.cityservice.retail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class RetailGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private RetailGoodsListActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; searchRlView has no matching
   * field on the activity.
   */
  private View rightImgView;
  private View finishTvView;
  private View defaultTvView;
  private View salesVolumeSortTvView;
  private View priceSortTvView;
  private View floatingActionButtonView;
  private View searchRlView;

  @UiThread
  public RetailGoodsListActivity_ViewBinding(RetailGoodsListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailGoodsListActivity_ViewBinding(final RetailGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finish_tv, "field 'finishTv'", TextView.class);
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; the activity sets its text and visibility from the cart count.
    target.goodsCarNumTv = Utils.findRequiredViewAsType(source, R.id.goods_car_num_tv, "field 'goodsCarNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.default_tv, "field 'defaultTv' and method 'onViewClicked'");
    target.defaultTv = Utils.castView(view, R.id.default_tv, "field 'defaultTv'", TextView.class);
    defaultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forwarded like the others; onViewClicked decides what to do by the view id.
    view = Utils.findRequiredView(source, R.id.Sales_volume_sort_tv, "field 'SalesVolumeSortTv' and method 'onViewClicked'");
    target.SalesVolumeSortTv = Utils.castView(view, R.id.Sales_volume_sort_tv, "field 'SalesVolumeSortTv'", TextView.class);
    salesVolumeSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_sort_tv, "field 'priceSortTv' and method 'onViewClicked'");
    target.priceSortTv = Utils.castView(view, R.id.price_sort_tv, "field 'priceSortTv'", TextView.class);
    priceSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", ImageView.class);
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Parent view that addCart adds the flying image to and later removes it from.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", ConstraintLayout.class);
    // Bound for its click only, so there is no activity field to assign.
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;
    target.titleTv = null;
    target.titleView = null;
    target.rightImg = null;
    target.finishTv = null;
    target.goodsCarNumTv = null;
    target.defaultTv = null;
    target.SalesVolumeSortTv = null;
    target.priceSortTv = null;
    target.floatingActionButton = null;
    target.itemView = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    defaultTvView.setOnClickListener(null);
    defaultTvView = null;
    salesVolumeSortTvView.setOnClickListener(null);
    salesVolumeSortTvView = null;
    priceSortTvView.setOnClickListener(null);
    priceSortTvView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
