/*
 * Connects the shop detail activity's views to its fields and sends clicks on two views to the
 * activity's single onViewClicked handler. The constructor looks up each id under the source view,
 * checks its type and stores it on the target. It also keeps the two clickable views so that
 * unbind can later detach their listeners. unbind reverses all of this and may run only once,
 * since a second call finds no target and throws.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.SaleProgressView;

public class BuGoodShopDatailsActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, and set to null there, so null means the bindings have
     * already been cleared.
     */
    private BuGoodShopDatailsActivity target;

    /**
     * Kept only so unbind can remove the click listener; for backTv this is the sole reference,
     * since the activity has no field for it.
     */
    private View immediateChangeView;
    private View backTvView;

    public BuGoodShopDatailsActivity_ViewBinding(BuGoodShopDatailsActivity target) {
        // The decor view covers the whole window, so every id is searched in the full hierarchy;
        // the content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BuGoodShopDatailsActivity_ViewBinding(final BuGoodShopDatailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, citing the quoted description,
        // if the id is missing or the view has another type; a failure midway leaves the fields
        // bound before it already assigned.
        target.shopimag = Utils.findRequiredViewAsType(source, R.id.shopimag, "field 'shopimag'", ImageView.class);
        target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", RelativeLayout.class);
        target.salesPrice = Utils.findRequiredViewAsType(source, R.id.sales_price, "field 'salesPrice'", TextView.class);
        target.shopprice = Utils.findRequiredViewAsType(source, R.id.shopprice, "field 'shopprice'", TextView.class);
        target.spv = Utils.findRequiredViewAsType(source, R.id.spv, "field 'spv'", SaleProgressView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.goodspec = Utils.findRequiredViewAsType(source, R.id.goodspec, "field 'goodspec'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
        target.htmlView = Utils.findRequiredViewAsType(source, R.id.htmlView, "field 'htmlView'", FrameLayout.class);
        target.shopDetails = Utils.findRequiredViewAsType(source, R.id.shopDetails, "field 'shopDetails'", TextView.class);
        target.alarmclock = Utils.findRequiredViewAsType(source, R.id.alarmclock, "field 'alarmclock'", ImageView.class);
        target.FlashSaleText = Utils.findRequiredViewAsType(source, R.id.Flash_saleText, "field 'FlashSaleText'", TextView.class);
        target.salesTime = Utils.findRequiredViewAsType(source, R.id.sales_time, "field 'salesTime'", TextView.class);
        // ImmediateChange needs both a field and a click handler, so it is found once as a plain
        // View, cast for the field, and the same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.ImmediateChange, "field 'ImmediateChange' and method 'onViewClicked'");
        target.ImmediateChange = Utils.castView(view, R.id.ImmediateChange, "field 'ImmediateChange'", TextView.class);
        immediateChangeView = view;
        // The debouncing listener drops a repeat click that arrives before the earlier one has
        // finished; this and backTv both call onViewClicked, which must tell them apart by the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", TextView.class);
        target.warningTvSuper = Utils.findRequiredViewAsType(source, R.id.warning_tv_super, "field 'warningTvSuper'", LinearLayout.class);
        // backTv is bound for its click only; nothing is stored on the activity.
        view = Utils.findRequiredView(source, R.id.backTv, "method 'onViewClicked'");
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and then nulling the field makes a second unbind call hit the null
        // check and throw.
        BuGoodShopDatailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopimag = null;
        target.bgView = null;
        target.salesPrice = null;
        target.shopprice = null;
        target.spv = null;
        target.tips = null;
        target.shopname = null;
        target.goodspec = null;
        target.num = null;
        target.goodsNum = null;
        target.htmlView = null;
        target.shopDetails = null;
        target.alarmclock = null;
        target.FlashSaleText = null;
        target.salesTime = null;
        target.ImmediateChange = null;
        target.warningTv = null;
        target.warningTvSuper = null;

        // Removing the listener breaks the link from the view back to the activity that the
        // anonymous listener holds through target.
        immediateChangeView.setOnClickListener(null);
        immediateChangeView = null;
        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
