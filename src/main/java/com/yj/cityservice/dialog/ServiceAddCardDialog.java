/*
 * Shows a bottom-sheet dialog for adding one goods item to the cart. It reads a
 * ServiceStoreShop.DataBean from its arguments, fills in image, name, price, stock and unit, and
 * lets the user pick a spec and a quantity. For goods with spec groups, specIds holds the choice
 * made in each group. getSkuId joins those choices into a sku key, and setSpecData matches the key
 * against the spec list. setSpecData then sets specId, stock, unit, buy limits and quantity, and
 * has setShopSpec put the chosen value names before the title. The plus and minus buttons keep the
 * quantity within those limits, and submit posts an EventMassg on EventBus before closing.
 */
package com.yj.cityservice.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.ShoppingSelectView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 说明：加入购物车
 */
public class ServiceAddCardDialog extends BaseDialogFragment2 {

    /**
     * Close icon; its click has no case of its own in onViewClicked and falls to the default
     * branch.
     */
    @BindView(R.id.finish_dialog_img)
    ImageView finishDialogImg;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.shop_spec)
    TextView shopSpec;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shoppingSelectView)
    ShoppingSelectView shoppingSelectView;
    @BindView(R.id.shop_number)
    TextView shopNumTv;
    @BindView(R.id.shop_stock_num_tv)
    TextView shopStockNumTv;
    @BindView(R.id.shop_line_price)
    TextView shopLinePrice;
    /**
     * Shows the minimum and maximum buy counts of a rush-priced spec, and is emptied when a spec
     * without a rush price is matched.
     */
    @BindView(R.id.limit_tips_tv)
    TextView limitTipsTv;
    private ServiceStoreShop.DataBean bean;
    /**
     * Maps each spec group id to the value id currently chosen in that group; getSpecId seeds it
     * and the picker callback updates it.
     */
    private SparseIntArray specIds = new SparseIntArray();
    /**
     * Id of the spec matched last, sent with the submit event.
     */
    private int specId;
    /**
     * Quantity to add; starts at 1 and is reset to a rush spec's minimum by setSpecData.
     */
    private int count = 1;
    /**
     * Picks the event code on submit: 0 gives code 2, any other value gives 99; it stays 0 when
     * the arguments carry no type.
     */
    private int type = 0;
    private int stockNumber;//库存数量
    /**
     * Upper bound for the plus button; 0 means the spec sets no limit, so the stock bounds the
     * quantity instead.
     */
    private int maxNum;
    /**
     * Lower bound for the minus button; 0 means the floor is 1.
     */
    private int minNum;
    private String shopUnit;
    private double goodPrice = 0;

    /**
     * With no "type" in the bundle, initData reads 0 and submit posts code 2.
     */
    public static ServiceAddCardDialog newInstance(ServiceStoreShop.DataBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        ServiceAddCardDialog fragment = new ServiceAddCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the type beside the bean; any non-zero value makes submit post code 99.
     */
    public static ServiceAddCardDialog newInstance(ServiceStoreShop.DataBean bean, int type) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("type", type);
        ServiceAddCardDialog fragment = new ServiceAddCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_addcard_dialogview;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            bean = getArguments().getParcelable("bean");
            type = getArguments().getInt("type");
        }
        // Loads only the first image URL, so the bean must have at least one image.
        Glide.with(mActivity).load(bean.getImgs().get(0).getImgurl()).into(shopImg);
        shopNumTv.setText(String.valueOf(count));
        shopName.setText(bean.getName());
        // Spec type 2 takes the picker path. Any other value uses only the first spec entry, and
        // maxNum and minNum stay 0, so the quantity runs from 1 up to that entry's stock.
        if (bean.getSpec_type() == 2) {
            // Seeds the first value of each group as the default and shows the matching spec
            // before the listener and the picker's data are set.
            getSpecId();
            shoppingSelectView.setOnSelectedListener(new ShoppingSelectView.OnSelectedListener() {
                @Override
                public void onSelected(int id, int vid) {
                    // Replaces the choice for group id and re-matches the spec; with groups 10 and
                    // 11 set to 101 and 205, the key looked up is "101_205".
                    specIds.put(id, vid);
                    setSpecData(getSkuId());
                }
            });
            shoppingSelectView.setData(bean.getSpeclist());
        } else {
            specId = bean.getSpec().get(0).getId();
            stockNumber = bean.getSpec().get(0).getStock_num();
            shopUnit = bean.getSpec().get(0).getGoods_unit();
            // The price is shown by the same rule as a matched spec's in setSpecData.
            ServiceStoreShop.DataBean.SpecBean first = bean.getSpec().get(0);
            // Only the exact text "0" means there is no rush price.
            if (!first.getPrice().equals("0")) {
                TextViewUtils.setLessen(shopPrice, String.format("抢购价¥%s/%s", first.getPrice(), first.getGoods_unit()), 0.8f, 0, 4);
            } else if (Double.parseDouble(first.getLine_price()) > 0) {
                shopPrice.setText(setPrice(first.getLine_price()));
                shopLinePrice.setText(String.format("¥%s", first.getGoods_price()));
                shopLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                shopPrice.setText(setPrice(first.getGoods_price()));
            }
            shopSpec.setText(bean.getSpec().get(0).getGoods_unit());
            shopStockNumTv.setText(String.format("库存%s%s", bean.getSpec().get(0).getStock_num(), bean.getSpec().get(0).getGoods_unit()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置外部是否可关闭
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Height is 60% of the screen, for example 1152 px on a screen 1920 px tall.
        lp.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.6f); //高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        window.setAttributes(lp);
        // These last two calls decide the outcome: neither back nor a touch outside closes this
        // dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * The close icon reaches the default branch, which posts an EventMassg built from 4 and 0 and
     * then dismisses.
     */
    @OnClick({R.id.finish_dialog_img, R.id.submit_tv, R.id.minus, R.id.addNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addNumber:
                // Example: maxNum 5 with count 5 shows the limit toast; maxNum 0, stock 3 and
                // count 3 shows the stock toast.
                if (maxNum != 0) {
                    if (count < maxNum) {
                        count++;
                        shopNumTv.setText(String.valueOf(count));
                    } else {
                        ToastUtil.showShortToast("最大购买数量为" + maxNum + shopUnit);
                    }
                } else {
                    if (count < stockNumber) {
                        count++;
                        shopNumTv.setText(String.valueOf(count));
                    } else {
                        ToastUtil.showShortToast("购买数量不能大于库存");
                    }
                }
                break;
            case R.id.minus:
                // Mirrors the plus rule: minNum is the floor when set, otherwise the floor is 1.
                if (minNum != 0) {
                    if (count > minNum) {
                        count--;
                        shopNumTv.setText(String.valueOf(count));
                    } else {
                        ToastUtil.showShortToast("商品最少购买" + minNum + shopUnit);
                    }
                } else {
                    if (count > 1) {
                        count--;
                        shopNumTv.setText(String.valueOf(count));
                    } else {
                        // shopUnit is the matched spec's unit (the first spec's for single-spec goods).
                        ToastUtil.showShortToast("商品最少购买一" + shopUnit);
                    }
                }

                break;
            case R.id.submit_tv:
                // The event carries the code, the quantity, the matched spec id and the goods id;
                // the dialog closes after posting.
                if (type != 0) {
                    EventBus.getDefault().post(new EventMassg(99, count, specId, bean.getId()));
                } else {
                    EventBus.getDefault().post(new EventMassg(2, count, specId, bean.getId()));
                }
                dismiss();
                break;
            default:
                EventBus.getDefault().post(new EventMassg(4, 0));
                dismiss();
                break;
        }
    }

    /**
     * Takes the first value of each spec group as the default, then shows the spec matching that
     * combination; each group's value list must be non-empty.
     */
    private void getSpecId() {
        if (bean != null) {
            for (int i = 0; i < bean.getSpeclist().size(); i++) {
                specIds.put(bean.getSpeclist().get(i).getId(), bean.getSpeclist().get(i).getList().get(0).getSpec_value_id());
            }
            setSpecData(getSkuId());
        }
    }

    /**
     * Joins the chosen value ids in speclist order with "_" and drops the trailing separator, so
     * choices 101 and 205 give "101_205". SparseIntArray.get gives 0 for a group with no entry.
     * Needs at least one group, since the last character is always deleted.
     */
    private String getSkuId() {
        StringBuilder sb = new StringBuilder();
        if (bean != null) {
            for (int i = 0; i < bean.getSpeclist().size(); i++) {
                sb.append(specIds.get(bean.getSpeclist().get(i).getId()));
                sb.append("_");
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Finds the spec whose spec_sku_id equals the key and copies its data into the fields and
     * views; if none matches, the previous spec id, stock and limits stay. A rush price sets the
     * buy limits and resets the quantity to the minimum. Without one, the limits are cleared to 0
     * and the quantity is kept.
     */
    private void setSpecData(String speId) {
        if (bean != null) {
            for (ServiceStoreShop.DataBean.SpecBean spec : bean.getSpec()) {
                if (speId.equals(spec.getSpec_sku_id())) {
                    if (!spec.getPrice().equals("0")) {
                        // Shows the rush price as sent, for example "4.99". The call passes 0.8
                        // and the span 0 to 4.
                        TextViewUtils.setLessen(shopPrice, String.format("抢购价¥%s/%s", spec.getPrice(), spec.getGoods_unit()), 0.8f, 0, 4);
                        limitTipsTv.setText(String.format("起购%s%s   限购%s%s", spec.getMin_num(), spec.getGoods_unit(),
                                spec.getMax_num(), spec.getGoods_unit()));
                        maxNum = spec.getMax_num();
                        minNum = spec.getMin_num();
                        shopNumTv.setText(String.valueOf(minNum));
                        count = minNum;
                    } else {
                        maxNum = 0;
                        minNum = 0;
                        limitTipsTv.setText("");
                        // Example: line_price "8" with goods_price "10" shows "￥8" next to a
                        // struck-through "¥10"; line_price "0" shows only goods_price.
                        if (Double.parseDouble(spec.getLine_price()) > 0) {
                            shopPrice.setText(setPrice(spec.getLine_price()));
                            shopLinePrice.setText(String.format("¥%s", spec.getGoods_price()));
                            shopLinePrice.getPaint().setAntiAlias(true);
                            shopLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            goodPrice = Double.parseDouble(spec.getLine_price());
                        } else {
                            shopPrice.setText(setPrice(spec.getGoods_price()));
                            shopLinePrice.setText("");
                            goodPrice = Double.parseDouble(spec.getGoods_price());
                        }

                    }
                    stockNumber = spec.getStock_num();
                    shopStockNumTv.setText(String.format("库存%s%s", spec.getStock_num(), spec.getGoods_unit()));
                    shopSpec.setText("单位:" + spec.getGoods_unit());
                    shopUnit = spec.getGoods_unit();
                    specId = spec.getId();
                    // Uses the matched spec's own sku id, so the title shows the combination
                    // actually found.
                    setShopSpec(spec.getSpec_sku_id());
                }
            }
        }
    }

    /**
     * Part i of the key is looked up in group i of speclist, so the key's order must follow
     * speclist and each part must parse as an int. The matched value names are joined with "/" and
     * put before the goods name, for example "Red/L Shirt".
     */
    private void setShopSpec(String speId) {
        StringBuilder sb = new StringBuilder();
        String[] strings = speId.split("_");
        for (int i = 0; i < strings.length; i++) {
            ServiceStoreShop.DataBean.SpeclistBean speclistBean = bean.getSpeclist().get(i);
            for (int j = 0; j < bean.getSpeclist().get(i).getList().size(); j++) {
                ServiceStoreShop.DataBean.SpeclistBean.ListBean listBean = speclistBean.getList().get(j);
                if (Integer.parseInt(strings[i]) == listBean.getSpec_value_id()) {
                    sb.append(listBean.getSpec_value());
                    sb.append("/");
                }
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        shopName.setText(String.format("%s %s", sb.toString(), bean.getName()));
    }

    /**
     * Prefixes the full-width yen sign and shrinks only that first character to 70%, so "12.5"
     * becomes "￥12.5" with a smaller sign.
     */
    private SpannableString setPrice(String price) {
        SpannableString msp = new SpannableString(String.format("￥%s", price));
        msp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //值为小数，起始位置，结束位置
        return msp;
    }
}
