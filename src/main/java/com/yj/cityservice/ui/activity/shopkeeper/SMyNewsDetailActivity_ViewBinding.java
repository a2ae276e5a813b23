/*
 * Fills the message detail screen's text and title fields with views found in a source view.
 * unbind nulls those fields again. No click handlers are attached, so unbinding only clears
 * references.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SMyNewsDetailActivity_ViewBinding implements Unbinder {
  private SMyNewsDetailActivity target;

  /**
   * Uses the window's decor view as the source, so the layout must already be set on the activity
   * before this is called.
   */
  public SMyNewsDetailActivity_ViewBinding(SMyNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMyNewsDetailActivity_ViewBinding(SMyNewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the given class. The quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.sendUserTX = Utils.findRequiredViewAsType(source, R.id.sendUser_TX, "field 'sendUserTX'", TextView.class);
    target.sendDateTX = Utils.findRequiredViewAsType(source, R.id.sendDate_TX, "field 'sendDateTX'", TextView.class);
    target.contentTx = Utils.findRequiredViewAsType(source, R.id.contentTx, "field 'contentTx'", TextView.class);
    target.msgTieleTx = Utils.findRequiredViewAsType(source, R.id.msgTiele_tx, "field 'msgTieleTx'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  /**
   * Valid once; a repeated call throws because target is already null.
   */
  @Override
  public void unbind() {
    SMyNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.idRightBtu = null;
    target.sendUserTX = null;
    target.sendDateTX = null;
    target.contentTx = null;
    target.msgTieleTx = null;
    target.titleView = null;
  }
}
