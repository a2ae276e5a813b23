/*
 * Connects BottomCategoryDialog to its views. The constructor looks up shoppingSelectView and
 * attaches click listeners to close_tv and submit_tv that call onViewClicked, and unbind reverses
 * all of it once.
 */
package com.yj.cityservice.ui.activity.convenient.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.ShoppingSelectView3;

public class BottomCategoryDialog_ViewBinding implements Unbinder {
  private BottomCategoryDialog target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296925;

  private View view2131297906;

  @UiThread
  public BottomCategoryDialog_ViewBinding(final BottomCategoryDialog target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequired methods throw if the id is missing from source, naming the field
    // or method in the message.
    target.shoppingSelectView = Utils.findRequiredViewAsType(source, R.id.shoppingSelectView, "field 'shoppingSelectView'", ShoppingSelectView3.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onViewClicked'");
    view2131296925 = view;
    // DebouncingOnClickListener ignores a click that arrives before Butterknife re-enables clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomCategoryDialog target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingSelectView = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous classes.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
