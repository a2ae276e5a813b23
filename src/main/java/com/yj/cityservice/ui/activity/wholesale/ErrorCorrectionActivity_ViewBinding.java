/*
 * Wires ErrorCorrectionActivity's title bar, list and text views to its fields, and routes clicks
 * on two views to its onViewClicked method. Each lookup throws if its id is absent or the view is
 * of another type. unbind nulls the fields, detaches both click listeners and drops the activity
 * reference, and it throws if called a second time.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
  private ErrorCorrectionActivity target;

  /**
   * Kept so unbind can remove the click listener; the activity itself holds no field for this
   * view.
   */
  private View errorCorrectRlView;

  private View submitTvView;

  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorCorrectionActivity_ViewBinding(final ErrorCorrectionActivity target, View source) {
    this.target = target;

    View view;
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorCorrectTv = Utils.findRequiredViewAsType(source, R.id.errorCorrect_tv, "field 'errorCorrectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.errorCorrect_RL, "method 'onViewClicked'");
    errorCorrectRlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // reset, so a quick double tap reaches onViewClicked once. Both views share that method and
    // pass the clicked view, so it must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorCorrectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.titleView = null;
    target.recyclerView = null;
    target.errorCorrectTv = null;

    errorCorrectRlView.setOnClickListener(null);
    errorCorrectRlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
