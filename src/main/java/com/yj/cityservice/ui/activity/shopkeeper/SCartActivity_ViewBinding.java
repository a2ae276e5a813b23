/*
 * Binds the cart fragment's title field to the title view found under the given root view, and
 * clears it again in unbind, which throws if called a second time.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SCartActivity_ViewBinding implements Unbinder {
  private SCartActivity target;

  public SCartActivity_ViewBinding(SCartActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
