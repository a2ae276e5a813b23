/*
 * Wires a WStopGoodsSelectDialogFragment to its layout. The constructor looks up six views in the
 * given root and stores them on the fragment's fields. It also sends clicks on the finish_tv and
 * select_tv views to the fragment's onViewClicked. Those two clicked views are kept in fields so
 * that unbind can detach their listeners later. Unbind may run once after the constructor; a
 * second call finds target null and throws.
 */
package com.yj.cityservice.dialog;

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

public class WStopGoodsSelectDialogFragment_ViewBinding implements Unbinder {
  private WStopGoodsSelectDialogFragment target;

  /**
   * Kept only so that unbind can remove the finish_tv click listener.
   */
  private View view2131296926;

  /**
   * Kept only so that unbind can remove the select_tv click listener.
   */
  private View view2131297731;

  public WStopGoodsSelectDialogFragment_ViewBinding(final WStopGoodsSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field if source lacks that id, so the
    // layout must contain all eight ids used here.
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_Et, "field 'valueEt'", ClearEditText.class);
    target.goodsRecy = Utils.findRequiredViewAsType(source, R.id.goods_recy, "field 'goodsRecy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.translucentMask = Utils.findRequiredView(source, R.id.translucent_mask, "field 'translucentMask'");
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    view2131296926 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. Both views call the same onViewClicked, which receives the clicked view p0 so it
    // can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tv, "method 'onViewClicked'");
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WStopGoodsSelectDialogFragment target = this.target;
    // This.target is copied to a local and then nulled before any field is cleared, so a repeated
    // call throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueEt = null;
    target.goodsRecy = null;
    target.smartRefreshLayout = null;
    target.titleView = null;
    target.loading = null;
    target.translucentMask = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, which
    // would otherwise keep the fragment reachable through these views.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
  }
}
