/*
 * Connects a BugGoodsV4Dialog to the views under a root view. The constructor finds each required
 * view by resource id and writes it into the dialog's fields. It also gives seven views debounced
 * click listeners, and every one of them forwards to the dialog's onViewClicked with the clicked
 * view. Those seven views are also kept in this binding's own fields so that unbind can detach
 * their listeners. unbind is meant to run once after construction: it nulls the dialog's view
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.yj.cityservice.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class BugGoodsV4Dialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BugGoodsV4Dialog target;

  /**
   * Holds the count input so unbind can remove its listener; each of the view fields below does
   * the same for one other clickable view.
   */
  private View view2131296702;

  private View view2131298325;

  private View view2131298321;

  private View view2131296909;

  private View view2131296356;

  private View view2131297369;

  private View view2131296450;

  public BugGoodsV4Dialog_ViewBinding(BugGoodsV4Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has another type, so a layout lacking any of these views fails here at bind time.
    target.shapname = Utils.findRequiredViewAsType(source, R.id.shapname, "field 'shapname'", TextView.class);
    target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
    target.shopStock = Utils.findRequiredViewAsType(source, R.id.shopStock, "field 'shopStock'", TextView.class);
    target.specialNote = Utils.findRequiredViewAsType(source, R.id.special_note, "field 'specialNote'", TextView.class);
    target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", TextView.class);
    target.warningTvSuper = Utils.findRequiredViewAsType(source, R.id.warning_tv_super, "field 'warningTvSuper'", LinearLayout.class);
    // The count input is both a dialog field and a click target, so it is fetched once as a plain
    // View and then cast; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.count_et, "field 'countEt' and method 'onViewClicked'");
    target.countEt = Utils.castView(view, R.id.count_et, "field 'countEt'", EditText.class);
    view2131296702 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this binding calls the same method, so which control was hit can only
        // be told from the clicked argument.
        target.onViewClicked(clicked);
      }
    });
    target.goodtips = Utils.findRequiredViewAsType(source, R.id.goodtips, "field 'goodtips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_two, "field 'typeTwo' and method 'onViewClicked'");
    target.typeTwo = Utils.castView(view, R.id.type_two, "field 'typeTwo'", TextView.class);
    view2131298325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_one, "field 'typeOne' and method 'onViewClicked'");
    target.typeOne = Utils.castView(view, R.id.type_one, "field 'typeOne'", TextView.class);
    view2131298321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopprice = Utils.findRequiredViewAsType(source, R.id.shopprice, "field 'shopprice'", TextView.class);
    target.goodsImag = Utils.findRequiredViewAsType(source, R.id.goods_imag, "field 'goodsImag'", ImageView.class);
    target.shopSplit = Utils.findRequiredViewAsType(source, R.id.shopSplit, "field 'shopSplit'", TextView.class);
    target.ConversionTv = Utils.findRequiredViewAsType(source, R.id.Conversion_tv, "field 'ConversionTv'", TextView.class);
    target.givemsgTv = Utils.findRequiredViewAsType(source, R.id.givemsg_tv, "field 'givemsgTv'", TextView.class);
    // The close, plus, minus and add-to-cart views only need a listener, so they are kept in this
    // binding's fields and never written into the dialog.
    view = Utils.findRequiredView(source, R.id.exit_imag, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNumber, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bayGoodsCar, "method 'onViewClicked'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still null
    // the dialog's views.
    BugGoodsV4Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapname = null;
    target.shopspec = null;
    target.shopStock = null;
    target.specialNote = null;
    target.warningTv = null;
    target.warningTvSuper = null;
    target.countEt = null;
    target.goodtips = null;
    target.typeTwo = null;
    target.typeOne = null;
    target.shopprice = null;
    target.goodsImag = null;
    target.shopSplit = null;
    target.ConversionTv = null;
    target.givemsgTv = null;

    // Detaching the listeners drops the references the anonymous listener classes hold to the
    // dialog through target.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131298325.setOnClickListener(null);
    view2131298325 = null;
    view2131298321.setOnClickListener(null);
    view2131298321 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
