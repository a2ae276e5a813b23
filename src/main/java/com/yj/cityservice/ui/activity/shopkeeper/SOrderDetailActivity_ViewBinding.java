/*
 * Wires an SOrderDetailActivity to its layout. The constructors find each required view by id
 * under a root view, cast it and store it in the matching activity field. They also attach
 * debounced click listeners to usernameTv and ContactDriver, and both listeners forward to the
 * activity's onViewClicked. unbind undoes this once: it nulls the activity's view fields and
 * detaches both listeners, so the activity stops holding views after teardown.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign of a repeat call.
   */
  private SOrderDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * has been cleared.
   */
  private View usernameView;

  private View contactDriverView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window; the content
   * layout must already be set, or the required lookups fail.
   */
  public SOrderDetailActivity_ViewBinding(SOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOrderDetailActivity_ViewBinding(final SOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is absent from source or the view has another type. A layout change therefore fails at
    // construction rather than later.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oidTv = Utils.findRequiredViewAsType(source, R.id.oidTv, "field 'oidTv'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    // Looked up untyped first because the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.usernameTv, "field 'usernameTv' and method 'onViewClicked'");
    target.usernameTv = Utils.castView(view, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    usernameView = view;
    // DebouncingOnClickListener ignores taps that arrive before its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.oedertimeTv = Utils.findRequiredViewAsType(source, R.id.oedertimeTv, "field 'oedertimeTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Contact_driver, "field 'ContactDriver' and method 'onViewClicked'");
    target.ContactDriver = Utils.castView(view, R.id.Contact_driver, "field 'ContactDriver'", TextView.class);
    contactDriverView = view;
    // Forwards to the same onViewClicked as usernameTv and passes the tapped view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", RelativeLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", LinearLayout.class);
    target.shopimag = Utils.findRequiredViewAsType(source, R.id.shopimag, "field 'shopimag'", ImageView.class);
    target.bgoodsname = Utils.findRequiredViewAsType(source, R.id.bgoodsname, "field 'bgoodsname'", TextView.class);
    target.bgoodsspesc = Utils.findRequiredViewAsType(source, R.id.bgoodsspesc, "field 'bgoodsspesc'", TextView.class);
    target.bgoodsprice = Utils.findRequiredViewAsType(source, R.id.bgoodsprice, "field 'bgoodsprice'", TextView.class);
    target.buGoods = Utils.findRequiredViewAsType(source, R.id.buGoods, "field 'buGoods'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SOrderDetailActivity target = this.target;
    // A second unbind call ends here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.oidTv = null;
    target.orderStatus = null;
    target.usernameTv = null;
    target.orderTotal = null;
    target.moneyTv = null;
    target.oedertimeTv = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.driver = null;
    target.ContactDriver = null;
    target.driverInfo = null;
    target.tabViewpager = null;
    target.shopimag = null;
    target.bgoodsname = null;
    target.bgoodsspesc = null;
    target.bgoodsprice = null;
    target.buGoods = null;

    // Listener removal comes last and uses the binding's own view references, since the activity's
    // fields are already null at this point.
    usernameView.setOnClickListener(null);
    usernameView = null;
    contactDriverView.setOnClickListener(null);
    contactDriverView = null;
  }
}
