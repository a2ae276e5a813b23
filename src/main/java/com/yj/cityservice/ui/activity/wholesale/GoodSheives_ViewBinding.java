/*
 * Binds GoodSheives' back image, title texts, two list views, empty-state text and title bar to
 * its fields. Each is one required lookup per id that throws if the view is missing or of another
 * type. No click listeners are set, so unbind only nulls the seven fields and the stored activity.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class GoodSheives_ViewBinding implements Unbinder {
  private GoodSheives target;

  /**
   * Without a source view the search starts from the activity window's decor view, so the content
   * must already be set.
   */
  public GoodSheives_ViewBinding(GoodSheives target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodSheives_ViewBinding(GoodSheives target, View source) {
    this.target = target;

    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.leftListView = Utils.findRequiredViewAsType(source, R.id.leftListView, "field 'leftListView'", ListView.class);
    target.rightListView = Utils.findRequiredViewAsType(source, R.id.rightListView, "field 'rightListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodSheives target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.leftListView = null;
    target.rightListView = null;
    target.emptyView = null;
    target.titleView = null;
  }
}
