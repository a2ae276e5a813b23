/*
 * Connects RetailActivity's three view fields to views in its layout and clears them again.
 * findRequiredViewAsType throws when a view id is absent or of another type, so the layout must
 * contain all three.
 */
package com.yj.cityservice.retail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.CustomViewPager;

public class RetailActivity_ViewBinding implements Unbinder {
  private RetailActivity target;

  @UiThread
  public RetailActivity_ViewBinding(RetailActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailActivity_ViewBinding(RetailActivity target, View source) {
    this.target = target;

    target.retailVp = Utils.findRequiredViewAsType(source, R.id.retail_vp, "field 'retailVp'", CustomViewPager.class);
    target.retailRg = Utils.findRequiredViewAsType(source, R.id.retail_rg, "field 'retailRg'", RadioGroup.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    RetailActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retailVp = null;
    target.retailRg = null;
    target.button = null;
  }
}
