/*
 * Connects ServiceAddCardDialog3's annotated fields and its click handler to views in the dialog's
 * layout, and disconnects them again in unbind. The constructor looks up each required view by id,
 * casts it and assigns it to the matching field. Four clickable views get listeners that forward
 * to onViewClicked. Those four views are kept in fields so unbind can later take their listeners
 * off. unbind works once per instance, because a second call finds target already null and throws
 * IllegalStateException.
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

public class ServiceAddCardDialog3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ServiceAddCardDialog3 target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener it set on that
   * view.
   */
  private View view2131296924;

  private View view2131297906;

  private View view2131297369;

  private View view2131296356;

  @UiThread
  public ServiceAddCardDialog3_ViewBinding(ServiceAddCardDialog3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source holds no view with this id or the view has another
    // type, and the quoted text names the field in that error.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopSpec = Utils.findRequiredViewAsType(source, R.id.shop_spec, "field 'shopSpec'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shoppingSelectView = Utils.findRequiredViewAsType(source, R.id.shoppingSelectView, "field 'shoppingSelectView'", ShoppingSelectView.class);
    target.shopNumber = Utils.findRequiredViewAsType(source, R.id.shop_number, "field 'shopNumber'", TextView.class);
    target.shopStockNumTv = Utils.findRequiredViewAsType(source, R.id.shop_stock_num_tv, "field 'shopStockNumTv'", TextView.class);
    target.shopLinePriceTv = Utils.findRequiredViewAsType(source, R.id.shop_line_price_tv, "field 'shopLinePriceTv'", TextView.class);
    target.limitTipsTv = Utils.findRequiredViewAsType(source, R.id.limit_tips_tv, "field 'limitTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_dialog_img, "method 'onViewClicked'");
    view2131296924 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on a stepper normally
    // counts once.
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
    ServiceAddCardDialog3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later call to unbind fails at the check above rather
    // than repeating the work.
    this.target = null;

    target.shopImg = null;
    target.shopSpec = null;
    target.shopPrice = null;
    target.shopName = null;
    target.shoppingSelectView = null;
    target.shopNumber = null;
    target.shopStockNumTv = null;
    target.shopLinePriceTv = null;
    target.limitTipsTv = null;

    // Removing each listener drops the anonymous listener's reference to the dialog, so the views
    // no longer keep it reachable.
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
