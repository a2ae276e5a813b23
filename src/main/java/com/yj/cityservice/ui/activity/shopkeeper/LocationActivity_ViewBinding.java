/*
 * Connects LocationActivity to its layout. Each required view is looked up by id under source and
 * stored in the activity's field, and five of them get a debouncing click listener that forwards
 * to onViewClicked. The clickable views are also kept in this object's own fields so that unbind
 * can detach their listeners and clear every reference. unbind may run only once, because a second
 * call throws.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View view2131296375;

  private View view2131296710;

  private View view2131297101;

  private View view2131296949;

  private View view2131297572;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addres_edit, "field 'addresEdit' and method 'onViewClicked'");
    target.addresEdit = Utils.castView(view, R.id.addres_edit, "field 'addresEdit'", TextView.class);
    view2131296375 = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so
    // one tap cannot open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_address, "field 'currentAddress' and method 'onViewClicked'");
    target.currentAddress = Utils.castView(view, R.id.current_address, "field 'currentAddress'", TextView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingAddressRecy = Utils.findRequiredViewAsType(source, R.id.shippingAddress_recy, "field 'shippingAddressRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onViewClicked'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    // The back and re-locate views only get a listener, with no activity field, because the
    // activity never reads them.
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_locate, "method 'onViewClicked'");
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // target is cleared below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cityTv = null;
    target.addresEdit = null;
    target.currentAddress = null;
    target.shippingAddressRecy = null;
    target.idRightBtu = null;
    target.titleView = null;

    // Detaching each listener stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
  }
}
