/*
 * Connects PendingReplyActivity to its layout using ButterKnife. The constructor stores five
 * required views in the activity and makes a tap on forewadImg call the activity's no-argument
 * onViewClicked. unbind clears those fields and removes that listener. The target field shows
 * whether the bindings are live, so unbind can run only once.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class PendingReplyActivity_ViewBinding implements Unbinder {
  private PendingReplyActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View forewadImgView;

  /**
   * Uses the decor view as the root, so the activity's layout must be in place first.
   */
  public PendingReplyActivity_ViewBinding(PendingReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendingReplyActivity_ViewBinding(final PendingReplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type stops binding with an error naming the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    forewadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PendingReplyActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleView = null;
    target.recyclerView = null;
    target.loading = null;
    target.smartRefreshLayout = null;

    // Removing the listener releases the anonymous class, which holds the activity.
    forewadImgView.setOnClickListener(null);
    forewadImgView = null;
  }
}
