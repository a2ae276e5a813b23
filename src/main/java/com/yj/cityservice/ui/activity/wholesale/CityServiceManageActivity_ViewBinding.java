/*
 * Finds the pager and radio group in CityServiceManageActivity's layout and stores them in its
 * fields, throwing if either id is missing or the view has another type. unbind nulls them and the
 * held activity. The one-argument constructor searches from the window's decor view.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class CityServiceManageActivity_ViewBinding implements Unbinder {
  private CityServiceManageActivity target;

  public CityServiceManageActivity_ViewBinding(CityServiceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityServiceManageActivity_ViewBinding(CityServiceManageActivity target, View source) {
    this.target = target;

    target.serviceViewpager = Utils.findRequiredViewAsType(source, R.id.service_viewpager, "field 'serviceViewpager'", ViewPager.class);
    target.serviceRg = Utils.findRequiredViewAsType(source, R.id.service_rg, "field 'serviceRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CityServiceManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceViewpager = null;
    target.serviceRg = null;
  }
}
