/*
 * Connects ConvenientDetailsActivity's fields to views found under a root view and routes five
 * clickable views to one handler; unbind later clears every field and listener set here. Each
 * required lookup fails with the quoted field or method name when the id is missing or the view
 * has the wrong type.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.view.CircleImageView;
import com.yj.cityservice.view.RadioTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Binds the article details screen: title bar, author row, web view holder, likes, comments and
 * their list; the back, like, comment, follow and write-a-comment views are routed to onViewClicked.
 * Fields without @BindView take ids named as in the video details layout.
 */
public class ConvenientDetailsActivity_ViewBinding implements Unbinder {
  private ConvenientDetailsActivity target;

  /**
   * References to the clicked views, kept only so that unbind can remove each listener and drop
   * the view.
   */
  private View viewForewadImg;

  private View viewThumbsImg;

  private View viewCommentImg;

  private View viewTextView205;

  private View viewCallPhoneBtn;

  /**
   * Used for an activity: the window's decor view is the root for every lookup.
   */
  @UiThread
  public ConvenientDetailsActivity_ViewBinding(ConvenientDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenientDetailsActivity_ViewBinding(final ConvenientDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view of another class fails here with the
    // field name instead of later with a ClassCastException.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.articleTitleTv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'articleTitleTv'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // textView205 is both stored on the activity and given a click listener, so the lookup
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.textView205, "field 'textView205' and method 'onViewClicked'");
    target.textView205 = Utils.castView(view, R.id.textView205, "field 'textView205'", RadioTextView.class);
    viewTextView205 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap on any of these views calls onViewClicked
    // once; the handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.thumbs_img, "field 'thumbsImg' and method 'onViewClicked'");
    target.thumbsImg = Utils.castView(view, R.id.thumbs_img, "field 'thumbsImg'", ImageView.class);
    viewThumbsImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.badgeTv = Utils.findRequiredViewAsType(source, R.id.badgeTv, "field 'badgeTv'", TextView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", ExpandableListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.callPhoneBtn, "field 'callPhoneBtn' and method 'onViewClicked'");
    target.callPhoneBtn = Utils.castView(view, R.id.callPhoneBtn, "field 'callPhoneBtn'", RadioTextView.class);
    viewCallPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView2 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView2, "field 'nestedScrollView2'", NestedScrollView.class);
    // forewadImg and comment_img are looked up only to attach the click; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
    viewForewadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_img, "method 'onViewClicked'");
    viewCommentImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first; after a successful
   * call the activity's bound fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConvenientDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.title = null;
    target.articleTitleTv = null;
    target.userIcon = null;
    target.userNameTv = null;
    target.timeTv = null;
    target.textView205 = null;
    target.webViewContainer = null;
    target.thumbsImg = null;
    target.commentTv = null;
    target.badgeTv = null;
    target.commentListView = null;
    target.smartRefreshLayout = null;
    target.callPhoneBtn = null;
    target.nestedScrollView2 = null;

    // Removing the listeners stops a late click from reaching an activity that has already been
    // unbound.
    viewForewadImg.setOnClickListener(null);
    viewForewadImg = null;
    viewThumbsImg.setOnClickListener(null);
    viewThumbsImg = null;
    viewCommentImg.setOnClickListener(null);
    viewCommentImg = null;
    viewTextView205.setOnClickListener(null);
    viewTextView205 = null;
    viewCallPhoneBtn.setOnClickListener(null);
    viewCallPhoneBtn = null;
  }
}
