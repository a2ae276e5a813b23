/*
 * Fills the five view fields of a ServiceRobGoodsOrderFragment from its layout and clears them
 * again in unbind. No click listeners are bound.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ServiceRobGoodsOrderFragment_ViewBinding implements Unbinder {
  private ServiceRobGoodsOrderFragment target;

  public ServiceRobGoodsOrderFragment_ViewBinding(ServiceRobGoodsOrderFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so all five fields are non-null once the
    // constructor returns.
    target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ServiceRobGoodsOrderFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerRl = null;
    target.titleLayout = null;
    target.load = null;
    target.smartRefreshLayout = null;
    target.toolbar2 = null;
  }
}
