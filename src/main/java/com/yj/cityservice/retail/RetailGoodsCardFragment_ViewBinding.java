/*
 * Connects RetailGoodsCardFragment's bound fields and its onViewClicked handler to views in the
 * inflated layout using ButterKnife helpers. The constructor finds each required view, assigns it
 * to the fragment field, and for manage_tv, is_all_check, submit_tv and finish_tv installs a click
 * listener that forwards to onViewClicked. Those four views are kept so unbind can detach their
 * listeners; unbind clears every field and may run only once.
 */
package com.yj.cityservice.retail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class RetailGoodsCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RetailGoodsCardFragment target;

  private View manageTvView;
  private View isAllCheckView;
  private View submitTvView;
  private View finishTvView;

  @UiThread
  public RetailGoodsCardFragment_ViewBinding(final RetailGoodsCardFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.manage_tv, "field 'manageTv' and method 'onViewClicked'");
    target.manageTv = Utils.castView(view, R.id.manage_tv, "field 'manageTv'", ImageView.class);
    manageTvView = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.is_all_check, "field 'isAllCheck' and method 'onViewClicked'");
    target.isAllCheck = Utils.castView(view, R.id.is_all_check, "field 'isAllCheck'", CheckBox.class);
    isAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.allNumTv = Utils.findRequiredViewAsType(source, R.id.all_num_tv, "field 'allNumTv'", TextView.class);
    target.selectNumberTv = Utils.findRequiredViewAsType(source, R.id.select_number_tv, "field 'selectNumberTv'", TextView.class);
    // finish_tv has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    finishTvView = view;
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
    RetailGoodsCardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets getData's loading == null check drop late responses.
    target.manageTv = null;
    target.recyclerView = null;
    target.loading = null;
    target.isAllCheck = null;
    target.totalPrice = null;
    target.submitTv = null;
    target.titleBarLayout = null;
    target.allNumTv = null;
    target.selectNumberTv = null;

    manageTvView.setOnClickListener(null);
    manageTvView = null;
    isAllCheckView.setOnClickListener(null);
    isAllCheckView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
  }
}
