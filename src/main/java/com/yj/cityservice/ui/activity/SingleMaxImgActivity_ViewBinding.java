/*
 * Binds SingleMaxImgActivity's viewpager field to the R.id.viewpager view under a source view,
 * which defaults to the window decor view. unbind nulls the field and the target and throws if it
 * is called a second time.
 */
package com.yj.cityservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SingleMaxImgActivity_ViewBinding implements Unbinder {
  private SingleMaxImgActivity target;

  @UiThread
  public SingleMaxImgActivity_ViewBinding(SingleMaxImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMaxImgActivity_ViewBinding(SingleMaxImgActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMaxImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
