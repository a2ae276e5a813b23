/*
 * Binds six TextViews of a WMyNewsDetailActivity layout to the activity's fields and clears them
 * again on unbind; none of them gets a click listener.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WMyNewsDetailActivity_ViewBinding implements Unbinder {
  private WMyNewsDetailActivity target;

  public WMyNewsDetailActivity_ViewBinding(WMyNewsDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // Call it only after the content view is set, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public WMyNewsDetailActivity_ViewBinding(WMyNewsDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.sendUserTX = Utils.findRequiredViewAsType(source, R.id.sendUser_TX, "field 'sendUserTX'", TextView.class);
    target.sendDateTX = Utils.findRequiredViewAsType(source, R.id.sendDate_TX, "field 'sendDateTX'", TextView.class);
    target.contentTx = Utils.findRequiredViewAsType(source, R.id.contentTx, "field 'contentTx'", TextView.class);
    target.msgTieleTx = Utils.findRequiredViewAsType(source, R.id.msgTiele_tx, "field 'msgTieleTx'", TextView.class);
  }

  @Override
  public void unbind() {
    WMyNewsDetailActivity target = this.target;
    // unbind is single-use: target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.idRightBtu = null;
    target.sendUserTX = null;
    target.sendDateTX = null;
    target.contentTx = null;
    target.msgTieleTx = null;
  }
}
