/*
 * Binds a PanicBuyingDialog to the views under a root view. Fifteen views are looked up by id and
 * stored in the dialog's fields. The minus, plus, add-to-cart and close views get debounced
 * listeners that all pass the clicked view to the dialog's onViewClicked. Those four views are
 * also kept here so unbind can detach the listeners; unbind nulls the dialog's fields and throws
 * IllegalStateException on a repeated call.
 */
package com.yj.cityservice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class PanicBuyingDialog_ViewBinding implements Unbinder {
  private PanicBuyingDialog target;

  /**
   * Holds the minus view for listener removal; the next three fields do the same for the plus,
   * add-to-cart and close views.
   */
  private View view2131297369;

  private View view2131296356;

  private View view2131296450;

  private View view2131296909;

  /**
   * target is final because the anonymous listener classes below capture it.
   */
  public PanicBuyingDialog_ViewBinding(final PanicBuyingDialog target, View source) {
    this.target = target;

    View view;
    target.shapname = Utils.findRequiredViewAsType(source, R.id.shapname, "field 'shapname'", TextView.class);
    target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
    target.shopStock = Utils.findRequiredViewAsType(source, R.id.shopStock, "field 'shopStock'", TextView.class);
    // minus is both a dialog field and a click target, so it is found once as a View and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.minus, "field 'minus' and method 'onViewClicked'");
    target.minus = Utils.castView(view, R.id.minus, "field 'minus'", ImageView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // countEt here is a plain TextView with no listener, so the quantity can only change through
    // the minus and plus handlers.
    target.countEt = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'countEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addNumber, "field 'addNumber' and method 'onViewClicked'");
    target.addNumber = Utils.castView(view, R.id.addNumber, "field 'addNumber'", ImageView.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodtips = Utils.findRequiredViewAsType(source, R.id.goodtips, "field 'goodtips'", TextView.class);
    // typeOne is bound only as a field here, so clicks on it never reach onViewClicked.
    target.typeOne = Utils.findRequiredViewAsType(source, R.id.type_one, "field 'typeOne'", TextView.class);
    target.shopprice = Utils.findRequiredViewAsType(source, R.id.shopprice, "field 'shopprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bayGoodsCar, "field 'bayGoodsCar' and method 'onViewClicked'");
    target.bayGoodsCar = Utils.castView(view, R.id.bayGoodsCar, "field 'bayGoodsCar'", TextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopSplit = Utils.findRequiredViewAsType(source, R.id.shopSplit, "field 'shopSplit'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.goodsImag = Utils.findRequiredViewAsType(source, R.id.goods_imag, "field 'goodsImag'", ImageView.class);
    target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", TextView.class);
    target.specialNote = Utils.findRequiredViewAsType(source, R.id.special_note, "field 'specialNote'", TextView.class);
    // The close view needs only a listener, so it is stored in this binding and not in the dialog.
    view = Utils.findRequiredView(source, R.id.exit_imag, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before clearing it, so a second call finds null and throws instead of clearing
    // twice.
    PanicBuyingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapname = null;
    target.shopspec = null;
    target.shopStock = null;
    target.minus = null;
    target.countEt = null;
    target.addNumber = null;
    target.goodtips = null;
    target.typeOne = null;
    target.shopprice = null;
    target.bayGoodsCar = null;
    target.shopSplit = null;
    target.progressBar = null;
    target.goodsImag = null;
    target.warningTv = null;
    target.specialNote = null;

    // Detaching each listener drops the reference its anonymous class holds to the dialog.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
