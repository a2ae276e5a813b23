/*
 * Finds each child-row view of the cart list by id inside the given row view and stores it in the
 * matching field of a ChildViewHolder, then sets those fields back to null on unbind. The
 * constructor fills the fields at once; unbind works a single time, and a second call throws
 * IllegalStateException because the target reference is already null.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yj.cityservice.R;

public class ExpandableListViewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ExpandableListViewAdapter.ChildViewHolder target;

  @UiThread
  public ExpandableListViewAdapter$ChildViewHolder_ViewBinding(ExpandableListViewAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name appears in its message, so the child row layout must contain
    // every id below.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.itemimag = Utils.findRequiredViewAsType(source, R.id.itemimag, "field 'itemimag'", SimpleDraweeView.class);
    target.shapname = Utils.findRequiredViewAsType(source, R.id.shapname, "field 'shapname'", TextView.class);
    target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
    target.UnitPrice = Utils.findRequiredViewAsType(source, R.id.Unit_Price, "field 'UnitPrice'", TextView.class);
    target.allprice = Utils.findRequiredViewAsType(source, R.id.allprice, "field 'allprice'", TextView.class);
    target.cutdown = Utils.findRequiredViewAsType(source, R.id.cutdown, "field 'cutdown'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.checkBoxlayout = Utils.findRequiredViewAsType(source, R.id.checkBoxlayout, "field 'checkBoxlayout'", LinearLayout.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    // The itemview field is bound to the view with id titlebar_layout, not to an id named after
    // the field.
    target.itemview = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'itemview'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableListViewAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind fails the null check
    // above instead of clearing them again.
    this.target = null;

    target.checkBox = null;
    target.itemimag = null;
    target.shapname = null;
    target.shopspec = null;
    target.UnitPrice = null;
    target.allprice = null;
    target.cutdown = null;
    target.num = null;
    target.add = null;
    target.checkBoxlayout = null;
    target.stockTv = null;
    target.itemview = null;
  }
}
