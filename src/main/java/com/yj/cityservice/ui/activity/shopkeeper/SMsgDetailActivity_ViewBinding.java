/*
 * Binds the views of an SMsgDetailActivity layout to the activity's fields, and sends clicks on
 * the forewadImg image to the activity's onViewClicked. Lookups fail if an id is missing or has
 * the wrong type. Unbind nulls those fields and then detaches the one listener through a saved
 * reference, and it may run only once.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SMsgDetailActivity_ViewBinding implements Unbinder {
  private SMsgDetailActivity target;

  private View forewadImgView;

  public SMsgDetailActivity_ViewBinding(SMsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMsgDetailActivity_ViewBinding(final SMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    // Only this view gets a click handler. Its listener calls onViewClicked with no argument, so
    // that method cannot learn which view fired.
    view = Utils.findRequiredView(source, R.id.forewadImg, "field 'forewadImg' and method 'onViewClicked'");
    target.forewadImg = Utils.castView(view, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    forewadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.activityMsgDetail = Utils.findRequiredViewAsType(source, R.id.activity_msg_detail, "field 'activityMsgDetail'", LinearLayout.class);
    target.NotList = Utils.findRequiredViewAsType(source, R.id.Not_list, "field 'NotList'", ListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SMsgDetailActivity target = this.target;
    // A repeated unbind reaches this check with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.activityMsgDetail = null;
    target.NotList = null;
    target.titleView = null;

    // forewadImgView still holds the image after target.forewadImg was nulled, so the listener can
    // still be detached here.
    forewadImgView.setOnClickListener(null);
    forewadImgView = null;
  }
}
