/*
 * Connects TailoringActivity's annotated fields and its click handler to views in the inflated
 * layout, and undoes the connection on unbind. The constructor looks up three required views and
 * attaches debouncing listeners to the back and submit views, and both listeners route to
 * onViewClicked. The two clicked views are kept in fields so that unbind can detach their
 * listeners later. unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oginotihiro.cropview.CropView;
import com.yj.cityservice.R;

public class TailoringActivity_ViewBinding implements Unbinder {
  private TailoringActivity target;

  private View view2131296925;

  private View view2131297906;

  public TailoringActivity_ViewBinding(TailoringActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TailoringActivity_ViewBinding(final TailoringActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail, and the quoted text names
    // the field in the error.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view2131296925 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TailoringActivity target = this.target;
    // Guards against a second unbind, because the target reference is already null after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.cropView = null;
    target.resultImg = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
