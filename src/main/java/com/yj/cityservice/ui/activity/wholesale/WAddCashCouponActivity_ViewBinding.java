/*
 * Binds a form's views to fields of an activity and routes five clickable views to five separate
 * no-argument handlers through ButterKnife. Four of those clickable views also fill activity
 * fields, while save_tv is kept only in this class for its listener. Two EditTexts and a title
 * TextView are bound as fields with no listener. unbind undoes all of this and may be called only
 * once; a second call throws.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WAddCashCouponActivity_ViewBinding implements Unbinder {
  private WAddCashCouponActivity target;

  private View view2131297865;

  private View view2131296890;

  private View view2131297788;

  private View view2131296563;

  private View view2131297691;

  /**
   * Looks up views under the window's decor view, so the activity's content view must be set
   * before this runs.
   */
  public WAddCashCouponActivity_ViewBinding(WAddCashCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WAddCashCouponActivity_ViewBinding(final WAddCashCouponActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then throws if the found view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.starttime_btn, "field 'starttimeTv' and method 'getStartTimeOnclick'");
    target.starttimeTv = Utils.castView(view, R.id.starttime_btn, "field 'starttimeTv'", TextView.class);
    view2131297865 = view;
    // Each view gets its own handler with no argument, so the activity learns which view was
    // tapped from the method called. Clicks are debounced across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartTimeOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.endtime_btn, "field 'endtimeTv' and method 'getEndTimeOnclick'");
    target.endtimeTv = Utils.castView(view, R.id.endtime_btn, "field 'endtimeTv'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndTimeOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shopername_tv, "field 'shopernameTv' and method 'shopNameOnclick'");
    target.shopernameTv = Utils.castView(view, R.id.shopername_tv, "field 'shopernameTv'", TextView.class);
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopNameOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.classifitcationTv, "field 'classifitcationTv' and method 'classificationOnclick'");
    target.classifitcationTv = Utils.castView(view, R.id.classifitcationTv, "field 'classifitcationTv'", TextView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classificationOnclick();
      }
    });
    // Bound only as fields with no listener; if the layout has a view of another type at this id,
    // binding fails with an exception.
    target.moneyBtn = Utils.findRequiredViewAsType(source, R.id.money_btn, "field 'moneyBtn'", EditText.class);
    target.conditionEdt = Utils.findRequiredViewAsType(source, R.id.condition_edt, "field 'conditionEdt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // save_tv gets no activity field, so view2131297691 is the only reference that unbind can use
    // to detach it.
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'saveOnclick'");
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOnclick();
      }
    });
  }

  @Override
  public void unbind() {
    WAddCashCouponActivity target = this.target;
    // Reading this.target into a local and nulling the field first makes a repeated unbind fail
    // fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not use them.
    target.starttimeTv = null;
    target.endtimeTv = null;
    target.shopernameTv = null;
    target.classifitcationTv = null;
    target.moneyBtn = null;
    target.conditionEdt = null;
    target.title = null;

    // Each stored view has its listener cleared before its reference is dropped, so no later click
    // reaches a handler on the unbound activity.
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
  }
}
