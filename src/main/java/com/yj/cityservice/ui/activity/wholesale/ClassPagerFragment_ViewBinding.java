/*
 * Binds the classi_gv RecyclerView of a ClassPagerFragment's inflated view to its classiGv field
 * and clears it in unbind. Only the constructor taking a source view exists, so callers pass the
 * fragment's root view.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ClassPagerFragment_ViewBinding implements Unbinder {
  private ClassPagerFragment target;

  public ClassPagerFragment_ViewBinding(ClassPagerFragment target, View source) {
    this.target = target;

    target.classiGv = Utils.findRequiredViewAsType(source, R.id.classi_gv, "field 'classiGv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classiGv = null;
  }
}
