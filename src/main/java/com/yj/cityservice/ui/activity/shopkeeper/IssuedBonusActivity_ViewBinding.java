/*
 * Binds IssuedBonusActivity's title text, bonus list, refresh layout, loading layout and title bar
 * to its fields, either from the activity's decor view or from a supplied root view. unbind nulls
 * all five fields and throws if the bindings were already cleared.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class IssuedBonusActivity_ViewBinding implements Unbinder {
  private IssuedBonusActivity target;

  @UiThread
  public IssuedBonusActivity_ViewBinding(IssuedBonusActivity target) {
    // Delegates to the two-argument form with the decor view, so both entry points bind
    // identically.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedBonusActivity_ViewBinding(IssuedBonusActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view's class does not match the field type, so
    // construction fails rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bonusRv = Utils.findRequiredViewAsType(source, R.id.bonus_rv, "field 'bonusRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the instance field can be cleared before the views are
    // nulled.
    IssuedBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bonusRv = null;
    target.smartRefreshLayout = null;
    target.loading = null;
    target.titleView = null;
  }
}
