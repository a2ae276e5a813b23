/*
 * Binds ServiceMessageActivity's five view fields and its back button through ButterKnife, and
 * unbind clears them again. The back button has no activity field, so its view is kept here only
 * so that its listener can be removed on unbind.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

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

public class ServiceMessageActivity_ViewBinding implements Unbinder {
    private ServiceMessageActivity target;

    /**
     * Only reference to the back button view, needed so unbind can detach its listener.
     */
    private View forewadImgClickable;

    /**
     * Uses the window's decor view as the root, so any id in the content layout can be found.
     */
    public ServiceMessageActivity_ViewBinding(ServiceMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent or the view
     * has a different type.
     */
    public ServiceMessageActivity_ViewBinding(final ServiceMessageActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.forewadImg, "method 'onViewClicked'");
        forewadImgClickable = view;
        // The handler takes no argument, so the click is forwarded without the view; ButterKnife's
        // debouncing drops a second tap that comes before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls target first so that a second call throws instead of clearing twice, then drops the
     * fields and detaches the back button's listener.
     */
    @Override
    public void unbind() {
        ServiceMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.titleView = null;
        target.loading = null;

        forewadImgClickable.setOnClickListener(null);
        forewadImgClickable = null;
    }
}
