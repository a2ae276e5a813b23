/*
 * Links ChildViewHolder's fields to its views: the constructor finds comm_text as a TextView and
 * divider as a plain View under source and assigns them to the holder. unbind nulls both fields
 * and drops the holder reference. The lookup throws if either id is absent from source.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ShopClassifyExpandableAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopClassifyExpandableAdapter.ChildViewHolder target;

  @UiThread
  public ShopClassifyExpandableAdapter$ChildViewHolder_ViewBinding(
      ShopClassifyExpandableAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.commText = Utils.findRequiredViewAsType(source, R.id.comm_text, "field 'commText'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyExpandableAdapter.ChildViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.commText = null;
  }
}
