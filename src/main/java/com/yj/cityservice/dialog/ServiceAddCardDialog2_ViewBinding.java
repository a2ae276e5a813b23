/*
 * Wires the views of ServiceAddCardDialog2 to its fields and its click handler. The constructor
 * looks up each bound id in the source view, stores the view in the dialog's field, and gives the
 * close, submit, minus and plus views a listener that forwards the click to onViewClicked. unbind
 * undoes this once, nulling the dialog's fields and removing the four listeners; a second call
 * throws IllegalStateException.
 */
package com.yj.cityservice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.ShoppingSelectView;

public class ServiceAddCardDialog2_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ServiceAddCardDialog2 target;

  /**
   * Close icon view, kept so unbind can remove its listener.
   */
  private View view2131296924;

  /**
   * Submit view, kept for unbind.
   */
  private View view2131297906;

  /**
   * Minus view, kept for unbind.
   */
  private View view2131297369;

  /**
   * Plus view, kept for unbind.
   */
  private View view2131296356;

  /**
   * findRequiredViewAsType throws an exception naming the field when the id is absent from source
   * or the view has another type.
   */
  public ServiceAddCardDialog2_ViewBinding(ServiceAddCardDialog2 target, View source) {
    this.target = target;

    View view;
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
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNumber, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceAddCardDialog2 target = this.target;
    // Clearing target right after this check makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops their references to the dialog before the stored views are
    // released.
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
