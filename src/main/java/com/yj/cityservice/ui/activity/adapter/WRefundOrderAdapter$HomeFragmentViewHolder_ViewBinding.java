/*
 * Wires the six TextView fields of a refund-order row holder to views found by id in the row's
 * view. unbind sets those fields and the stored holder back to null, and a second unbind fails.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WRefundOrderAdapter$HomeFragmentViewHolder_ViewBinding implements Unbinder {
    private WRefundOrderAdapter.HomeFragmentViewHolder target;

    public WRefundOrderAdapter$HomeFragmentViewHolder_ViewBinding(WRefundOrderAdapter.HomeFragmentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not a
        // TextView; the quoted field name goes into that error.
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
        target.omoney = Utils.findRequiredViewAsType(source, R.id.omoney, "field 'omoney'", TextView.class);
        target.odate = Utils.findRequiredViewAsType(source, R.id.odate, "field 'odate'", TextView.class);
        target.goodType = Utils.findRequiredViewAsType(source, R.id.good_type, "field 'goodType'", TextView.class);
        target.goodCount = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'goodCount'", TextView.class);
    }

    @Override
    public void unbind() {
        WRefundOrderAdapter.HomeFragmentViewHolder target = this.target;
        // A missing target means unbind already ran, so a repeated call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderNo = null;
        target.orderStatus = null;
        target.omoney = null;
        target.odate = null;
        target.goodType = null;
        target.goodCount = null;

        // Dropping the target is what makes any later unbind call hit the check above.
        this.target = null;
    }
}
