/*
 * Connects a ConvenientVideoActivity to its layout using ButterKnife: it finds each required view
 * under a root view, stores it in the activity's fields, and sends taps on five views to the
 * activity's onViewClicked(View). The constructor does all lookups and listener setup in one pass.
 * unbind reverses this by clearing the activity fields, detaching the five listeners and dropping
 * the view references. The target field shows whether the bindings are live, so unbind can run
 * only once.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RadioTextView;

public class ConvenientVideoActivity_ViewBinding implements Unbinder {
  private ConvenientVideoActivity target;

  /**
   * Each of the five *View fields keeps a clickable view found in the constructor, so unbind can
   * remove its listener without searching the layout again.
   */
  private View vdTitleTvView;

  private View vdDetailsTvView;

  private View submitTvView;

  private View forewadImgView;

  private View draftTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public ConvenientVideoActivity_ViewBinding(ConvenientVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvenientVideoActivity_ViewBinding(final ConvenientVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type, so the layout must contain every id used here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.vd_title_tv, "field 'vdTitleTv' and method 'onViewClicked'");
    target.vdTitleTv = Utils.castView(view, R.id.vd_title_tv, "field 'vdTitleTv'", TextView.class);
    vdTitleTvView = view;
    // The debouncing listener ignores repeated quick taps before doClick runs, so one tap produces
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so the activity's single onViewClicked tells the
        // five views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vd_details_tv, "field 'vdDetailsTv' and method 'onViewClicked'");
    target.vdDetailsTv = Utils.castView(view, R.id.vd_details_tv, "field 'vdDetailsTv'", TextView.class);
    vdDetailsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", RadioTextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forewadImg and draft_tv have no activity field; only the listener and the local reference
    // needed by unbind are kept.
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    forewadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_tv, "method 'onViewClicked'");
    draftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvenientVideoActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // views that are no longer stored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleView = null;
    target.jzVideo = null;
    target.vdTitleTv = null;
    target.vdDetailsTv = null;
    target.submitTv = null;

    // Clearing each listener stops the view from holding the anonymous class, which in turn holds
    // the activity.
    vdTitleTvView.setOnClickListener(null);
    vdTitleTvView = null;
    vdDetailsTvView.setOnClickListener(null);
    vdDetailsTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    forewadImgView.setOnClickListener(null);
    forewadImgView = null;
    draftTvView.setOnClickListener(null);
    draftTvView = null;
  }
}
