/*
 * Connects the activity's views and back-button click to its fields. The constructor looks up each
 * required view in the source view, the window's decor view by default, and assigns the matching
 * field. It also attaches a debounced click handler to back_img. unbind clears the fields and that
 * listener, and can run only once.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class ServiceRobGoodsHomeActivity_ViewBinding implements Unbinder {
    private ServiceRobGoodsHomeActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View view2131296432;

    public ServiceRobGoodsHomeActivity_ViewBinding(ServiceRobGoodsHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceRobGoodsHomeActivity_ViewBinding(final ServiceRobGoodsHomeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if a view is missing or has the wrong type, naming the field in the message.
        target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
        target.robHomeTab = Utils.findRequiredViewAsType(source, R.id.rob_home_tab, "field 'robHomeTab'", TabLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
        target.timeTabLayout = Utils.findRequiredViewAsType(source, R.id.time_tab_layout, "field 'timeTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        view2131296432 = view;
        // Ignores repeated clicks that arrive before the listener resets, then calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceRobGoodsHomeActivity target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRv = null;
        target.robHomeTab = null;
        target.loading = null;
        target.titleBarLayout = null;
        target.timeTabLayout = null;

        view2131296432.setOnClickListener(null);
        view2131296432 = null;
    }
}
