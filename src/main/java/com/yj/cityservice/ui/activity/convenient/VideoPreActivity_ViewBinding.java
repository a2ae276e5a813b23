/*
 * Connects VideoPreActivity's views and click handlers to a root view and detaches them on unbind.
 * The constructor looks up the title bar, player and grid by id, stores them in the activity's
 * fields, and gives the cancel and next views debouncing listeners that both call onViewClicked.
 * unbind clears the fields and listeners and can run only once.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.yj.cityservice.R;

public class VideoPreActivity_ViewBinding implements Unbinder {
  private VideoPreActivity target;

  private View cancelTvView;
  private View nextTvView;

  public VideoPreActivity_ViewBinding(VideoPreActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPreActivity_ViewBinding(final VideoPreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.videoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'videoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    // The debouncing listener drops rapid repeat taps, so the next button is less likely to open
    // the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPreActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.jzVideo = null;
    target.videoRv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
