/*
 * Shows a bottom-sheet dialog for picking the spec and quantity of one goods item from a
 * ServiceGoodsDetails.DataBean before it is added to the cart. When the bean has spec groups,
 * specIds holds the value chosen in each group. getSkuId joins those into a sku key, and
 * setSpecData matches it and sets spec id, stock, unit, buy limits and quantity, with setShopSpec
 * putting the chosen value names before the title. Without spec groups, the first spec entry is
 * used. The plus and minus buttons keep the quantity within those limits, and submit posts an
 * EventMassg with code 10, the quantity and the spec id before dismissing.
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
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceGoodsDetails;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.ShoppingSelectView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 说明：加入购物车
 */
public class ServiceAddCardDialog2 extends BaseDialogFragment2 {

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
    TextView shopNumber;
    @BindView(R.id.shop_stock_num_tv)
    TextView shopStockNumTv;
    @BindView(R.id.shop_line_price_tv)
    TextView shopLinePriceTv;
    @BindView(R.id.limit_tips_tv)
    TextView limitTipsTv;

    private ServiceGoodsDetails.DataBean bean;
    /**
     * Spec group id to chosen value id; seeded by getSpecId and updated by the picker callback.
     */
    private SparseIntArray specIds = new SparseIntArray();
    /**
     * Chosen value names joined with "/", set by setShopSpec.
     */
    private String spec;
    private int specId;
    /**
     * Quantity sent on submit; starts at 1 and is reset to a rush spec's minimum.
     */
    private int num = 1;

    private int stockNumber;//库存数量
    /**
     * 0 means the spec sets no limit, so the stock bounds the plus button.
     */
    private int maxNum;
    /**
     * 0 means the minus button's floor is 1.
     */
    private int minNum;
    private String shopUnit;

    /**
     * initData reads the bean back under the same "bean" key.
     */
    public static ServiceAddCardDialog2 newInstance(ServiceGoodsDetails.DataBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        ServiceAddCardDialog2 fragment = new ServiceAddCardDialog2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_addcard_dialogview2;
    }

    @Override
    protected void initData() {
        bean = getArguments().getParcelable("bean");
        // Loads only the first image URL, so the bean must have at least one image.
        Glide.with(mActivity).load(bean.getImgs().get(0).getImgurl()).into(shopImg);
        shopName.setText(bean.getName());
        shoppingSelectView.setOnSelectedListener(new ShoppingSelectView.OnSelectedListener() {
            @Override
            public void onSelected(int id, int vid) {
                specIds.put(id, vid);
                setSpecData(getSkuId());
            }
        });
        // A non-empty speclist takes the picker path: the picker gets its data, then getSpecId
        // seeds the first value of each group and shows that spec.
        if (bean.getSpeclist() != null && bean.getSpeclist().size() > 0) {
            shopNumber.setText(String.valueOf(num));
            shoppingSelectView.setDatas(bean.getSpeclist());
            getSpecId();
        } else {
            // Without spec groups only the first spec entry is used; maxNum and minNum stay 0, so
            // the quantity runs from 1 up to its stock.
            specId = bean.getSpec().get(0).getId();
            stockNumber = bean.getSpec().get(0).getStock_num();
            shopUnit = bean.getSpec().get(0).getGoods_unit();
            // The price is shown by the same rule as a matched spec's in setSpecData.
            ServiceGoodsDetails.DataBean.SpecBean first = bean.getSpec().get(0);
            // Only the exact text "0" means there is no rush price; parseDouble below throws if
            // line_price is not numeric.
            if (!first.getPrice().equals("0")) {
                TextViewUtils.setLessen(shopPrice, String.format("抢购价¥%s/%s", first.getPrice(), first.getGoods_unit()), 0.8f, 0, 4);
            } else if (Double.parseDouble(first.getLine_price()) > 0) {
                shopPrice.setText(setPrice(first.getLine_price()));
                shopLinePriceTv.setText(String.format("¥ %s", first.getGoods_price()));
                shopLinePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                shopPrice.setText(String.format("¥%s", first.getGoods_price()));
            }
            shopSpec.setText(bean.getSpec().get(0).getGoods_unit());
            shopStockNumTv.setText(String.format("库存%s%s", stockNumber, bean.getSpec().get(0).getGoods_unit()));
        }
    }

