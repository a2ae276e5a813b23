/*
 * Fills a reply row's ChildViewHolder with its reply text, reply name text and image views, looked
 * up by id from the row view. unbind nulls those fields and can run only once; a second call
 * throws IllegalStateException.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class CommentListViewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CommentListViewAdapter.ChildViewHolder target;

  public CommentListViewAdapter$ChildViewHolder_ViewBinding(CommentListViewAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing from the
    // row layout, instead of leaving the field null.
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
    target.replyNameTv = Utils.findRequiredViewAsType(source, R.id.reply_name_tv, "field 'replyNameTv'", TextView.class);
    target.convenientImg = Utils.findRequiredViewAsType(source, R.id.convenient_img, "field 'convenientImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentListViewAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyTv = null;
    target.replyNameTv = null;
    target.convenientImg = null;
  }
}
