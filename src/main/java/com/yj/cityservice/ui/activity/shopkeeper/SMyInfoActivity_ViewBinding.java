/*
 * Looks up the shopkeeper profile screen's views inside a source view and stores them in the
 * activity's fields. It also attaches click handlers that call the activity's methods. The
 * constructor does all the lookups and wiring in one pass. Each clickable view is also kept in a
 * private field, so unbind can later remove its listener and clear every reference. This lets the
 * activity be released once it is done.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private SMyInfoActivity target;

  /**
   * The view2131... fields each keep one clickable view, 11 in all, so unbind can detach its
   * listener. Views that get only a target field, with no click method, have no entry here.
   */
  private View view2131298333;

  private View view2131298334;

  private View view2131296376;

  private View view2131297426;

  private View view2131297346;

  private View view2131297329;

  private View view2131296911;

  private View view2131296908;

  private View view2131296304;

  private View view2131296503;

  private View view2131296422;

  /**
   * Every lookup throws if the id is missing from source, and each typed lookup also throws if the
   * view has the wrong class. The quoted description names the field or method and goes into that
   * error message. So source must contain all 15 ids.
   */
  public SMyInfoActivity_ViewBinding(final SMyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    // The view is first fetched as a plain View, which is kept for the listener and unbind. It is
    // then cast once for the RelativeLayout field.
    view = Utils.findRequiredView(source, R.id.updateInfo, "field 'updateInfo' and method 'clickupdateInfo'");
    target.updateInfo = Utils.castView(view, R.id.updateInfo, "field 'updateInfo'", RelativeLayout.class);
    view2131298333 = view;
    // The debouncing listener ignores rapid repeated taps. The anonymous class captures target, so
    // the view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickupdateInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePwd, "field 'updatePwd' and method 'clickupdatePwd'");
    target.updatePwd = Utils.castView(view, R.id.updatePwd, "field 'updatePwd'", RelativeLayout.class);
    view2131298334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickupdatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClickaddress'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", RelativeLayout.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickaddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'clicknews'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", RelativeLayout.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicknews();
      }
    });
    view = Utils.findRequiredView(source, R.id.marks, "field 'marks' and method 'onClickMarks'");
    target.marks = Utils.castView(view, R.id.marks, "field 'marks'", RelativeLayout.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMarks();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSales, "field 'mSales' and method 'onClicksales'");
    target.mSales = Utils.castView(view, R.id.mSales, "field 'mSales'", RelativeLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicksales();
      }
    });
    view = Utils.findRequiredView(source, R.id.expand, "field 'expand' and method 'onClickExpand'");
    target.expand = Utils.castView(view, R.id.expand, "field 'expand'", RelativeLayout.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpand();
      }
    });
    // exitEsc passes the clicked view to onClick, which call_phone and arrivalnotice also use.
    // onClick must therefore tell the three apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.exit_esc, "field 'exitEsc' and method 'onClick'");
    target.exitEsc = Utils.castView(view, R.id.exit_esc, "field 'exitEsc'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Recommender, "field 'Recommender' and method 'onViewClicked'");
    target.Recommender = Utils.castView(view, R.id.Recommender, "field 'Recommender'", RelativeLayout.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // bgView and CustomerService are only assigned; they get no listener and so no view field.
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", RelativeLayout.class);
    target.CustomerService = Utils.findRequiredViewAsType(source, R.id.Customer_service, "field 'CustomerService'", TextView.class);
    // call_phone has no target field, so view2131296503 is its only reference here. The same holds
    // for arrivalnotice below.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrivalnotice, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor, to drop all references to the activity and
   * its views.
   */
  @Override
  public void unbind() {
    SMyInfoActivity target = this.target;
    // A second call throws instead of failing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call sees null and throws.
    this.target = null;

    target.photo = null;
    target.accountTv = null;
    target.updateInfo = null;
    target.updatePwd = null;
    target.address = null;
    target.news = null;
    target.marks = null;
    target.mSales = null;
    target.expand = null;
    target.exitEsc = null;
    target.Recommender = null;
    target.bgView = null;
    target.CustomerService = null;

    // Each view field is read before it is nulled. Removing the listener drops the captured
    // target, so the views no longer hold the activity.
    view2131298333.setOnClickListener(null);
    view2131298333 = null;
    view2131298334.setOnClickListener(null);
    view2131298334 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
