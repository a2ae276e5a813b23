/*
 * Connects RetailGoodsCardActivity's annotated fields and its onViewClicked handler to the views
 * of the layout. The constructor finds each required view by id in source and casts it to the
 * field's type. For the four clickable ids (manage_tv, is_all_check, submit_tv, left) it installs
 * a DebouncingOnClickListener that forwards the click to onViewClicked, and it keeps those views
 * in fields. unbind clears the target's fields and removes those listeners, and it may run only
 * once.
 */
package com.yj.cityservice.retail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class RetailGoodsCardActivity_ViewBinding implements Unbinder {
    private RetailGoodsCardActivity target;

    private View view2131297338;
    private View view2131297214;
    private View view2131297906;
    private View view2131296925;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view has been set. Otherwise the required views are not found.
     */
    public RetailGoodsCardActivity_ViewBinding(RetailGoodsCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RetailGoodsCardActivity_ViewBinding(final RetailGoodsCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the quoted description, if the id is
        // absent from source. This is why a layout missing any bound id fails right away at bind
        // time.
        view = Utils.findRequiredView(source, R.id.manage_tv, "field 'manageTv' and method 'onViewClicked'");
        target.manageTv = Utils.castView(view, R.id.manage_tv, "field 'manageTv'", ImageView.class);
        view2131297338 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.is_all_check, "field 'isAllCheck' and method 'onViewClicked'");
        target.isAllCheck = Utils.castView(view, R.id.is_all_check, "field 'isAllCheck'", CheckBox.class);
        view2131297214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
        view2131297906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // left has no field on the activity. It is looked up only so that its click can be
        // forwarded.
        view = Utils.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view2131296925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RetailGoodsCardActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manageTv = null;
        target.titleBarLayout = null;
        target.recyclerView = null;
        target.isAllCheck = null;
        target.totalPrice = null;
        target.submitTv = null;
        target.loading = null;

        // Removing the listeners stops the views from keeping a reference to the finished activity
        // through the anonymous classes.
        view2131297338.setOnClickListener(null);
        view2131297338 = null;
        view2131297214.setOnClickListener(null);
        view2131297214 = null;
        view2131297906.setOnClickListener(null);
        view2131297906 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
    }
}
