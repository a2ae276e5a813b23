/*
 * Fills ServiceIntegralActivity's six view fields from the given root and attaches debounced click
 * listeners to back_img, exchange_tv and integral_rule_tv. All three call onViewClicked with the
 * clicked view, so one method can switch on its id. unbind nulls the fields, detaches the three
 * listeners and throws if it is called twice.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ServiceIntegralActivity_ViewBinding implements Unbinder {
  private ServiceIntegralActivity target;

  /**
   * This field and the next two keep the three clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131296432;

  private View view2131296904;

  private View view2131297202;

  @UiThread
  public ServiceIntegralActivity_ViewBinding(ServiceIntegralActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceIntegralActivity_ViewBinding(final ServiceIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or has the wrong type.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.supplusIntegralTv = Utils.findRequiredViewAsType(source, R.id.supplus_integral_tv, "field 'supplusIntegralTv'", TextView.class);
    target.allIntegralTv = Utils.findRequiredViewAsType(source, R.id.all_integral_tv, "field 'allIntegralTv'", TextView.class);
    target.integralTablayout = Utils.findRequiredViewAsType(source, R.id.integral_tablayout, "field 'integralTablayout'", TabLayout.class);
    target.integralRl = Utils.findRequiredViewAsType(source, R.id.integral_rl, "field 'integralRl'", RecyclerView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view2131296432 = view;
    // The clicked view is passed on as p0, which onViewClicked needs for its id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_tv, "method 'onViewClicked'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_rule_tv, "method 'onViewClicked'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceIntegralActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.supplusIntegralTv = null;
    target.allIntegralTv = null;
    target.integralTablayout = null;
    target.integralRl = null;
    target.bgLayout = null;

    // Each listener is detached, and its reference dropped, so the views no longer point back to
    // the activity.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
