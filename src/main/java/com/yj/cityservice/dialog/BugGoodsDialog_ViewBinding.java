/*
 * Connects a BugGoodsDialog to the views under a root view. The constructor finds each required
 * view by id, stores it in the dialog's matching field, and gives seven of them a click listener
 * that forwards to the dialog's onViewClicked. It keeps its own references to those seven views so
 * that unbind can detach their listeners. The expected order is construct once, then unbind once;
 * a second unbind throws.
 */
package com.yj.cityservice.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class BugGoodsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind runs; a null value marks the bindings as already cleared.
     */
    private BugGoodsDialog target;

    /**
     * These seven fields keep each view that received a click listener, so that unbind can remove
     * the listener. Three of them (exit_imag, addNumber, minus) are held only here and never
     * stored on the dialog.
     */
    private View view2131296702;
    private View view2131298325;
    private View view2131298321;
    private View view2131296450;
    private View view2131296909;
    private View view2131296356;
    private View view2131297369;

    /**
     * Every id looked up here must exist under source; a required lookup fails if the view is
     * missing, and the quoted description names the field or method it was needed for.
     */
    public BugGoodsDialog_ViewBinding(final BugGoodsDialog target, View source) {
        this.target = target;

        View view;
        target.shapname = Utils.findRequiredViewAsType(source, R.id.shapname, "field 'shapname'", TextView.class);
        target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
        target.shopStock = Utils.findRequiredViewAsType(source, R.id.shopStock, "field 'shopStock'", TextView.class);
        target.specialNote = Utils.findRequiredViewAsType(source, R.id.special_note, "field 'specialNote'", TextView.class);
        target.warningTv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warningTv'", TextView.class);
        target.warningTvSuper = Utils.findRequiredViewAsType(source, R.id.warning_tv_super, "field 'warningTvSuper'", LinearLayout.class);
        // The view is found once as a plain View and then cast, so the same instance fills countEt
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.count_et, "field 'countEt' and method 'onViewClicked'");
        target.countEt = Utils.castView(view, R.id.count_et, "field 'countEt'", EditText.class);
        view2131296702 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a fast double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven listeners call the same onViewClicked, so the dialog must tell the
                // controls apart by the id of the clicked view.
                target.onViewClicked(clicked);
            }
        });
        target.goodtips = Utils.findRequiredViewAsType(source, R.id.goodtips, "field 'goodtips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type_two, "field 'typeTwo' and method 'onViewClicked'");
        target.typeTwo = Utils.castView(view, R.id.type_two, "field 'typeTwo'", TextView.class);
        view2131298325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.type_one, "field 'typeOne' and method 'onViewClicked'");
        target.typeOne = Utils.castView(view, R.id.type_one, "field 'typeOne'", TextView.class);
        view2131298321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shopprice = Utils.findRequiredViewAsType(source, R.id.shopprice, "field 'shopprice'", TextView.class);
        target.goodsImag = Utils.findRequiredViewAsType(source, R.id.goods_imag, "field 'goodsImag'", ImageView.class);
        target.shopSplit = Utils.findRequiredViewAsType(source, R.id.shopSplit, "field 'shopSplit'", TextView.class);
        target.ConversionTv = Utils.findRequiredViewAsType(source, R.id.Conversion_tv, "field 'ConversionTv'", TextView.class);
        target.givemsgTv = Utils.findRequiredViewAsType(source, R.id.givemsg_tv, "field 'givemsgTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.bayGoodsCar, "field 'bayGoodsCar' and method 'onViewClicked'");
        target.bayGoodsCar = Utils.castView(view, R.id.bayGoodsCar, "field 'bayGoodsCar'", TextView.class);
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // exit_imag has no field on the dialog, so the lookup's description names only the method;
        // just the listener is bound.
        view = Utils.findRequiredView(source, R.id.exit_imag, "method 'onViewClicked'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // addNumber and minus below are bound the same way, with a listener but no dialog field.
        view = Utils.findRequiredView(source, R.id.addNumber, "method 'onViewClicked'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and then nulling the field means a second unbind call hits
        // the null check and throws, instead of clearing views that were already released.
        BugGoodsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields drops its references to the views once the bindings are
        // cleared.
        target.shapname = null;
        target.shopspec = null;
        target.shopStock = null;
        target.specialNote = null;
        target.warningTv = null;
        target.warningTvSuper = null;
        target.countEt = null;
        target.goodtips = null;
        target.typeTwo = null;
        target.typeOne = null;
        target.shopprice = null;
        target.goodsImag = null;
        target.shopSplit = null;
        target.ConversionTv = null;
        target.givemsgTv = null;
        target.progressBar = null;
        target.bayGoodsCar = null;

        // Each listener is removed before the stored reference is cleared, because the reference
        // is the only way to reach that view. After this point, clicks on these views no longer
        // call back into the dialog.
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131298325.setOnClickListener(null);
        view2131298325 = null;
        view2131298321.setOnClickListener(null);
        view2131298321 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
    }
}