    /**
     * Pins the window to the bottom at full width and 60% of screen height, for example 1152 px on
     * a 1920 px screen; a touch outside closes this dialog, since nothing later turns that off.
     */
    @Override
    public void onStart() {
        super.onStart();
        //设置外部是否可关闭
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.6f); //高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        window.setAttributes(lp);
    }

    /**
     * Takes the first value of each group as the default, then shows the matching spec; each
     * group's value list must be non-empty.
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
     * Joins the chosen value ids in speclist order with "_" and drops the trailing one, so 101 and
     * 205 give "101_205"; needs at least one group.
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
     * Copies the spec whose spec_sku_id equals the key into the fields and views; with no match,
     * the earlier spec id, stock and limits stay.
     */
    private void setSpecData(String speId) {
        if (bean != null) {
            for (ServiceGoodsDetails.DataBean.SpecBean spec : bean.getSpec()) {
                if (speId.equals(spec.getSpec_sku_id())) {
                    if (!spec.getPrice().equals("0")) {
                        TextViewUtils.setLessen(shopPrice, String.format("抢购价¥%s/%s", spec.getPrice(), spec.getGoods_unit()), 0.8f, 0, 4);
                        limitTipsTv.setText(String.format("起购%s%s   限购%s%s", spec.getMin_num(), spec.getGoods_unit(),
                                spec.getMax_num(), spec.getGoods_unit()));
                        maxNum = spec.getMax_num();
                        minNum = spec.getMin_num();
                        shopNumber.setText(String.valueOf(minNum));
                        num = minNum;
                    } else {
                        maxNum = 0;
                        minNum = 0;
                        limitTipsTv.setText("");
                        if (Double.parseDouble(spec.getLine_price()) > 0) {
                            shopPrice.setText(setPrice(spec.getLine_price()));
                            shopLinePriceTv.setText(String.format("¥ %s", spec.getGoods_price()));
                            shopLinePriceTv.getPaint().setAntiAlias(true);
                            shopLinePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            // Plain "¥" text, without the shrunk sign that setPrice gives.
                            shopPrice.setText(String.format("¥%s", spec.getGoods_price()));
                            shopLinePriceTv.setText("");
                        }
                    }
                    specId = spec.getId();
                    stockNumber = spec.getStock_num();
                    setShopSpec(spec.getSpec_sku_id());
                    shopUnit = spec.getGoods_unit();
                    shopSpec.setText("单位:" + spec.getGoods_unit());
                    shopStockNumTv.setText(String.format("库存%s%s", stockNumber, spec.getGoods_unit()));
                }
            }
        }
    }

    /**
     * Part i of the key is looked up in group i of speclist, and matched value names are joined
     * with "/", for example "Red/L". The result is kept in spec and put before the goods name.
     */
    private void setShopSpec(String speId) {
        StringBuilder sb = new StringBuilder();
        String[] strings = speId.split("_");
        for (int i = 0; i < strings.length; i++) {
            ServiceGoodsDetails.DataBean.SpeclistBean speclistBean = bean.getSpeclist().get(i);
            for (int j = 0; j < bean.getSpeclist().get(i).getList().size(); j++) {
                ServiceGoodsDetails.DataBean.SpeclistBean.ListBean listBean = speclistBean.getList().get(j);
                if (Integer.parseInt(strings[i]) == listBean.getSpec_value_id()) {
                    sb.append(listBean.getSpec_value());
                    sb.append("/");
                }
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        spec = sb.toString();
        shopName.setText(String.format("%s %s", spec, bean.getName()));
    }

    /**
     * Only submit posts an event; the close icon just dismisses.
     */
    @OnClick({R.id.finish_dialog_img, R.id.submit_tv, R.id.minus, R.id.addNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_dialog_img:
                dismiss();
                break;
            case R.id.minus:
                if (minNum != 0) {
                    if (num > minNum) {
                        num--;
                        shopNumber.setText(String.valueOf(num));
                    } else {
                        // Reached when num is at or below minNum, for example minNum 3 and num 3;
                        // num is set to the minimum and a toast names it.
                        num = minNum;
                        ToastUtil.showShortToast("最少购买" + minNum + shopUnit);
                    }
                } else {
                    if (num > 1) {
                        num--;
                        shopNumber.setText(String.valueOf(num));
                    } else {
                        num = 1;
                        ToastUtil.showShortToast("最少购买一" + shopUnit);
                    }
                }
                break;
            case R.id.addNumber:
                // Example: maxNum 0, stock 4 and num 4 shows the stock toast, and num stays 4.
                if (maxNum != 0) {
                    if (num < maxNum) {
                        num++;
                        shopNumber.setText(String.valueOf(num));
                    } else {
                        ToastUtil.showShortToast("最大购买数为" + maxNum + shopUnit);
                    }
                } else {
                    if (num < stockNumber) {
                        num++;
                        shopNumber.setText(String.valueOf(num));
                    } else {
                        ToastUtil.showShortToast("购买数量不能大于库存");
                    }
                }
                break;
            case R.id.submit_tv:
                // Carries code 10, the quantity and the matched spec id; no goods id is sent.
                EventBus.getDefault().post(new EventMassg(10, num, specId));
                dismiss();
                break;
        }
    }

    /**
     * Prefixes the full-width yen sign and shrinks only that character to 70%, so "9" becomes
     * "￥9".
     */
    private SpannableString setPrice(String price) {
        SpannableString msp = new SpannableString(String.format("￥%s", price));
        msp.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //值为小数，起始位置，结束位置
        return msp;
    }
}
