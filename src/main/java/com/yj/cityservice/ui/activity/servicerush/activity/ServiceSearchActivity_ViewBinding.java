/*
 * Binds ServiceSearchActivity to its layout through ButterKnife. The constructor looks up each
 * view the activity needs in a root view, stores it in the matching activity field, and routes
 * clicks on three views to onViewClicked. unbind reverses all of this by nulling the fields and
 * removing the listeners, which is why the activity's request callbacks check loading and
 * smartRefreshLayout for null.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;
import com.yj.cityservice.view.FlowLayout4;

import ezy.ui.layout.LoadingLayout;

public class ServiceSearchActivity_ViewBinding implements Unbinder {
  private ServiceSearchActivity target;

  /**
   * Holds the clickable views so unbind can remove their listeners.
   */
  private View view2131296926;

  private View view2131297702;

  private View view2131296745;

  @UiThread
  public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target) {
    // Uses the window's decor view as the root when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSearchActivity_ViewBinding(final ServiceSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has the wrong type. The quoted text names the field in the
    // error message.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", ClearEditText.class);
    target.contentRecy = Utils.findRequiredViewAsType(source, R.id.contentRecy, "field 'contentRecy'", RecyclerView.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'flowLayoutHistory'", FlowLayout4.class);
    target.flowlayoutRecommend = Utils.findRequiredViewAsType(source, R.id.flowlayout_recommend, "field 'flowlayoutRecommend'", FlowLayout4.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", ConstraintLayout.class);
    target.searchTab = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'searchTab'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    view2131296926 = view;
    // A debouncing listener drops a click that follows another too closely, so one tap doesn't run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search2Btn, "method 'onViewClicked'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_history_tv, "method 'onViewClicked'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSearchActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEt = null;
    target.contentRecy = null;
    target.flowLayoutHistory = null;
    target.flowlayoutRecommend = null;
    target.titleView = null;
    target.loading = null;
    target.historyLayout = null;
    target.searchTab = null;
    target.smartRefreshLayout = null;

    // Removing each listener stops the views from holding on to the activity after unbinding.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
