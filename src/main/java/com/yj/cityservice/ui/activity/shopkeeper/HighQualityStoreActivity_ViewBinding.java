/*
 * Finds the five views the store-list activity uses (title, list, loading layout, refresh layout
 * and title bar) and assigns them to its package-visible fields, then sets them back to null on
 * unbind. The activity reads these fields in initData, setStatusBar and refresh, so binding must
 * happen before those run.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.headfootrecycleview.RecycleViewEmpty;

import ezy.ui.layout.LoadingLayout;

/**
 * @Description: 优质店铺和热门店铺
 */

public class HighQualityStoreActivity_ViewBinding implements Unbinder {
    private HighQualityStoreActivity target;

    public HighQualityStoreActivity_ViewBinding(HighQualityStoreActivity target) {
        // Binds against the decor view, so the activity's content view must already be set for
        // these ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    public HighQualityStoreActivity_ViewBinding(HighQualityStoreActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecycleViewEmpty.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.my_lLoadinglayout, "field 'loading'", LoadingLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HighQualityStoreActivity target = this.target;
        // Since target is set to null right after this check, any second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.loading = null;
        target.swipeRefreshLayout = null;
        target.titleView = null;
    }
}
