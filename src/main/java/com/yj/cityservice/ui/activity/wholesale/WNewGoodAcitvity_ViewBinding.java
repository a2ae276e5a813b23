/*
 * Binds a WNewGoodAcitvity layout: nine views are stored in the activity's fields, and two of
 * them, the right-hand title button and screenTv, also get debounced click listeners. Both
 * listeners forward to the same onViewClicked(View) and pass the clicked view, so the activity can
 * tell which one fired. unbind clears the fields and detaches both listeners, and it may be called
 * once.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WNewGoodAcitvity_ViewBinding implements Unbinder {
  private WNewGoodAcitvity target;

  private View idRightBtuClickView;

  private View screenTvClickView;

  public WNewGoodAcitvity_ViewBinding(WNewGoodAcitvity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WNewGoodAcitvity_ViewBinding(final WNewGoodAcitvity target, View source) {
    this.target = target;

    View view;
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onViewClicked'");
    // Here idRightBtu is an ImageView, whereas other title bars in this package bind the same id
    // as a TextView; castView throws if the layout's view is of another class.
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", ImageView.class);
    idRightBtuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, either the id_right_btu view or the screenTv view, so one handler
        // serves both.
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.newgoodsTablayout = Utils.findRequiredViewAsType(source, R.id.newgoods_tablayout, "field 'newgoodsTablayout'", TabLayout.class);
    target.flipping = Utils.findRequiredViewAsType(source, R.id.flipping, "field 'flipping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.screenTv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = Utils.castView(view, R.id.screenTv, "field 'screenTv'", RelativeLayout.class);
    screenTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newgoodsVp = Utils.findRequiredViewAsType(source, R.id.newgoods_vp, "field 'newgoodsVp'", ViewPager.class);
    // findRequiredView returns a plain View, so viewTransparent needs no cast and accepts any view
    // class at that id.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
  }

  @Override
  public void unbind() {
    WNewGoodAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.titleLayout = null;
    target.newgoodsTablayout = null;
    target.flipping = null;
    target.screenTv = null;
    target.newgoodsVp = null;
    target.viewTransparent = null;

    idRightBtuClickView.setOnClickListener(null);
    idRightBtuClickView = null;
    screenTvClickView.setOnClickListener(null);
    screenTvClickView = null;
  }
}
