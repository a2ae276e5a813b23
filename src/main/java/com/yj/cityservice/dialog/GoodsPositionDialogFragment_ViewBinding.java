/*
 * Writes the tab strip and list views of a GoodsPositionDialogFragment from a root view, failing
 * if either id is missing. unbind clears both fields and throws if it is called a second time.
 */
package com.yj.cityservice.dialog;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class GoodsPositionDialogFragment_ViewBinding implements Unbinder {
  private GoodsPositionDialogFragment target;

  public GoodsPositionDialogFragment_ViewBinding(GoodsPositionDialogFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mylistView = Utils.findRequiredViewAsType(source, R.id.mylistView, "field 'mylistView'", ListView.class);
  }

  @Override
  public void unbind() {
    GoodsPositionDialogFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mylistView = null;
  }
}
