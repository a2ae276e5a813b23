/*
 * Connects an activity's views and click handlers through ButterKnife. The constructor finds each
 * required view under a root view, casts it, and stores it in the activity's fields. It also keeps
 * the three clickable views in this class's own fields, so unbind can detach their listeners
 * later. unbind may run only once: it nulls the activity's view fields, removes every listener and
 * drops its own references.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
  private VerificationPhoneActivity target;

  private View view2131297101;

  private View view2131296962;

  private View view2131297427;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationPhoneActivity_ViewBinding(final VerificationPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onClick'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    // Keeping the view here lets unbind remove its listener after the activity's field has been
    // nulled.
    view2131297101 = view;
    // DebouncingOnClickListener drops a click that arrives before its shared re-enable post has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phonenumberTxt = Utils.findRequiredViewAsType(source, R.id.phonenumber_txt, "field 'phonenumberTxt'", TextView.class);
    target.phonenumberEdt = Utils.findRequiredViewAsType(source, R.id.phonenumber_edt, "field 'phonenumberEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode_txt, "field 'getcodeTxt' and method 'onClick'");
    target.getcodeTxt = Utils.castView(view, R.id.getcode_txt, "field 'getcodeTxt'", TextView.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleLayout'", RelativeLayout.class);
    // This view is bound only for its click and has no activity field; its handler calls the
    // no-argument onClick, unlike the two above, which pass the clicked view.
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPhoneActivity target = this.target;
    // A second call throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.phonenumberTxt = null;
    target.phonenumberEdt = null;
    target.codeEdt = null;
    target.getcodeTxt = null;
    target.titleLayout = null;

    // Removing listeners stops a late click from calling handlers on an activity whose view fields
    // are now null.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
  }
}
