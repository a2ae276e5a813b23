package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Links the group ViewHolder's fields to its views: comm_text is found as a TextView and
 * bottom_arrow_img as an ImageView under source. unbind nulls both fields and drops the holder
 * reference, and the lookups throw if either id is absent.
 */
public class ShopClassifyExpandableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopClassifyExpandableAdapter.ViewHolder target;

  @UiThread
  public ShopClassifyExpandableAdapter$ViewHolder_ViewBinding(
      ShopClassifyExpandableAdapter.ViewHolder target, View source) {
    this.target = target;

    target.commText = Utils.findRequiredViewAsType(source, R.id.comm_text, "field 'commText'", TextView.class);
    target.bottomArrowImg = Utils.findRequiredViewAsType(source, R.id.bottom_arrow_img, "field 'bottomArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassifyExpandableAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commText = null;
    target.bottomArrowImg = null;
  }
}
