/*
 * Wires the views of ServiceMyReadActivity into its fields and sends clicks on the back view to
 * its no-argument onViewClicked. unbind reverses this and may be called only once.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the red-packet list screen; the back view calls onViewClicked.
 */
public class ServiceMyReadActivity_ViewBinding implements Unbinder {
  private ServiceMyReadActivity target;

  /**
   * The clicked view is kept only so unbind can remove its listener.
   */
  private View viewForewadImg;

  @UiThread
  public ServiceMyReadActivity_ViewBinding(ServiceMyReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMyReadActivity_ViewBinding(final ServiceMyReadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    viewForewadImg = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, so a double tap closes the
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMyReadActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.titleView = null;
    target.loading = null;

    // Removing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it alive.
    viewForewadImg.setOnClickListener(null);
    viewForewadImg = null;
  }
}
