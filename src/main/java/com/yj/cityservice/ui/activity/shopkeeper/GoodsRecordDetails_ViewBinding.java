/*
 * Puts the record-detail activity's toolbar, header views and RecyclerView from its layout into
 * the activity's fields, and sets them back to null on unbind. The one-argument constructor
 * searches the window's decor view, so the activity must have set its content view first. The
 * two-argument form accepts any root that contains all eight ids.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * 商品入库管理/商品库存管理商品入库记录详情
 */
public class GoodsRecordDetails_ViewBinding implements Unbinder {
  private GoodsRecordDetails target;

  public GoodsRecordDetails_ViewBinding(GoodsRecordDetails target) {
    // The decor view is the window's root, so every id bound below must be reachable from the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRecordDetails_ViewBinding(GoodsRecordDetails target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // rightTv is bound as an ImageView, not a TextView, so the activity's field must be typed to
    // accept an ImageView.
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shopimag = Utils.findRequiredViewAsType(source, R.id.shopimag, "field 'shopimag'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.shopnum = Utils.findRequiredViewAsType(source, R.id.shopnum, "field 'shopnum'", TextView.class);
    target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsRecordDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.contentTv = null;
    target.rightTv = null;
    target.toolbar = null;
    target.shopimag = null;
    target.shopname = null;
    target.shopnum = null;
    target.shopspec = null;
    target.myRecyclerView = null;
  }
}
