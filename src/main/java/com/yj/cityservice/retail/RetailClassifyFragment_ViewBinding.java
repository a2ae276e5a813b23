/*
 * Connects RetailClassifyFragment's four view fields to views under the given root and routes
 * clicks on the back and search views to onViewClicked. The clickable views are kept so unbind can
 * remove their listeners. Every lookup is required, so a missing id or a wrong type throws while
 * binding.
 */
package com.yj.cityservice.retail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class RetailClassifyFragment_ViewBinding implements Unbinder {
  private RetailClassifyFragment target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View searchRlView;

  private View backView;

  @UiThread
  public RetailClassifyFragment_ViewBinding(final RetailClassifyFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    searchRlView = view;
    // The debouncing listener drops rapid repeated taps, so one tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetailClassifyFragment target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.recyclerView = null;
    target.titleBarLayout = null;
    target.titleTv = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    searchRlView.setOnClickListener(null);
    searchRlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
