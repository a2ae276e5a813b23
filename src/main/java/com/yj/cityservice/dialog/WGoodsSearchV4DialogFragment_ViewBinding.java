/*
 * Connects a goods-search dialog fragment to its inflated layout by writing the layout's views
 * into the fragment's fields and sending taps on the finish and search buttons to the fragment's
 * onViewClicked. The constructor does all the lookups and listener setup at once. unbind reverses
 * it and may run only once per binding.
 */
package com.yj.cityservice.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;

import ezy.ui.layout.LoadingLayout;

public class WGoodsSearchV4DialogFragment_ViewBinding implements Unbinder {
  private WGoodsSearchV4DialogFragment target;

  private View finishTv;

  private View search2Btn;

  public WGoodsSearchV4DialogFragment_ViewBinding(final WGoodsSearchV4DialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_Et, "field 'valueEt'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.translucentMask = Utils.findRequiredView(source, R.id.translucent_mask, "field 'translucentMask'");
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    finishTv = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both buttons share one handler, so onViewClicked must tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.search2Btn, "method 'onViewClicked'");
    search2Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WGoodsSearchV4DialogFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueEt = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;
    target.titleView = null;
    target.translucentMask = null;

    // The anonymous listener holds the fragment, so detaching it lets the fragment be released
    // while the view lives on.
    finishTv.setOnClickListener(null);
    finishTv = null;
    search2Btn.setOnClickListener(null);
    search2Btn = null;
  }
}
