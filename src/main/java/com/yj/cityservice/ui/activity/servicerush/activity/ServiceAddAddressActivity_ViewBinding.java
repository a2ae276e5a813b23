/*
 * Connects the views of ServiceAddAddressActivity's layout to its fields and routes their clicks
 * to its onViewClicked. The constructor finds each view by id, casts it to the field's type and
 * assigns it. Six clickable views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and each is kept in a field so unbind can detach its listener. unbind
 * clears every field and listener, and calling it a second time throws.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.view.SwitchButton;

public class ServiceAddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the bindings as
   * cleared.
   */
  private ServiceAddAddressActivity target;

  /**
   * Each of these six view fields keeps one clicked view alive only so unbind can remove its
   * listener.
   */
  private View view2131296378;

  private View view2131297903;

  private View view2131297820;

  private View view2131297261;

  private View view2131296925;

  private View view2131297728;

  @UiThread
  public ServiceAddAddressActivity_ViewBinding(ServiceAddAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAddAddressActivity_ViewBinding(final ServiceAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing from the
    // layout or the view has another type.
    target.ContactTv = Utils.findRequiredViewAsType(source, R.id.ContactTv, "field 'ContactTv'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    view2131296378 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.house_number, "field 'houseNumber'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submitTv, "field 'submitTv'", TextView.class);
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sir_tv, "field 'sirTv' and method 'onViewClicked'");
    target.sirTv = Utils.castView(view, R.id.sir_tv, "field 'sirTv'", RadioTextView.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lady_tv, "field 'ladyTv' and method 'onViewClicked'");
    target.ladyTv = Utils.castView(view, R.id.lady_tv, "field 'ladyTv'", RadioTextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.selectRegionTv = Utils.findRequiredViewAsType(source, R.id.select_region_tv, "field 'selectRegionTv'", TextView.class);
    // back_imag and select_region_layout have no activity field; they are only looked up to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.back_imag, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_region_layout, "method 'onViewClicked'");
    view2131297728 = view;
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
    ServiceAddAddressActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity no longer references the layout's views.
    target.ContactTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.houseNumber = null;
    target.switchButton = null;
    target.submitTv = null;
    target.titleView = null;
    target.sirTv = null;
    target.ladyTv = null;
    target.addressTitle = null;
    target.selectRegionTv = null;

    // Detaches each listener so the views no longer hold the anonymous classes that reference the
    // activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
  }
}
