/*
 * Binds the views of ServiceOrderDetailActivity's layout to the activity's fields with
 * ButterKnife, and routes clicks on seven of them to the activity's single onViewClicked method.
 * The constructor looks up each view by id under a root view, assigns it to the activity, and
 * keeps the clickable views in its own fields. unbind later clears the activity's view fields and
 * detaches those listeners. Construction must come after the activity has its layout, and unbind
 * can run only once per instance.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RadioTextView;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private ServiceOrderDetailActivity target;

  /**
   * The seven View fields hold the views that received click listeners, so unbind can remove
   * exactly those listeners again.
   */
  private View view2131296512;

  private View view2131296601;

  private View view2131297894;

  private View view2131296664;

  private View view2131296665;

  private View view2131296926;

  private View view2131297110;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be set, or the required lookups fail.
   */
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is absent under source. The AsType and castView calls
   * also throw if the view has a different class. The quoted description strings only name the
   * field or method in those error messages.
   */
  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    // This local is reused for each clickable view: it is looked up, cast into the activity field,
    // stored for unbind, and then given its listener.
    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.tabBgLayout = Utils.findRequiredViewAsType(source, R.id.tab_bg_layout, "field 'tabBgLayout'", ConstraintLayout.class);
    target.serviceOrderDatailsRv = Utils.findRequiredViewAsType(source, R.id.service_order_datails_rv, "field 'serviceOrderDatailsRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Finding and casting are separate steps here because this one view needs both a typed field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.cancel_button_tv, "field 'cancelButtonTv' and method 'onViewClicked'");
    target.cancelButtonTv = Utils.castView(view, R.id.cancel_button_tv, "field 'cancelButtonTv'", RadioTextView.class);
    view2131296512 = view;
    // The anonymous listener captures target, so it keeps the activity reachable for as long as
    // the view holds it. Because it is a debouncing listener, clicks that repeat in quick
    // succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click arrives at the same method with the clicked view, so onViewClicked has
        // to tell the buttons apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button_tv, "field 'confirmButtonTv' and method 'onViewClicked'");
    target.confirmButtonTv = Utils.castView(view, R.id.confirm_button_tv, "field 'confirmButtonTv'", RadioTextView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeImag = Utils.findRequiredViewAsType(source, R.id.store_imag, "field 'storeImag'", ImageView.class);
    target.orderAllpriceTv = Utils.findRequiredViewAsType(source, R.id.order_allprice_tv, "field 'orderAllpriceTv'", TextView.class);
    target.receivingAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_address_tv, "field 'receivingAddressTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onViewClicked'");
    target.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTipsTv = Utils.findRequiredViewAsType(source, R.id.order_tips_tv, "field 'orderTipsTv'", TextView.class);
    target.orderTipsTv2 = Utils.findRequiredViewAsType(source, R.id.order_tips_tv_2, "field 'orderTipsTv2'", TextView.class);
    target.riderTv = Utils.findRequiredViewAsType(source, R.id.rider_tv, "field 'riderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_rider_tv, "field 'contactRiderTv' and method 'onViewClicked'");
    target.contactRiderTv = Utils.castView(view, R.id.contact_rider_tv, "field 'contactRiderTv'", TextView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.defaultOrderLayout = Utils.findRequiredViewAsType(source, R.id.default_order_layout, "field 'defaultOrderLayout'", ConstraintLayout.class);
    target.deliveryMoney = Utils.findRequiredViewAsType(source, R.id.delivery_money, "field 'deliveryMoney'", ConstraintLayout.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", ConstraintLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", ConstraintLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'paySuccessLayout'", ConstraintLayout.class);
    target.completeTimeTv = Utils.findRequiredViewAsType(source, R.id.complete_time_tv, "field 'completeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_store_tv, "field 'contactStoreTv' and method 'onViewClicked'");
    target.contactStoreTv = Utils.castView(view, R.id.contact_store_tv, "field 'contactStoreTv'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.countDownTv, "field 'countDownTv'", TextView.class);
    target.hotGoodsRecy = Utils.findRequiredViewAsType(source, R.id.hotGoods_recy, "field 'hotGoodsRecy'", RecyclerView.class);
    target.expressMoneyTv = Utils.findRequiredViewAsType(source, R.id.express_money_tv, "field 'expressMoneyTv'", TextView.class);
    target.deliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_time_tv, "field 'deliveryTimeTv'", TextView.class);
    target.constraintLayout32 = Utils.findRequiredViewAsType(source, R.id.constraintLayout32, "field 'constraintLayout32'", ConstraintLayout.class);
    // finish_tv has no activity field, so it is only stored here for unbind. It gets a listener
    // but is not nulled on the target.
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView12 is handled the same way as finish_tv: a listener only, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.imageView12, "method 'onViewClicked'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor's work. Call it once, when the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even if a later step throws, a
    // repeated call is still rejected.
    this.target = null;

    // Each of the 34 bound fields is set to null. Any later use of these fields in the activity
    // will see null rather than a view that has been released.
    target.titleBarLayout = null;
    target.tabBgLayout = null;
    target.serviceOrderDatailsRv = null;
    target.titleTv = null;
    target.cancelButtonTv = null;
    target.confirmButtonTv = null;
    target.storeImag = null;
    target.orderAllpriceTv = null;
    target.receivingAddressTv = null;
    target.orderNoTv = null;
    target.orderCreateTime = null;
    target.storeName = null;
    target.orderTipsTv = null;
    target.orderTipsTv2 = null;
    target.riderTv = null;
    target.contactRiderTv = null;
    target.paymentMethodTv = null;
    target.remarkTv = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.defaultOrderLayout = null;
    target.deliveryMoney = null;
    target.deliveryLayout = null;
    target.headLayout = null;
    target.imageView2 = null;
    target.payTimeTv = null;
    target.paySuccessLayout = null;
    target.completeTimeTv = null;
    target.contactStoreTv = null;
    target.countDownTv = null;
    target.hotGoodsRecy = null;
    target.expressMoneyTv = null;
    target.deliveryTimeTv = null;
    target.constraintLayout32 = null;

    // Setting each listener to null drops the captured activity reference from the view. Nulling
    // the stored field afterwards also keeps this binder from holding the view.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
