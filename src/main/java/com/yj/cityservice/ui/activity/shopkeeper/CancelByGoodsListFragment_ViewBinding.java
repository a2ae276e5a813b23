/*
 * Binds the fragment's list, refresh layout and loading layout fields to views found under the
 * given root. It has no click handlers, so unbind only nulls the three fields.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class CancelByGoodsListFragment_ViewBinding implements Unbinder {
    private CancelByGoodsListFragment target;

    /**
     * Only the two-argument form exists, so the caller must pass the inflated root that holds
     * these ids.
     */
    public CancelByGoodsListFragment_ViewBinding(CancelByGoodsListFragment target, View source) {
        this.target = target;

        // Throws if any of the three ids is absent or has a different view type.
        target.cancelListRv = Utils.findRequiredViewAsType(source, R.id.cancelList_rv, "field 'cancelListRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CancelByGoodsListFragment target = this.target;
        // Guards against a second unbind, which would otherwise silently null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelListRv = null;
        target.smartRefreshLayout = null;
        target.loading = null;
    }
}
