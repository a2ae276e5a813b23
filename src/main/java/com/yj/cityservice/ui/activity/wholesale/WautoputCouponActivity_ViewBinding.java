/*
 * Wires a WautoputCouponActivity to its layout. The constructor finds each required view by id and
 * assigns eleven activity fields. Three of those views (idRightBtu, classiTv and termTv) also get
 * debounced click listeners that forward to the activity's onClick, and those three views are kept
 * here so unbind can detach the listeners. unbind nulls every bound field and clears those
 * listeners. The constructor must come first, and a repeated unbind throws IllegalStateException.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WautoputCouponActivity_ViewBinding implements Unbinder {
  private WautoputCouponActivity target;

  private View view2131297101;

  private View view2131296561;

  private View view2131297951;

  public WautoputCouponActivity_ViewBinding(WautoputCouponActivity target) {
    // The one-argument form searches the whole window's decor view, so the layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WautoputCouponActivity_ViewBinding(final WautoputCouponActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This listener calls the activity's no-argument onClick.
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onClick'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Unlike idRightBtu, classiTv and termTv both call onClick(v) with the clicked view, so that
    // handler receives the view and shares one target method.
    view = Utils.findRequiredView(source, R.id.classi_tv, "field 'classiTv' and method 'onClick'");
    target.classiTv = Utils.castView(view, R.id.classi_tv, "field 'classiTv'", TextView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.term_tv, "field 'termTv' and method 'onClick'");
    target.termTv = Utils.castView(view, R.id.term_tv, "field 'termTv'", TextView.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views have no listeners, so only the activity fields point at them and nulling
    // those fields is all unbind does for them.
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.money_edt, "field 'moneyEdt'", EditText.class);
    target.conditionEdt = Utils.findRequiredViewAsType(source, R.id.condition_edt, "field 'conditionEdt'", EditText.class);
    target.closeRb = Utils.findRequiredViewAsType(source, R.id.close_rb, "field 'closeRb'", RadioButton.class);
    target.openRb = Utils.findRequiredViewAsType(source, R.id.open_rb, "field 'openRb'", RadioButton.class);
    target.roleRg = Utils.findRequiredViewAsType(source, R.id.role_rg, "field 'roleRg'", RadioGroup.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
  }

  @Override
  public void unbind() {
    WautoputCouponActivity target = this.target;
    // Target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.idRightBtu = null;
    target.classiTv = null;
    target.termTv = null;
    target.moneyEdt = null;
    target.conditionEdt = null;
    target.closeRb = null;
    target.openRb = null;
    target.roleRg = null;
    target.lin = null;
    target.tishi = null;

    // The listeners are detached before the references are dropped, because after that line this
    // object can no longer reach the views.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
  }
}
