/*
 * Binds a ServiceConfirmOrderActivity's views and click handlers from a view tree and later
 * releases them. The constructor looks up five views into the activity's fields. It also attaches
 * a debouncing click listener to three more views, each passing the clicked view to onViewClicked
 * so the activity can tell them apart by id, and keeps those three views in fields. unbind clears
 * the activity fields and detaches the listeners, and only works once.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ServiceConfirmOrderActivity_ViewBinding implements Unbinder {
  private ServiceConfirmOrderActivity target;

  private View view2131296925;

  private View view2131298354;

  private View view2131297903;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set before this constructor runs.
   */
  public ServiceConfirmOrderActivity_ViewBinding(ServiceConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceConfirmOrderActivity_ViewBinding(final ServiceConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.shopinfo = Utils.findRequiredViewAsType(source, R.id.shopinfo, "field 'shopinfo'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", TextView.class);
    target.useraddress = Utils.findRequiredViewAsType(source, R.id.useraddress, "field 'useraddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_back_id, "method 'onViewClicked'");
    view2131296925 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfoview, "method 'onViewClicked'");
    view2131298354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTv, "method 'onViewClicked'");
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceConfirmOrderActivity target = this.target;
    // target doubles as the bound flag: the first call nulls it, so any second call throws here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopinfo = null;
    target.totalTv = null;
    target.consignee = null;
    target.userphone = null;
    target.useraddress = null;

    // Detaching the listeners drops their references to the activity, so views that outlive it no
    // longer hold it.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
  }
}
