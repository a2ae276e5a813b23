/*
 * Fills ServiceHotListActivity's view fields by looking up views by id under a root view, and
 * makes a click on forewadImg call onViewClicked. unbind reverses this by nulling the fields and
 * removing the listener. That is why the activity null-checks loading and smartRefreshLayout in
 * its callbacks.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.UiThread;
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

public class ServiceHotListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so that a second unbind can be detected.
   */
  private ServiceHotListActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View view2131296949;

  @UiThread
  public ServiceHotListActivity_ViewBinding(ServiceHotListActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceHotListActivity_ViewBinding(final ServiceHotListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // changed layout fails here instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    view2131296949 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so finish is
    // not called repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceHotListActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleView = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;

    // The listener is removed so that the view no longer holds a reference to the activity.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
