/*
 * Binds an IntegraDtlDialogFragment to its layout. Eight text and layout views are looked up by id
 * and stored in the fragment's fields. The forewadImg view gets a debounced listener that calls
 * the fragment's no-argument onViewClicked. That view is held only by this binding, so unbind can
 * remove its listener; unbind also nulls the fragment's fields and throws IllegalStateException on
 * a second call.
 */
package com.yj.cityservice.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class IntegraDtlDialogFragment_ViewBinding implements Unbinder {
  private IntegraDtlDialogFragment target;

  /**
   * The only clickable view; it is kept here because the fragment has no field for it.
   */
  private View view2131296949;

  public IntegraDtlDialogFragment_ViewBinding(IntegraDtlDialogFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.integralStatus = Utils.findRequiredViewAsType(source, R.id.integral_status, "field 'integralStatus'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.integralDtlTv = Utils.findRequiredViewAsType(source, R.id.integral_dtl_Tv, "field 'integralDtlTv'", TextView.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This handler takes no argument, so the clicked view is not passed on; with only one
        // listener bound to it, the caller is always forewadImg.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegraDtlDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.integralStatus = null;
    target.amountTv = null;
    target.orderId = null;
    target.integralTv = null;
    target.createTime = null;
    target.integralDtlTv = null;
    target.orderRl = null;

    // The listener is removed after the fields are cleared; this works because the view is reached
    // through this binding, not through the fragment.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
  }
}
