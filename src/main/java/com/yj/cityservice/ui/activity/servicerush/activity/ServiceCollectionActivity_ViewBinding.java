/*
 * Binds ServiceCollectionActivity's list, refresh layout, select-all checkbox, selection counter,
 * loading layout and title bar from a layout. It sends clicks on the checkbox, finsh and editor
 * views to onViewClicked. unbind clears each field and listener and throws if called again. Both
 * the constructor and unbind run on the UI thread.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ServiceCollectionActivity_ViewBinding implements Unbinder {
  private ServiceCollectionActivity target;

  /**
   * Stored so unbind can remove this view's click listener. The two fields below do the same for
   * finsh and editor.
   */
  private View view2131297215;

  private View view2131296925;

  private View view2131296739;

  @UiThread
  public ServiceCollectionActivity_ViewBinding(ServiceCollectionActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCollectionActivity_ViewBinding(final ServiceCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.contentRecyclerview = Utils.findRequiredViewAsType(source, R.id.content_recyclerview, "field 'contentRecyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // is_all_selecte is both a field and a click target. It is found once as a plain View,
    // castView checks it is a CheckBox for the field, and then it gets the listener.
    view = Utils.findRequiredView(source, R.id.is_all_selecte, "field 'isAllSelecte' and method 'onViewClicked'");
    target.isAllSelecte = Utils.castView(view, R.id.is_all_selecte, "field 'isAllSelecte'", CheckBox.class);
    view2131297215 = view;
    // Further clicks are ignored until the main thread has handled the current one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selecteNumber = Utils.findRequiredViewAsType(source, R.id.selecte_number, "field 'selecteNumber'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.finsh, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor, "method 'onViewClicked'");
    view2131296739 = view;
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
    ServiceCollectionActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws here. Even if a
    // later step failed, the binding would still count as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecyclerview = null;
    target.smartRefreshLayout = null;
    target.isAllSelecte = null;
    target.selecteNumber = null;
    target.loading = null;
    target.titleView = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity,
    // and nulling the fields releases the views.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
  }
}
