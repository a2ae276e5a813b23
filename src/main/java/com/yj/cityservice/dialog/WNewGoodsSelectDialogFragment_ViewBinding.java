/*
 * Wires a new-goods selection dialog fragment to its layout through ButterKnife. The fragment's
 * list, refresh, title, loading, mask and input fields are filled from the source view. Taps on
 * the finish and select views go to the fragment's single onViewClicked. The binding keeps the
 * target and both clickable views so that unbind can null the fragment's fields and detach both
 * listeners. A second unbind throws.
 */
package com.yj.cityservice.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;

import ezy.ui.layout.LoadingLayout;

public class WNewGoodsSelectDialogFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses its null value to detect a
     * repeated call.
     */
    private WNewGoodsSelectDialogFragment target;

    /**
     * Held only so unbind can remove the listener; the fragment never gets this view.
     */
    private View finishTv;
    private View selectTv;

    public WNewGoodsSelectDialogFragment_ViewBinding(final WNewGoodsSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class stops binding with an exception that quotes the
        // field description.
        target.goodsRecy = Utils.findRequiredViewAsType(source, R.id.goods_recy, "field 'goodsRecy'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.translucentMask = Utils.findRequiredView(source, R.id.translucent_mask, "field 'translucentMask'");
        target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_Et, "field 'valueEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
        finishTv = view;
        // Rapid repeat taps collapse into one doClick, so the handler does not run twice for one
        // gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_tv, "method 'onViewClicked'");
        selectTv = view;
        // Uses the same handler as the finish view; onViewClicked has to branch on v's id to act
        // on a selection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WNewGoodsSelectDialogFragment target = this.target;
        // Rejects a repeated unbind, which would otherwise call setOnClickListener on views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsRecy = null;
        target.smartRefreshLayout = null;
        target.titleView = null;
        target.loading = null;
        target.translucentMask = null;
        target.valueEt = null;

        // Removing the listener ends the listener's hold on the fragment after unbind.
        finishTv.setOnClickListener(null);
        finishTv = null;
        selectTv.setOnClickListener(null);
        selectTv = null;
    }
}
