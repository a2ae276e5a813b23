/*
 * Connects ReleaseRecordActivity's view fields to the views in its layout and routes clicks on
 * forewadImg to onViewClicked, using ButterKnife's Utils helpers. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the layout is set. Each lookup
 * throws when its view is missing or has the wrong type. unbind clears the fields and the click
 * listener, and throws if it is called a second time.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ReleaseRecordActivity_ViewBinding implements Unbinder {
  private ReleaseRecordActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view7f0902b5;

  public ReleaseRecordActivity_ViewBinding(ReleaseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseRecordActivity_ViewBinding(final ReleaseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    view7f0902b5 = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so finish
    // is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseRecordActivity target = this.target;
    // target is set to null below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleView = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;

    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
  }
}
