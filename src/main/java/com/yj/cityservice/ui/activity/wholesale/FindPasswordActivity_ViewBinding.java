/*
 * Binds FindPasswordActivity's title views, two password inputs and title bar to its fields, and
 * turns clicks on register_txt into calls to its no-argument onClick. Lookups throw when an id is
 * missing or the view has another type. unbind clears the fields, removes the click listener and
 * the activity reference, and throws on a second call.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View registerTxtView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.againpasswordEdt = Utils.findRequiredViewAsType(source, R.id.againpassword_edt, "field 'againpasswordEdt'", EditText.class);
    // The field titleLayout is filled from the view with id title_view, not from an id named after
    // the field.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_txt, "method 'onClick'");
    registerTxtView = view;
    // Clicks are debounced, and the clicked view is not passed on, so onClick cannot tell which
    // view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.idRightBtu = null;
    target.passwordEdt = null;
    target.againpasswordEdt = null;
    target.titleLayout = null;

    registerTxtView.setOnClickListener(null);
    registerTxtView = null;
  }
}
