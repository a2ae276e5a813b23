/*
 * Binds RetrievePwdActivity to its layout: it looks up six views under a root view, writes them
 * into the activity's fields, and attaches a debouncing click listener that calls onViewClicked to
 * vfcode_tv, close and submit_tv. Only vfcode_tv is both a field and a click target; close and
 * submit_tv are looked up just for their listeners. Each clickable view is stored so unbind can
 * remove its listener. Lookups throw when an id is missing or a view has the wrong class, and a
 * second unbind call throws.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;
import com.yj.cityservice.view.RadioTextView;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private RetrievePwdActivity target;

  /**
   * The three clickable views are held here only to clear their listeners in unbind.
   */
  private View view2131298370;

  private View view2131296925;

  private View view2131297906;

  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // The decor view is the lookup root, so binding has to follow setting the content view, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ClearEditText.class);
    target.inputVfcode = Utils.findRequiredViewAsType(source, R.id.input_vfcode, "field 'inputVfcode'", TextInputEditText.class);
    // vfcode_tv is stored as a field and also routes its clicks to onViewClicked through the same
    // view object.
    view = Utils.findRequiredView(source, R.id.vfcode_tv, "field 'vfcodeTv' and method 'onViewClicked'");
    target.vfcodeTv = Utils.castView(view, R.id.vfcode_tv, "field 'vfcodeTv'", RadioTextView.class);
    view2131298370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputNewPwd = Utils.findRequiredViewAsType(source, R.id.input_new_pwd, "field 'inputNewPwd'", TextInputEditText.class);
    target.confirmInputPwd = Utils.findRequiredViewAsType(source, R.id.confirm_input_pwd, "field 'confirmInputPwd'", TextInputEditText.class);
    // close and submit_tv get listeners but no activity fields, so onViewClicked has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296925 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // A second call throws here, before any view reference is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.inputName = null;
    target.inputVfcode = null;
    target.vfcodeTv = null;
    target.inputNewPwd = null;
    target.confirmInputPwd = null;

    // Detaching the listeners releases the views' references back to the activity.
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
