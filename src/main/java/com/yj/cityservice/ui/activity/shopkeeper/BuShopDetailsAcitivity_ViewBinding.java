/*
 * Binds ten views of the shop detail activity to its fields and routes submit_tv clicks to the
 * activity's onViewClicked. unbind nulls those fields and detaches the listener, and throws if
 * called again.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class BuShopDetailsAcitivity_ViewBinding implements Unbinder {
    private BuShopDetailsAcitivity target;

    /**
     * submit_tv has no field on the activity, so this reference exists only to let unbind clear
     * its listener.
     */
    private View submitTvView;

    public BuShopDetailsAcitivity_ViewBinding(BuShopDetailsAcitivity target) {
        // Uses the whole window's decor view as the search root, so the layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BuShopDetailsAcitivity_ViewBinding(final BuShopDetailsAcitivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes this throw IllegalStateException, naming the field
        // in the message.
        target.shopimag = Utils.findRequiredViewAsType(source, R.id.shopimag, "field 'shopimag'", ImageView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
        target.shopprice = Utils.findRequiredViewAsType(source, R.id.shopprice, "field 'shopprice'", TextView.class);
        target.shopnumber = Utils.findRequiredViewAsType(source, R.id.shopnumber, "field 'shopnumber'", TextView.class);
        target.Preferential = Utils.findRequiredViewAsType(source, R.id.Preferential, "field 'Preferential'", TextView.class);
        target.shopnum = Utils.findRequiredViewAsType(source, R.id.shopnum, "field 'shopnum'", TextView.class);
        target.AmountPayable = Utils.findRequiredViewAsType(source, R.id.Amount_payable, "field 'AmountPayable'", TextView.class);
        target.addwebView = Utils.findRequiredViewAsType(source, R.id.addwebView, "field 'addwebView'", FrameLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitTvView = view;
        // Debounced so that a quick double tap on submit_tv reaches onViewClicked once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuShopDetailsAcitivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopimag = null;
        target.shopname = null;
        target.shopspec = null;
        target.shopprice = null;
        target.shopnumber = null;
        target.Preferential = null;
        target.shopnum = null;
        target.AmountPayable = null;
        target.addwebView = null;
        target.titleView = null;

        // Clearing the listener drops the captured reference to the activity held by the anonymous
        // class.
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
