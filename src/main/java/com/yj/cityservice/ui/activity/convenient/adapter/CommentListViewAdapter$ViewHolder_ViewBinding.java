/*
 * Fills a comment row's ViewHolder with the avatar, name, content, image and two text views,
 * looked up by id from the inflated group view. unbind sets all six fields back to null and,
 * because it clears target, throws IllegalStateException if it is called again.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.CircleImageView;

public class CommentListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListViewAdapter.ViewHolder target;

  public CommentListViewAdapter$ViewHolder_ViewBinding(CommentListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and checked against the declared type, so a missing or mismatched
    // view fails while the holder is being built, not later when it is bound.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.commentContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'commentContentTv'", TextView.class);
    target.convenientImg = Utils.findRequiredViewAsType(source, R.id.convenient_img, "field 'convenientImg'", ImageView.class);
    target.textView247 = Utils.findRequiredViewAsType(source, R.id.textView247, "field 'textView247'", TextView.class);
    target.textView250 = Utils.findRequiredViewAsType(source, R.id.textView250, "field 'textView250'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListViewAdapter.ViewHolder target = this.target;
    // Clearing target first marks the binding as used, so any later unbind call fails instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userNameTv = null;
    target.commentContentTv = null;
    target.convenientImg = null;
    target.textView247 = null;
    target.textView250 = null;
  }
}
