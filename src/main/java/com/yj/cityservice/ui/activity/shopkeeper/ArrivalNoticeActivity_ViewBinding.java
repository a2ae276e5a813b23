/*
 * Wires an ArrivalNoticeActivity to its layout. The constructor assigns the activity's view fields
 * and attaches click listeners, and unbind undoes both exactly once. The single-argument
 * constructor looks the views up in the activity's decor view, so the content view must already be
 * set. The four clickable views are kept in fields so unbind can remove their listeners. All four
 * pass the clicked view to the same onViewClicked.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the arrival notice list: title bar, list, select-all and count; delete-all, delete-chosen,
 * back and select-all are routed to onViewClicked.
 */
public class ArrivalNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ArrivalNoticeActivity target;

  private View viewIdRightBtu;

  private View viewSubmit;

  private View viewForewadImg;

  private View viewCheckBox;

  @UiThread
  public ArrivalNoticeActivity_ViewBinding(ArrivalNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrivalNoticeActivity_ViewBinding(final ArrivalNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change fails here rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cartTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.cart_total_price_tv, "field 'cartTotalPriceTv'", TextView.class);
    // checkBox is both a bound field and a click source, so it is looked up once, then cast, and
    // the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    viewCheckBox = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onViewClicked'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    viewIdRightBtu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit and forewadImg only route clicks; the activity holds no field for either.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    viewForewadImg = view;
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
    ArrivalNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.cartTotalPriceTv = null;
    target.checkBox = null;
    target.swipeRefreshLayout = null;
    target.title = null;
    target.idRightBtu = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewIdRightBtu.setOnClickListener(null);
    viewIdRightBtu = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewForewadImg.setOnClickListener(null);
    viewForewadImg = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
  }
}
