/*
 * Connects ServiceAddCardDialog's annotated fields and its click handler to views in the dialog's
 * layout, and disconnects them again in unbind. The close button here is both a field,
 * finishDialogImg, and a click target, so it is looked up once and then cast. The dialog also has
 * the shop_num_tv and shop_line_price views bound. Submit, minus and add are bound only for
 * clicks, and each click is forwarded to onViewClicked. As with the other binding, unbind clears
 * everything once and throws on a second call.
 */
package com.yj.cityservice.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.ShoppingSelectView;

public class ServiceAddCardDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards, which is what the guard in unbind checks.
   */
  private ServiceAddCardDialog target;

  /**
   * View fields kept only so unbind can remove the listeners set on them.
   */
  private View view2131296924;

  private View view2131297906;

  private View view2131297369;

  private View view2131296356;

  @UiThread
  public ServiceAddCardDialog_ViewBinding(ServiceAddCardDialog target, View source) {
    this.target = target;

    View view;
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    // A single lookup serves both the field and the listener; the quoted text names both uses in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.finish_dialog_img, "field 'finishDialogImg' and method 'onViewClicked'");
    // castView throws if the close view is not an ImageView, so the layout must declare it as one.
    target.finishDialogImg = Utils.castView(view, R.id.finish_dialog_img, "field 'finishDialogImg'", ImageView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopSpec = Utils.findRequiredViewAsType(source, R.id.shop_spec, "field 'shopSpec'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shoppingSelectView = Utils.findRequiredViewAsType(source, R.id.shoppingSelectView, "field 'shoppingSelectView'", ShoppingSelectView.class);
    // These two ids must exist in the layout this dialog inflates, or the constructor throws
    // before any listener below is attached.
    target.shopNumTv = Utils.findRequiredViewAsType(source, R.id.shop_num_tv, "field 'shopNumTv'", TextView.class);
    target.shopLinePrice = Utils.findRequiredViewAsType(source, R.id.shop_line_price, "field 'shopLinePrice'", TextView.class);
    target.shopStockNumTv = Utils.findRequiredViewAsType(source, R.id.shop_stock_num_tv, "field 'shopStockNumTv'", TextView.class);
    target.limitTipsTv = Utils.findRequiredViewAsType(source, R.id.limit_tips_tv, "field 'limitTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297906 = view;
    // The debouncing listener filters rapid repeated clicks, so one submit tap normally produces a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNumber, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceAddCardDialog target = this.target;
    // A second unbind reaches this check with target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
    target.finishDialogImg = null;
    target.shopSpec = null;
    target.shopPrice = null;
    target.shopName = null;
    target.shoppingSelectView = null;
    target.shopNumTv = null;
    target.shopLinePrice = null;
    target.shopStockNumTv = null;
    target.limitTipsTv = null;

    // Detaching listeners releases their captured references to the dialog.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
