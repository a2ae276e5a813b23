/*
 * Binds the activity's views by id and sends clicks on three views to onViewClicked. The
 * constructor fills five view fields on the target and keeps the clickable views so their
 * listeners can be removed later. unbind clears all of them and may run only once.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ConvenientServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ConvenientServiceActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View view7f0b006d;
    private View view7f0b0101;
    private View view7f0b02b2;

    /**
     * @param target 目标需要绑定的目标 Activity.
     */
    public ConvenientServiceActivity_ViewBinding(ConvenientServiceActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConvenientServiceActivity_ViewBinding(ConvenientServiceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.type_tab_layout, "field 'typeTabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view7f0b006d = view;
        // The debouncing listener ignores a click that follows another too closely, so quick
        // repeated taps run onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout5, "method 'onViewClicked'");
        view7f0b0101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView174, "method 'onViewClicked'");
        view7f0b02b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvenientServiceActivity target = this.target;
        // A second call throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTabLayout = null;
        target.recyclerView = null;
        target.titleBarLayout = null;
        target.loading = null;
        target.smartRefreshLayout = null;

        // Listeners are removed so the views no longer refer to the activity.
        view7f0b006d.setOnClickListener(null);
        view7f0b006d = null;
        view7f0b0101.setOnClickListener(null);
        view7f0b0101 = null;
        view7f0b02b2.setOnClickListener(null);
        view7f0b02b2 = null;
    }
}
