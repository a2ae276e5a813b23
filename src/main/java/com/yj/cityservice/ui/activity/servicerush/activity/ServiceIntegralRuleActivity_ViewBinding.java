/*
 * Binds titlebarLayout for ServiceIntegralRuleActivity and attaches a debounced click to one view,
 * which calls onViewClicked. unbind clears both and throws on a second call.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ServiceIntegralRuleActivity_ViewBinding implements Unbinder {
  private ServiceIntegralRuleActivity target;

  private View view2131296925;

  @UiThread
  public ServiceIntegralRuleActivity_ViewBinding(ServiceIntegralRuleActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceIntegralRuleActivity_ViewBinding(final ServiceIntegralRuleActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarLayout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebarLayout'", ConstraintLayout.class);
    // The view is looked up by a literal integer id rather than an R.id constant. The same integer
    // appears in the field name.
    view = Utils.findRequiredView(source, 2131296925, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceIntegralRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call fails on the null check above, since target is cleared here.
    this.target = null;

    target.titlebarLayout = null;

    // The listener is removed so that the view no longer references the activity.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
