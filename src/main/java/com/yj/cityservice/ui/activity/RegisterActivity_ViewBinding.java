/*
 * Connects RegisterActivity's view fields to the views found by resource id under a source view.
 * It also gives the classification button and the area button debounced click listeners that call
 * the activity's chooseClassifiOnclick and areaOnclick. The constructor fills each field once, and
 * unbind reverses this by nulling every field, removing both listeners and clearing the target.
 * The two extra view fields keep the clickable views so that their listeners can still be removed
 * after the activity's own references are nulled.
 */
package com.yj.cityservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Holds the choose-classification button so unbind can remove its click listener after
   * target.chooseClassifiBtn has already been cleared.
   */
  private View view2131296547;

  /**
   * Holds the area button for the same reason: unbind detaches its listener through this
   * reference.
   */
  private View view2131296419;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so every required id must already be present in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted string names the field in that error.
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.password_txt, "field 'passwordTxt'", TextView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.phonenumbeRe = Utils.findRequiredViewAsType(source, R.id.phonenumbe_re, "field 'phonenumbeRe'", LinearLayout.class);
    target.shopkeeperRb = Utils.findRequiredViewAsType(source, R.id.shopkeeper_rb, "field 'shopkeeperRb'", RadioButton.class);
    target.wholesalerRb = Utils.findRequiredViewAsType(source, R.id.wholesaler_rb, "field 'wholesalerRb'", RadioButton.class);
    target.roleRg = Utils.findRequiredViewAsType(source, R.id.role_rg, "field 'roleRg'", RadioGroup.class);
    target.classifitcationTv = Utils.findRequiredViewAsType(source, R.id.classifitcation_tv, "field 'classifitcationTv'", TextView.class);
    // Looked up as a plain View first because the same object serves the field, the stored
    // reference and the click listener, and the cast follows.
    view = Utils.findRequiredView(source, R.id.choose_classifi_btn, "field 'chooseClassifiBtn' and method 'chooseClassifiOnclick'");
    target.chooseClassifiBtn = Utils.castView(view, R.id.choose_classifi_btn, "field 'chooseClassifiBtn'", Button.class);
    view2131296547 = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives right after one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseClassifiOnclick();
      }
    });
    target.classifiRe = Utils.findRequiredViewAsType(source, R.id.classifi_re, "field 'classifiRe'", RelativeLayout.class);
    target.againpasswordTxt = Utils.findRequiredViewAsType(source, R.id.againpassword_txt, "field 'againpasswordTxt'", TextView.class);
    target.againpasswordEdt = Utils.findRequiredViewAsType(source, R.id.againpassword_edt, "field 'againpasswordEdt'", EditText.class);
    target.passwordRe = Utils.findRequiredViewAsType(source, R.id.password_re, "field 'passwordRe'", LinearLayout.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
    // Same pattern as the classification button: one lookup is kept for the field, for unbind and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.area_btn, "field 'areaBtn' and method 'areaOnclick'");
    target.areaBtn = Utils.castView(view, R.id.area_btn, "field 'areaBtn'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaOnclick();
      }
    });
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaRe = Utils.findRequiredViewAsType(source, R.id.area_re, "field 'areaRe'", RelativeLayout.class);
    target.editLi = Utils.findRequiredViewAsType(source, R.id.edit_li, "field 'editLi'", LinearLayout.class);
    target.registerTxt = Utils.findRequiredViewAsType(source, R.id.register_txt, "field 'registerTxt'", TextView.class);
    target.loginRe = Utils.findRequiredViewAsType(source, R.id.login_re, "field 'loginRe'", RelativeLayout.class);
    target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'nicknameEdit'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Makes unbind single-use: after the first call target is null, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.passwordTxt = null;
    target.passwordEdt = null;
    target.phonenumbeRe = null;
    target.shopkeeperRb = null;
    target.wholesalerRb = null;
    target.roleRg = null;
    target.classifitcationTv = null;
    target.chooseClassifiBtn = null;
    target.classifiRe = null;
    target.againpasswordTxt = null;
    target.againpasswordEdt = null;
    target.passwordRe = null;
    target.site = null;
    target.areaBtn = null;
    target.areaTv = null;
    target.areaRe = null;
    target.editLi = null;
    target.registerTxt = null;
    target.loginRe = null;
    target.nicknameEdit = null;
    target.titleLayout = null;

    // Listeners are removed through the stored views because target.chooseClassifiBtn and
    // target.areaBtn were nulled above.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
