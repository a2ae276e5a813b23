/*
 * Binds PaymentPageActivity to its layout: it looks up five views under a root view, writes them
 * into the activity's annotated fields, and gives submit_tv, both checkboxes and back_tv a
 * debouncing click listener that calls onViewClicked. The clickable views are kept in fields only
 * so that unbind can remove their listeners. Any id missing from the layout, or a view of the
 * wrong class, throws during construction. unbind clears the activity fields and listeners, and a
 * second call throws.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RadioTextView;

public class PaymentPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private PaymentPageActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener; back_tv has no field
   * in the activity and is kept only for this.
   */
  private View view2131296519;

  private View view2131296520;

  private View view2131296434;

  private View view2131297906;

  @UiThread
  public PaymentPageActivity_ViewBinding(PaymentPageActivity target) {
    // Uses the window's decor view as the root, so it has to be created after the activity's
    // content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPageActivity_ViewBinding(final PaymentPageActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    // The single lookup both fills the submitTv field and provides the view for the click
    // listener, so the field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", RadioTextView.class);
    view2131297906 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap on submit
    // does not start two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin' and method 'onViewClicked'");
    target.cbWeixin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao' and method 'onViewClicked'");
    target.cbZhifubao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'", CheckBox.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_tv is only looked up so it can get a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131296434 = view;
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
    PaymentPageActivity target = this.target;
    // Guards against calling unbind twice, which would otherwise call setOnClickListener on views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.orderPriceTv = null;
    target.submitTv = null;
    target.cbWeixin = null;
    target.cbZhifubao = null;

    // Clearing the listeners stops the views from holding a reference to the activity after
    // unbind.
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
