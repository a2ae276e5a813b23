/*
 * Connects a goods detail screen's view fields to the views in its layout and forwards taps on
 * three of them to the screen's click handler. The constructor looks up each view by resource id
 * under a root view, assigns it to the matching field on the target, and attaches click listeners
 * to the back, maek_re and add views. Call unbind once when the views are no longer needed: it
 * clears every field and detaches the listeners, and a second call throws.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * Holds the bound screen and the clickable views between construction and unbind, so unbind can
 * undo exactly what the constructor set up.
 */
public class SGoodsDetailActivity_ViewBinding implements Unbinder {
    private SGoodsDetailActivity target;
    /**
     * These three fields keep the back, maek_re and add views, so that unbind can remove their
     * click listeners without looking the views up again.
     */
    private View view7f0900af;
    private View view7f090438;
    private View view7f090061;

    public SGoodsDetailActivity_ViewBinding(SGoodsDetailActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the screen's whole
        // view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public SGoodsDetailActivity_ViewBinding(final SGoodsDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under the root or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.shopimag = Utils.findRequiredViewAsType(source, R.id.shopimag, "field 'shopimag'", ImageView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.goodspecTv = Utils.findRequiredViewAsType(source, R.id.goodspec_tv, "field 'goodspecTv'", TextView.class);
        target.classifyName = Utils.findRequiredViewAsType(source, R.id.classify_name, "field 'classifyName'", TextView.class);
        target.industryName = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'industryName'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
        target.shoppricePack = Utils.findRequiredViewAsType(source, R.id.shopprice_pack, "field 'shoppricePack'", TextView.class);
        target.shopprice = Utils.findRequiredViewAsType(source, R.id.shopprice, "field 'shopprice'", TextView.class);
        target.shopSplit = Utils.findRequiredViewAsType(source, R.id.shopSplit, "field 'shopSplit'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", TextView.class);
        target.warningTvSuper = Utils.findRequiredViewAsType(source, R.id.warning_tv_super, "field 'warningTvSuper'", LinearLayout.class);
        target.shopDetails = Utils.findRequiredViewAsType(source, R.id.shopDetails, "field 'shopDetails'", TextView.class);
        target.htmlview = Utils.findRequiredViewAsType(source, R.id.htmlview, "field 'htmlview'", ConstraintLayout.class);
        target.promotionPrice = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotionPrice'", TextView.class);
        target.shopStock = Utils.findRequiredViewAsType(source, R.id.shop_stock, "field 'shopStock'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        View view;
        // Clickable views are found as plain views first, then cast for the field, so the same
        // reference can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", ImageView.class);
        view7f0900af = view;
        // The debouncing listener drops repeated taps that come in quick succession, so one tap
        // does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the tapped view to the same onViewClicked, which must
                // tell them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.maekImag = Utils.findRequiredViewAsType(source, R.id.maek_imag, "field 'maekImag'", ImageView.class);
        target.maek = Utils.findRequiredViewAsType(source, R.id.maek, "field 'maek'", TextView.class);
        // The maek_re container is the tap target here, not the maek image or text inside it.
        view = Utils.findRequiredView(source, R.id.maek_re, "field 'maekRe' and method 'onViewClicked'");
        target.maekRe = Utils.castView(view, R.id.maek_re, "field 'maekRe'", LinearLayout.class);
        view7f090438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
        view7f090061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.largessTv = Utils.findRequiredViewAsType(source, R.id.largess_tv, "field 'largessTv'", TextView.class);
        target.largessParent = Utils.findRequiredViewAsType(source, R.id.largess_parent, "field 'largessParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SGoodsDetailActivity target = this.target;
        // The target is nulled just below, so a second unbind fails here rather than clearing
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the screen no longer holds references to its views after
        // unbinding.
        target.shopimag = null;
        target.tipsTv = null;
        target.shopname = null;
        target.goodspecTv = null;
        target.classifyName = null;
        target.industryName = null;
        target.goodsNum = null;
        target.shoppricePack = null;
        target.shopprice = null;
        target.shopSplit = null;
        target.warningTv = null;
        target.warningTvSuper = null;
        target.shopDetails = null;
        target.htmlview = null;
        target.promotionPrice = null;
        target.shopStock = null;
        target.scrollView = null;
        target.backTv = null;
        target.maekImag = null;
        target.maek = null;
        target.maekRe = null;
        target.add = null;
        target.bottomLayout = null;
        target.largessTv = null;
        target.largessParent = null;

        // The listeners hold the target, so removing them stops the views from keeping the screen
        // reachable after unbind.
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f090438.setOnClickListener(null);
        view7f090438 = null;
        view7f090061.setOnClickListener(null);
        view7f090061 = null;
    }
}
