/*
 * Binds a CityServiceMyFragment to its inflated view tree. The constructor finds eight display
 * views and writes them into the fragment's fields, then attaches a debounced click listener to
 * ten views, and every listener forwards to the fragment's one onViewClicked(View). The fragment
 * must therefore tell clicks apart by the view it is passed. Each clicked view is kept in its own
 * field so that unbind can detach the listener later. unbind works once; after that the fragment's
 * view fields are null and no listener refers to it.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.CircleImageView;

/**
 * Holds the bound fragment and the click views so the bindings can be undone in unbind.
 */
public class CityServiceMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private CityServiceMyFragment target;

  /**
   * User photo view, kept so unbind can remove its listener.
   */
  private View view2131298351;

  private View view2131297736;

  private View view2131296717;

  private View view2131297889;

  private View view2131297760;

  private View view2131296908;

  private View view2131297404;

  private View view2131297396;

  private View view2131296535;

  private View view2131298140;

  /**
   * Each findRequired* call throws if the id is missing from source or has the wrong type, so a
   * layout without any of these ids fails here rather than later with a null field.
   */
  public CityServiceMyFragment_ViewBinding(final CityServiceMyFragment target, View source) {
    this.target = target;

    View view;
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", ConstraintLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.usermoble = Utils.findRequiredViewAsType(source, R.id.usermoble, "field 'usermoble'", TextView.class);
    // The photo view is both a field and a click target, so it is found once as a plain View and
    // then cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.user_phot_img, "field 'userPhotImg' and method 'onViewClicked'");
    target.userPhotImg = Utils.castView(view, R.id.user_phot_img, "field 'userPhotImg'", CircleImageView.class);
    view2131298351 = view;
    // The debouncing listener drops a click that comes in right after another, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.accountBalanceTv = Utils.findRequiredViewAsType(source, R.id.account_balance_tv, "field 'accountBalanceTv'", TextView.class);
    target.redpackNumTv = Utils.findRequiredViewAsType(source, R.id.redpack_num_tv, "field 'redpackNumTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.customerServiceTv = Utils.findRequiredViewAsType(source, R.id.customer_service_tv, "field 'customerServiceTv'", TextView.class);
    // This layout and the ones after it are bound only for clicks; the fragment has no field for
    // them, so only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.service_address_layout, "method 'onViewClicked'");
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_collection_layout, "method 'onViewClicked'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_collection_layout, "method 'onViewClicked'");
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_esc, "method 'onViewClicked'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_red_envelope_layout, "method 'onViewClicked'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral_layout, "method 'onViewClicked'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "method 'onViewClicked'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // textView31 also routes to the shared handler and must be told apart there by its view.
    view = Utils.findRequiredView(source, R.id.textView31, "method 'onViewClicked'");
    view2131298140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Detaches the fragment; after this call its bound fields are null, so code that still runs on
   * the fragment must null-check them.
   */
  @Override
  public void unbind() {
    CityServiceMyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlelayout = null;
    target.username = null;
    target.usermoble = null;
    target.userPhotImg = null;
    target.accountBalanceTv = null;
    target.redpackNumTv = null;
    target.integralTv = null;
    target.customerServiceTv = null;

    // Clearing each listener drops the anonymous listener's hold on the fragment, and nulling the
    // field releases the view.
    view2131298351.setOnClickListener(null);
    view2131298351 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131298140.setOnClickListener(null);
    view2131298140 = null;
  }
}
