/*
 * Connects the activity's annotated view fields and its back-button click to views of the inflated
 * layout, and later disconnects them. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument constructor looks up each required view by id and casts it to
 * the field's type, then routes clicks on the back view to onViewClicked. unbind clears every
 * field and the listener, and can run only once per binding.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ConvenientUserListActivity_ViewBinding implements Unbinder {
    private ConvenientUserListActivity target;

    /**
     * Holds the back view so that unbind can remove the click listener it set.
     */
    private View view2131296949;

    @UiThread
    public ConvenientUserListActivity_ViewBinding(ConvenientUserListActivity target) {
        // The activity's content must already be set, because every lookup searches under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConvenientUserListActivity_ViewBinding(final ConvenientUserListActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or has another view type; the quoted text names the field
        // in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
        view2131296949 = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConvenientUserListActivity target = this.target;
        // A second call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleView = null;
        target.recyclerView = null;
        target.loading = null;
        target.smartRefreshLayout = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // class.
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
    }
}
