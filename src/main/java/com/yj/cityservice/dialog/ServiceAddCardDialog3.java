/*
 * Shows one rush-sale item in a bottom dialog, lets the user step a purchase quantity within the
 * item's limits, and posts the chosen quantity on the EventBus when submitted. newInstance stores
 * the item in the fragment arguments. initData reads it back, fills the views and copies the
 * bounds into maxNum, minNum, stockNumber and shopUnit. onViewClicked then moves num up or down
 * within those bounds. The fields shared by these methods carry the only state, so the steppers
 * depend on initData having run first.
 */
package com.yj.cityservice.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRobGoods;
import com.yj.cityservice.ui.activity.servicerush.utils.TextViewUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.ShoppingSelectView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class ServiceAddCardDialog3 extends BaseDialogFragment2 {
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_spec)
    TextView shopSpec;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_number)
    TextView shopNumber;
    @BindView(R.id.shop_stock_num_tv)
    TextView shopStockNumTv;
    @BindView(R.id.shop_line_price_tv)
    TextView shopLinePriceTv;
    @BindView(R.id.limit_tips_tv)
    TextView limitTipsTv;

    @BindView(R.id.shoppingSelectView)
    ShoppingSelectView shoppingSelectView;
     /**
      * Starts at 1. initData sets it to minNum when the item has a minimum, matching the number
      * shown from getMin_num().
      */
     private  int num=1;
     /**
      * Per-order upper limit from getMax_num(); 0 means no limit is set, and the add button then
      * caps at stockNumber instead.
      */
     private  int maxNum;
     /**
      * Per-order lower limit from getMin_num(); 0 means no limit is set, and the minus button then
      * stops at 1.
      */
     private  int minNum;
    private String shopUnit;
    /**
     * Total stock from getTotal_num(); used as the cap only when maxNum is 0.
     */
    private int stockNumber;




    private ServiceRobGoods.DataBean bean;


    @Override
    protected void initData() {
        // getArguments() is null unless the dialog was built through newInstance, so this line
        // throws for any other construction.
        bean = getArguments().getParcelable("bean");
        Glide.with(mActivity).load(bean.getImgurl()).into(shopImg);
        shopName.setText(bean.getGoods_name());
        // The rush price is shown as sent, for example "12.35".
        TextViewUtils.setLessen(shopPrice, String.format("抢购价¥%s/%s", bean.getPrice(), bean.getGoods_unit()), 0.8f, 0, 4);
        shopSpec.setText(bean.getGoods_attr());
        shopNumber.setText(bean.getMin_num()+"");
        shopStockNumTv.setText(String.format("已抢:%s", bean.getSales_num()));
        limitTipsTv.setText(String.format("起购%s%s   限购%s%s", bean.getMin_num(), bean.getGoods_unit(), bean.getMax_num(), bean.getGoods_unit()));
        maxNum = bean.getMax_num();
        minNum = bean.getMin_num();
        // For example, min_num 3 starts the count at 3, while min_num 0 leaves it at 1.
        if (minNum > 0) {
            num = minNum;
        }

        shopUnit=bean.getGoods_unit();
        stockNumber=bean.getTotal_num();
    }

    public static ServiceAddCardDialog3 newInstance(ServiceRobGoods.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        ServiceAddCardDialog3 fragment = new ServiceAddCardDialog3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tapping the dimmed area outside the window closes the dialog without posting anything.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 60% of the screen height; on a 1920 px tall screen that is (int) 1152.0
        // = 1152 px.
        params.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.6f);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }



    /**
     * One handler serves all four views and tells them apart by id.
     */
    @OnClick({R.id.finish_dialog_img, R.id.submit_tv,R.id.minus,R.id.addNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_dialog_img:
                dismiss();
                break;
            case R.id.submit_tv:
                // The current count travels as the second argument of EventMassg; dismiss comes
                // after the post, so the dialog closes only once the count has been sent.
                EventBus.getDefault().post(new EventMassg(11,num,0));
                dismiss();
                break;
            case R.id.addNumber:
                // With maxNum 5 and num 5, the count stays at 5 and a toast shows the limit with
                // the unit; with maxNum 0 and stock 10, the count can reach 10.
                if(maxNum!=0)
                {
                    if(num<maxNum){
                        num=num+1;
                        shopNumber.setText(String.valueOf(num));
                    }else {
                        ToastUtil.showShortToast("最大购买数为"+maxNum+shopUnit);
                    }

                }else {
                    if(num<stockNumber){
                        num=num+1;
                        shopNumber.setText(String.valueOf(num));
                    }else {
                        ToastUtil.showShortToast("购买数量不能大于库存");
                    }

                }

                break;
            case R.id.minus:
                // With minNum 2 and num 2, num is set to 2 again and a toast shows the minimum;
                // with minNum 0, the floor is 1.
                if(minNum!=0)
                {
                    if(num>minNum){
                        num=num-1;
                        shopNumber.setText(String.valueOf(num));
                    }else {
                        num=minNum;
                        ToastUtil.showShortToast("最少购买"+minNum+shopUnit);
                    }

                }else {
                    if(num>1){
                        num=num-1;
                        shopNumber.setText(String.valueOf(num));
                    }else {
                        num=1;
                        ToastUtil.showShortToast("最少购买一"+shopUnit);

                    }

                }

                break;
        }
    }

    /**
     * Builds a price label such as "￥9.9" from "9.9", with only the first character, the yen sign,
     * drawn at 70% size.
     */
    private SpannableString setPrice(String price) {
        String priceStr = String.format("￥%s", price);
        SpannableString spannableString = new SpannableString(priceStr);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Layout that every view bound to this dialog's fields must be found in.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.service_addcard_dialogview2;
    }
}
