/*
 * Binds ServiceFollowListActivity's title, title bar, list, loading layout, refresh layout and tab
 * layout from a view tree, and sends clicks on the forward image to onViewClicked, which takes no
 * argument. unbind clears all six fields and the click listener, and throws IllegalStateException
 * if called again.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.design.widget.TabLayout;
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

public class ServiceFollowListActivity_ViewBinding implements Unbinder {
  private ServiceFollowListActivity target;

  private View view2131296949;

  public ServiceFollowListActivity_ViewBinding(ServiceFollowListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceFollowListActivity_ViewBinding(final ServiceFollowListActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Once unbind nulls this field, network callbacks that arrive late see null, which is why the
    // activity's onFinish checks it first.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.followTabLayout = Utils.findRequiredViewAsType(source, R.id.follow_tab_layout, "field 'followTabLayout'", TabLayout.class);
    // The forward-image view is kept only so unbind can detach its debounced click listener.
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFollowListActivity target = this.target;
    // target is the bound flag: the first unbind nulls it and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleView = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;
    target.followTabLayout = null;

    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
