/*
 * Binds the tab strip, view pager and title-bar views of a WNewListActivity to its fields and
 * clears them on unbind; no click listeners are set.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WNewListActivity_ViewBinding implements Unbinder {
  private WNewListActivity target;

  public WNewListActivity_ViewBinding(WNewListActivity target) {
    // Delegates with the window's decor view as root, so it must run after the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public WNewListActivity_ViewBinding(WNewListActivity target, View source) {
    this.target = target;

    target.tabsTl = Utils.findRequiredViewAsType(source, R.id.tabs_tl, "field 'tabsTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    // titleView is cast to RelativeLayout here, while WMyInfoActivity binds the same id as a
    // LinearLayout; each must match its own layout or castView throws.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WNewListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsTl = null;
    target.viewpager = null;
    target.title = null;
    target.idRightBtu = null;
    target.titleView = null;
  }
}
