/*
 * Connects the goods-detail screen's views to fields on the activity and routes their clicks to
 * the activity's handlers, then undoes both in unbind. The constructor looks up each view by
 * resource id under a root view, casts it to the widget type the activity expects, and stores it
 * on the target. For each clickable row it also keeps the raw view in a private field and attaches
 * a ButterKnife debouncing listener that calls back into the activity. unbind nulls the activity's
 * fields, then uses the private references to detach every listener, and may run only once per
 * instance.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yj.cityservice.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep the returned instance and call unbind
 * when the views should be released.
 */
public class WGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is also how a second
   * unbind call is detected.
   */
  private WGoodsDetailActivity target;

  /**
   * These private view references exist only so unbind can remove listeners: unbind nulls the
   * activity's fields before detaching, so it could not reach the views through them.
   */
  private View idRightBtuClick;
  private View simpleDraweeViewClick;
  private View changeLyClick;
  private View goodsupplierRLClick;
  private View goodsclassifyRLClick;
  private View goodsbrandClick;
  private View goodsnameRLClick;
  private View goodsbarRLClick;
  private View goodscodeRLClick;
  private View goodsunitRLClick;
  private View goodsnormsRLClick;
  private View goodsExplainRLClick;
  private View goodsAddressRLClick;
  private View goodsdetailRLClick;
  private View submitClick;
  private View gotoSalesRLClick;
  private View giveNumRlClick;
  private View bigUnitRlClick;
  private View bigPriceRlClick;
  private View samllNumRlClick;
  private View giveMsgRlClick;
  private View buyNumRlClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the activity's content view must already be set or the required lookups fail.
   */
  public WGoodsDetailActivity_ViewBinding(WGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not under source or the view is not of the requested
   * class. In that case the constructor stops part-way and the fields assigned before the failure
   * stay set on the target.
   */
  public WGoodsDetailActivity_ViewBinding(final WGoodsDetailActivity target, View source) {
    this.target = target;

    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One local is reused for every clickable view, carrying it from lookup through the cast, the
    // private reference and the listener.
    View view;
    // The plain lookup plus castView is used instead of findRequiredViewAsType because the uncast
    // View is also needed for the listener field; the description names both the field and the
    // handler so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.id_right_btu, "field 'idRightBtu' and method 'onViewClicked'");
    target.idRightBtu = Utils.castView(view, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    idRightBtuClick = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable row forwards to this same onViewClicked, so the activity has to tell
        // rows apart by the clicked view's id; adding a row here means adding a case there.
        target.onViewClicked(clickedView);
      }
    });
    // The title bar container is bound as a field only, with no click handling.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    // The image view is a Fresco SimpleDraweeView and is clickable like the detail rows; the cast
    // fails if the layout declares a different widget for this id.
    view = Utils.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView' and method 'onViewClicked'");
    target.simpleDraweeView = Utils.castView(view, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    simpleDraweeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The price, quantity and inventory text views from here on are display-only and bound without
    // listeners.
    target.chengbenpriceTx = Utils.findRequiredViewAsType(source, R.id.chengbenpriceTx, "field 'chengbenpriceTx'", TextView.class);
    target.goodspriceTx = Utils.findRequiredViewAsType(source, R.id.goodspriceTx, "field 'goodspriceTx'", TextView.class);
    target.itemMinNum = Utils.findRequiredViewAsType(source, R.id.item_min_num, "field 'itemMinNum'", TextView.class);
    target.itemMaxNum = Utils.findRequiredViewAsType(source, R.id.item_max_num, "field 'itemMaxNum'", TextView.class);
    target.goodinventoryTx = Utils.findRequiredViewAsType(source, R.id.goodinventoryTx, "field 'goodinventoryTx'", TextView.class);
    target.stopitemsum = Utils.findRequiredViewAsType(source, R.id.stopitemsum, "field 'stopitemsum'", TextView.class);
    target.minGoodinventoryTx = Utils.findRequiredViewAsType(source, R.id.min_goodinventoryTx, "field 'minGoodinventoryTx'", TextView.class);
    target.maxGoodinventoryTx = Utils.findRequiredViewAsType(source, R.id.max_goodinventoryTx, "field 'maxGoodinventoryTx'", TextView.class);
    // The cast type must match the widget in the layout; here the container is a ConstraintLayout,
    // unlike the RelativeLayout rows below.
    view = Utils.findRequiredView(source, R.id.changeLy, "field 'changeLy' and method 'onViewClicked'");
    target.changeLy = Utils.castView(view, R.id.changeLy, "field 'changeLy'", ConstraintLayout.class);
    changeLyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two check boxes are bound as fields only; no listener is attached here, so any reaction
    // to their checked state lives in the activity.
    target.addHotindex = Utils.findRequiredViewAsType(source, R.id.add_hotindex, "field 'addHotindex'", CheckBox.class);
    target.addStopsale = Utils.findRequiredViewAsType(source, R.id.add_stopsale, "field 'addStopsale'", CheckBox.class);
    // From here most items come in pairs: a text view that shows a value, then the RelativeLayout
    // row around it that takes the click.
    target.goodsupplierTx = Utils.findRequiredViewAsType(source, R.id.goodsupplier_Tx, "field 'goodsupplierTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsupplierRL, "field 'goodsupplierRL' and method 'onViewClicked'");
    target.goodsupplierRL = Utils.castView(view, R.id.goodsupplierRL, "field 'goodsupplierRL'", RelativeLayout.class);
    goodsupplierRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsclassifyTx = Utils.findRequiredViewAsType(source, R.id.goodsclassify_Tx, "field 'goodsclassifyTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsclassifyRL, "field 'goodsclassifyRL' and method 'onViewClicked'");
    target.goodsclassifyRL = Utils.castView(view, R.id.goodsclassifyRL, "field 'goodsclassifyRL'", RelativeLayout.class);
    goodsclassifyRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This row's field has no RL suffix, but it follows the same pattern, and its private
    // reference is goodsbrandClick.
    target.goodscbrandTv = Utils.findRequiredViewAsType(source, R.id.goodscbrand_tv, "field 'goodscbrandTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsbrand, "field 'goodsbrand' and method 'onViewClicked'");
    target.goodsbrand = Utils.castView(view, R.id.goodsbrand, "field 'goodsbrand'", RelativeLayout.class);
    goodsbrandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Field and id names are used exactly as they are spelled in the activity and the layout;
    // renaming one side without the other breaks the lookup or the build.
    target.goodsnaneTx = Utils.findRequiredViewAsType(source, R.id.goodsnane_Tx, "field 'goodsnaneTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsnameRL, "field 'goodsnameRL' and method 'onViewClicked'");
    target.goodsnameRL = Utils.castView(view, R.id.goodsnameRL, "field 'goodsnameRL'", RelativeLayout.class);
    goodsnameRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsbarTx = Utils.findRequiredViewAsType(source, R.id.goodsbar_Tx, "field 'goodsbarTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsbarRL, "field 'goodsbarRL' and method 'onViewClicked'");
    target.goodsbarRL = Utils.castView(view, R.id.goodsbarRL, "field 'goodsbarRL'", RelativeLayout.class);
    goodsbarRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text view id and the row id are spelled differently from each other; both must exist in
    // the layout as written.
    target.goodsodeTx = Utils.findRequiredViewAsType(source, R.id.goodsode_Tx, "field 'goodsodeTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodscodeRL, "field 'goodscodeRL' and method 'onViewClicked'");
    target.goodscodeRL = Utils.castView(view, R.id.goodscodeRL, "field 'goodscodeRL'", RelativeLayout.class);
    goodscodeRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsunitTx = Utils.findRequiredViewAsType(source, R.id.goodsunit_Tx, "field 'goodsunitTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsunitRL, "field 'goodsunitRL' and method 'onViewClicked'");
    target.goodsunitRL = Utils.castView(view, R.id.goodsunitRL, "field 'goodsunitRL'", RelativeLayout.class);
    goodsunitRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsnormsTx = Utils.findRequiredViewAsType(source, R.id.goodsnorms_Tx, "field 'goodsnormsTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsnormsRL, "field 'goodsnormsRL' and method 'onViewClicked'");
    target.goodsnormsRL = Utils.castView(view, R.id.goodsnormsRL, "field 'goodsnormsRL'", RelativeLayout.class);
    goodsnormsRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodExplainTx = Utils.findRequiredViewAsType(source, R.id.goodExplain_Tx, "field 'goodExplainTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsExplainRL, "field 'goodsExplainRL' and method 'onViewClicked'");
    target.goodsExplainRL = Utils.castView(view, R.id.goodsExplainRL, "field 'goodsExplainRL'", RelativeLayout.class);
    goodsExplainRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodAddressTx = Utils.findRequiredViewAsType(source, R.id.goodAddress_Tx, "field 'goodAddressTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsAddressRL, "field 'goodsAddressRL' and method 'onViewClicked'");
    target.goodsAddressRL = Utils.castView(view, R.id.goodsAddressRL, "field 'goodsAddressRL'", RelativeLayout.class);
    goodsAddressRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the labelled detail rows before the submit button.
    target.goodsdetaailTx = Utils.findRequiredViewAsType(source, R.id.goodsdetaail_Tx, "field 'goodsdetaailTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsdetailRL, "field 'goodsdetailRL' and method 'onViewClicked'");
    target.goodsdetailRL = Utils.castView(view, R.id.goodsdetailRL, "field 'goodsdetailRL'", RelativeLayout.class);
    goodsdetailRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit card has two handlers, so the description lists the field and both methods for a
    // missing-id error.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit', method 'onViewClicked', and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", CardView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked runs first and submit second within one click, so whatever onViewClicked
        // changes for this id is already in place when submit runs; if onViewClicked throws,
        // submit is skipped.
        target.onViewClicked(clickedView);
        target.submit();
      }
    });
    // The rows from here on cover sale settings and follow the same text view and clickable row
    // pattern.
    target.gotoSalesTV = Utils.findRequiredViewAsType(source, R.id.goto_salesTV, "field 'gotoSalesTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_salesRL, "field 'gotoSalesRL' and method 'onViewClicked'");
    target.gotoSalesRL = Utils.castView(view, R.id.goto_salesRL, "field 'gotoSalesRL'", RelativeLayout.class);
    gotoSalesRLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The retail price text view is display-only and has no row listener.
    target.retailPrice = Utils.findRequiredViewAsType(source, R.id.retail_price, "field 'retailPrice'", TextView.class);
    target.giveNumTv = Utils.findRequiredViewAsType(source, R.id.give_numTv, "field 'giveNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.give_numRl, "field 'giveNumRl' and method 'onViewClicked'");
    target.giveNumRl = Utils.castView(view, R.id.give_numRl, "field 'giveNumRl'", RelativeLayout.class);
    giveNumRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bigUnitTv = Utils.findRequiredViewAsType(source, R.id.big_unitTv, "field 'bigUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.big_unitRl, "field 'bigUnitRl' and method 'onViewClicked'");
    target.bigUnitRl = Utils.castView(view, R.id.big_unitRl, "field 'bigUnitRl'", RelativeLayout.class);
    bigUnitRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bigPriceTv = Utils.findRequiredViewAsType(source, R.id.big_priceTv, "field 'bigPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.big_priceRl, "field 'bigPriceRl' and method 'onViewClicked'");
    target.bigPriceRl = Utils.castView(view, R.id.big_priceRl, "field 'bigPriceRl'", RelativeLayout.class);
    bigPriceRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.smallNumTv = Utils.findRequiredViewAsType(source, R.id.small_numTv, "field 'smallNumTv'", TextView.class);
    // The text view id uses one spelling and the row id another; both must be present under those
    // exact names.
    view = Utils.findRequiredView(source, R.id.samll_numRl, "field 'samllNumRl' and method 'onViewClicked'");
    target.samllNumRl = Utils.castView(view, R.id.samll_numRl, "field 'samllNumRl'", RelativeLayout.class);
    samllNumRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.giveMsgTv = Utils.findRequiredViewAsType(source, R.id.give_msgTv, "field 'giveMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.give_msgRl, "field 'giveMsgRl' and method 'onViewClicked'");
    target.giveMsgRl = Utils.castView(view, R.id.give_msgRl, "field 'giveMsgRl'", RelativeLayout.class);
    giveMsgRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_numTv, "field 'buyNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_numRl, "field 'buyNumRl' and method 'onViewClicked'");
    target.buyNumRl = Utils.castView(view, R.id.buy_numRl, "field 'buyNumRl'", RelativeLayout.class);
    buyNumRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The suggested price text view is the last binding and is display-only.
    target.suggestPrice = Utils.findRequiredViewAsType(source, R.id.suggest_price, "field 'suggestPrice'", TextView.class);
  }

  /**
   * Releases everything the constructor set up; it must be called at most once for this instance.
   */
  @Override
  public void unbind() {
    WGoodsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other work, so the instance counts as unbound even if a
    // later step throws.
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity no longer holds its views;
    // activity code that reads these fields after unbind gets null.
    target.forewadImg = null;
    target.title = null;
    target.idRightBtu = null;
    target.titleView = null;
    target.simpleDraweeView = null;
    target.chengbenpriceTx = null;
    target.goodspriceTx = null;
    target.itemMinNum = null;
    target.itemMaxNum = null;
    target.goodinventoryTx = null;
    target.stopitemsum = null;
    target.minGoodinventoryTx = null;
    target.maxGoodinventoryTx = null;
    target.changeLy = null;
    target.addHotindex = null;
    target.addStopsale = null;
    target.goodsupplierTx = null;
    target.goodsupplierRL = null;
    target.goodsclassifyTx = null;
    target.goodsclassifyRL = null;
    target.goodscbrandTv = null;
    target.goodsbrand = null;
    target.nameTv = null;
    target.goodsnaneTx = null;
    target.goodsnameRL = null;
    target.goodsbarTx = null;
    target.goodsbarRL = null;
    target.goodsodeTx = null;
    target.goodscodeRL = null;
    target.goodsunitTx = null;
    target.goodsunitRL = null;
    target.goodsnormsTx = null;
    target.goodsnormsRL = null;
    target.goodExplainTx = null;
    target.goodsExplainRL = null;
    target.goodAddressTx = null;
    target.goodsAddressRL = null;
    target.goodsdetaailTx = null;
    target.goodsdetailRL = null;
    target.submit = null;
    target.gotoSalesTV = null;
    target.gotoSalesRL = null;
    target.retailPrice = null;
    target.giveNumTv = null;
    target.giveNumRl = null;
    target.bigUnitTv = null;
    target.bigUnitRl = null;
    target.bigPriceTv = null;
    target.bigPriceRl = null;
    target.smallNumTv = null;
    target.samllNumRl = null;
    target.giveMsgTv = null;
    target.giveMsgRl = null;
    target.buyNumTv = null;
    target.buyNumRl = null;
    target.suggestPrice = null;

    // Each listener is an anonymous class that captures the activity, so removing it drops the
    // view's reference back to the activity; the private field is then cleared too.
    idRightBtuClick.setOnClickListener(null);
    idRightBtuClick = null;
    simpleDraweeViewClick.setOnClickListener(null);
    simpleDraweeViewClick = null;
    changeLyClick.setOnClickListener(null);
    changeLyClick = null;
    goodsupplierRLClick.setOnClickListener(null);
    goodsupplierRLClick = null;
    goodsclassifyRLClick.setOnClickListener(null);
    goodsclassifyRLClick = null;
    goodsbrandClick.setOnClickListener(null);
    goodsbrandClick = null;
    goodsnameRLClick.setOnClickListener(null);
    goodsnameRLClick = null;
    goodsbarRLClick.setOnClickListener(null);
    goodsbarRLClick = null;
    goodscodeRLClick.setOnClickListener(null);
    goodscodeRLClick = null;
    goodsunitRLClick.setOnClickListener(null);
    goodsunitRLClick = null;
    goodsnormsRLClick.setOnClickListener(null);
    goodsnormsRLClick = null;
    goodsExplainRLClick.setOnClickListener(null);
    goodsExplainRLClick = null;
    goodsAddressRLClick.setOnClickListener(null);
    goodsAddressRLClick = null;
    goodsdetailRLClick.setOnClickListener(null);
    goodsdetailRLClick = null;
    // The submit view has a single listener that runs both handlers, so this one call removes
    // both.
    submitClick.setOnClickListener(null);
    submitClick = null;
    gotoSalesRLClick.setOnClickListener(null);
    gotoSalesRLClick = null;
    giveNumRlClick.setOnClickListener(null);
    giveNumRlClick = null;
    bigUnitRlClick.setOnClickListener(null);
    bigUnitRlClick = null;
    bigPriceRlClick.setOnClickListener(null);
    bigPriceRlClick = null;
    samllNumRlClick.setOnClickListener(null);
    samllNumRlClick = null;
    giveMsgRlClick.setOnClickListener(null);
    giveMsgRlClick = null;
    // The last detach; after it this instance holds no view or activity references.
    buyNumRlClick.setOnClickListener(null);
    buyNumRlClick = null;
  }
}
