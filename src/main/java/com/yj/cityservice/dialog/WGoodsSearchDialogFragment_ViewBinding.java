/*
 * Connects WGoodsSearchDialogFragment's search screen views, namely the input field, list, loading
 * layout, refresh layout, title bar and mask, to its fields. It also routes two buttons to its
 * onViewClicked handler. The two button views are held so unbind can detach their listeners, and
 * unbind throws if it is called a second time.
 */
package com.yj.cityservice.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;

import ezy.ui.layout.LoadingLayout;

public class WGoodsSearchDialogFragment_ViewBinding implements Unbinder {
  private WGoodsSearchDialogFragment target;

  /**
   * Held only so unbind can clear the listener on each button.
   */
  private View view2131296926;

  private View view2131297702;

  @UiThread
  public WGoodsSearchDialogFragment_ViewBinding(WGoodsSearchDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has an unexpected type,
    // naming the field in the message.
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_Et, "field 'valueEt'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    // The mask is taken as a plain View with no cast, so any view type with this id is accepted.
    target.translucentMask = Utils.findRequiredView(source, R.id.translucent_mask, "field 'translucentMask'");
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    view2131296926 = view;
    // The finish and search buttons share onViewClicked, which has to distinguish them by view id.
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
  }

  @Override
  public void unbind() {
    WGoodsSearchDialogFragment target = this.target;
    // target doubles as the bound flag: null means the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueEt = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;
    target.titleView = null;
    target.translucentMask = null;

    // Removing the listeners drops their references to the fragment along with the view
    // references.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
  }
}
