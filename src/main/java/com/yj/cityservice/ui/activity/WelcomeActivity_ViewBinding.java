/*
 * Fills the welcome activity's view fields from a root view, using ButterKnife's required lookups
 * so any missing id throws during construction. The three clickable labels each get a debounced
 * listener that forwards to the activity's onViewClicked. The listener views are also kept here.
 * unbind then nulls the activity's fields, detaches those listeners and clears this binding, and
 * may run only once.
 */
package com.yj.cityservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the welcome screen: the guide banner, the contact and count-down/enter labels and their
 * rows; the three labels are routed to onViewClicked.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses its null state to reject a second call.
   */
  private WelcomeActivity target;

  /**
   * Kept so unbind can remove this view's listener after the activity's own field has been nulled.
   */
  private View viewContactUs;

  private View viewCountdownText;

  private View viewGetintohome;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change breaks here rather than later.
    target.bannerGuideForeground = Utils.findRequiredViewAsType(source, R.id.bannerGuideForeground, "field 'bannerGuideForeground'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.Contact_us, "field 'ContactUs' and method 'onViewClicked'");
    target.ContactUs = Utils.castView(view, R.id.Contact_us, "field 'ContactUs'", TextView.class);
    viewContactUs = view;
    // The debouncing listener lets only the first of rapid repeated taps through, so onViewClicked
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the label views get listeners; the two row layouts are assigned without any click
    // handling.
    target.hideContactUs = Utils.findRequiredViewAsType(source, R.id.hide_contact_us, "field 'hideContactUs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.CountdownText, "field 'CountdownText' and method 'onViewClicked'");
    target.CountdownText = Utils.castView(view, R.id.CountdownText, "field 'CountdownText'", TextView.class);
    viewCountdownText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getintohome, "field 'getintohome' and method 'onViewClicked'");
    target.getintohome = Utils.castView(view, R.id.getintohome, "field 'getintohome'", TextView.class);
    viewGetintohome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hideIntohome = Utils.findRequiredViewAsType(source, R.id.hide_intohome, "field 'hideIntohome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a call made during the reset is already rejected.
    this.target = null;

    target.bannerGuideForeground = null;
    target.ContactUs = null;
    target.hideContactUs = null;
    target.CountdownText = null;
    target.getintohome = null;
    target.hideIntohome = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewCountdownText.setOnClickListener(null);
    viewCountdownText = null;
    viewGetintohome.setOnClickListener(null);
    viewGetintohome = null;
  }
}
