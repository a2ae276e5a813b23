/*
 * Binds the views of the fragment's layout into the fragment's fields and attaches one shared
 * click handler to five of them. The constructor looks up each required view by id under source
 * and casts it to the field's type; a missing or mistyped view raises an exception at that point.
 * Each clickable view is also kept in a field of this class so that unbind can detach its listener
 * later. The constructor runs once per view hierarchy, and unbind may run only once after it; a
 * second call throws.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.utils.AutoPollRecyclerView;
import com.yj.cityservice.view.SnapUpCountDownTimerView;

import ezy.ui.layout.LoadingLayout;

/**
 * The target is non-null only between construction and unbind, and a null target marks the
 * bindings as already cleared.
 */
public class AdditionalServicesFragment_ViewBinding implements Unbinder {
  private AdditionalServicesFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields below
   * serve the same purpose for their views.
   */
  private View view2131297306;

  private View view2131297715;

  private View view2131297703;

  private View view2131297101;

  private View view2131296685;

  public AdditionalServicesFragment_ViewBinding(final AdditionalServicesFragment target,
      View source) {
    this.target = target;

    // This local is reused for every clickable view and is reassigned before each listener is
    // attached.
    View view;
    target.shopListRv = Utils.findRequiredViewAsType(source, R.id.shop_list_rv, "field 'shopListRv'", RecyclerView.class);
    // location_tv is both a field and a click source, so it is looked up once as a plain View and
    // then cast, which gives the field and the listener the same instance.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onViewClicked'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    view2131297306 = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the current
    // click's main-thread pass has finished, which stops double taps from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same fragment method, so that method must tell the views
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'myBanner'", BGABanner.class);
    target.contentRecy = Utils.findRequiredViewAsType(source, R.id.content_recy, "field 'contentRecy'", RecyclerView.class);
    target.slideIndicatorPoint = Utils.findRequiredViewAsType(source, R.id.slide_indicator_point, "field 'slideIndicatorPoint'", SeekBar.class);
    target.hotGoodsRecy = Utils.findRequiredViewAsType(source, R.id.hotGoods_recy, "field 'hotGoodsRecy'", AutoPollRecyclerView.class);
    target.entranceRv = Utils.findRequiredViewAsType(source, R.id.entrance_rv, "field 'entranceRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", TabLayout.class);
    target.snapUpCd = Utils.findRequiredViewAsType(source, R.id.snap_up_cd, "field 'snapUpCd'", SnapUpCountDownTimerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.conventientRecy = Utils.findRequiredViewAsType(source, R.id.conventient_recy, "field 'conventientRecy'", RecyclerView.class);
    target.flashSaleView = Utils.findRequiredViewAsType(source, R.id.flash_sale_view, "field 'flashSaleView'", ConstraintLayout.class);
    // search_rl, searchBtn, id_right_btu and convenient_card_layout have no field on the fragment
    // and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_right_btu, "method 'onViewClicked'");
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.convenient_card_layout, "method 'onViewClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    AdditionalServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views, so the old view tree is
    // not kept alive after it is torn down.
    target.shopListRv = null;
    target.locationTv = null;
    target.titleView = null;
    target.myBanner = null;
    target.contentRecy = null;
    target.slideIndicatorPoint = null;
    target.hotGoodsRecy = null;
    target.entranceRv = null;
    target.smartRefreshLayout = null;
    target.homeTab = null;
    target.snapUpCd = null;
    target.loading = null;
    target.conventientRecy = null;
    target.flashSaleView = null;

    // Each listener captures the fragment, so removing it also breaks the link from the retained
    // view back to the fragment.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
