/*
 * Connects the article screen's views to its fields and click handler. The constructor looks up
 * the title field and the rich editor into the target's fields, and gives each of the four
 * clickable views a debouncing listener that forwards to onViewClicked, keeping each view so
 * unbind can detach it. unbind clears the target reference, both fields and all four listeners.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RichTextEditor;

public class ConvenientArticleActivity_ViewBinding implements Unbinder {
  private ConvenientArticleActivity target;

  private View cancelTvView;
  private View imageView8View;
  private View previewTvView;
  private View publishTvView;

  @UiThread
  public ConvenientArticleActivity_ViewBinding(ConvenientArticleActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvenientArticleActivity_ViewBinding(final ConvenientArticleActivity target, View source) {
    this.target = target;

    View view;
    target.articleTitleEt = Utils.findRequiredViewAsType(source, R.id.article_title_et, "field 'articleTitleEt'", EditText.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichTextEditor.class);
    // findRequiredView fails with a message naming onViewClicked when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView8, "method 'onViewClicked'");
    imageView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClicked'");
    previewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
    publishTvView = view;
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
    ConvenientArticleActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitleEt = null;
    target.richEditor = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    imageView8View.setOnClickListener(null);
    imageView8View = null;
    previewTvView.setOnClickListener(null);
    previewTvView = null;
    publishTvView.setOnClickListener(null);
    publishTvView = null;
  }
}
