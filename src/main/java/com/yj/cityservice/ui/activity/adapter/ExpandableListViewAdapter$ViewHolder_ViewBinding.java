/*
 * Finds the checkbox, store name text and row layout of a cart group row by id and stores them in
 * a ViewHolder, clearing them again on unbind. Unbind works once; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ExpandableListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpandableListViewAdapter.ViewHolder target;

  @UiThread
  public ExpandableListViewAdapter$ViewHolder_ViewBinding(ExpandableListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.groupCB = Utils.findRequiredViewAsType(source, R.id.groupCB, "field 'groupCB'", CheckBox.class);
    target.groupTv = Utils.findRequiredViewAsType(source, R.id.groupTv, "field 'groupTv'", TextView.class);
    // Each lookup throws if the id is absent or the view is of another type, so the group layout
    // needs all three ids.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the check instead of running twice.
    this.target = null;

    target.groupCB = null;
    target.groupTv = null;
    target.itemView = null;
  }
}
