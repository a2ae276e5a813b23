/*
 * Shows the given coupons as swipeable pages, one per coupon, built when the dialog is created.
 * Each page shows the coupon's amount, type label, remark and title. Its close button closes the
 * dialog, and its receive button reports the page's own index to the listener. The caller can then
 * pass that index to nextPage to advance or finish.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.Interface.OnButtonClickListener;
import com.yj.cityservice.ui.activity.servicerush.adapter.DialogViewpagerAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class DialogRedPack extends Dialog {
    private List<Coupon.DataBean> beans;
    private ViewPager dialogViewpager;
    private OnButtonClickListener listener;

    public DialogRedPack(@NonNull Context context, List<Coupon.DataBean> beans, OnButtonClickListener listener) {
        super(context, R.style.dialog_custom);
        this.beans = beans;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_redpack_layout);
        dialogViewpager = (ViewPager) this.findViewById(R.id.dialog_viewpager);
        // Pages are inflated here rather than in the constructor, so they are built on first show
        // from the list passed in.
        dialogViewpager.setAdapter(createAdapter());
    }

    private DialogViewpagerAdapter createAdapter() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_redpack_view, null);
            setData(view, i);
            list.add(view);
        }
        return new DialogViewpagerAdapter(list);
    }

    public void nextPage(int position) {
        // With three coupons, nextPage(2) dismisses and nextPage(0) moves to page 1.
        if (position == beans.size() - 1) {
            dismiss();
        } else {
            dialogViewpager.setCurrentItem(position + 1);
        }
    }

    private void setData(View view, int position) {
        TextView redpackPrice = view.findViewById(R.id.redpack_price);
        TextView redpackTypeTv = view.findViewById(R.id.redpack_type_tv);
        TextView remakeTv = view.findViewById(R.id.remake_tv);
        TextView titleTv = view.findViewById(R.id.title_tv);

        view.findViewById(R.id.button_close).setOnClickListener(
                v -> dismiss()
        );
        view.findViewById(R.id.receive_tv).setOnClickListener(
                v -> listener.onButton(position)
        );


        Coupon.DataBean dataBean = beans.get(position);
        redpackPrice.setText(String.valueOf(dataBean.getDiscount_money()));
        // Type 1 gets the first label; any other value gets the second.
        redpackTypeTv.setText(dataBean.getType() == 1 ? "通用红包" : "店铺红包");
        remakeTv.setText(dataBean.getRemark());
        titleTv.setText(dataBean.getTitle());

    }


}
