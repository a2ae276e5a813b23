/*
 * Looks up the four layout views that CityServiceMessage needs and stores them in its fields, and
 * unbind sets them back to null. Each lookup throws if the view is missing or has the wrong type.
 * unbind may run only once; a second call throws.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import ezy.ui.layout.LoadingLayout;

public class CityServiceMessage_ViewBinding implements Unbinder {
  /**
   * The target is non-null only from construction until unbind.
   */
  private CityServiceMessage target;

  public CityServiceMessage_ViewBinding(CityServiceMessage target, View source) {
    this.target = target;

    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecycleViewEmpty.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityServiceMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated unbind is detected by the check above.
    this.target = null;

    target.titlelayout = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;
  }
}
