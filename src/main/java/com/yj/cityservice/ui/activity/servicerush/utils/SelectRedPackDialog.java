/*
 * Shows a list of coupons in a dialog pinned to the bottom of the screen and reports the coupon
 * the user applies. The constructor inflates the layout, binds the views and the coupon adapter,
 * then sizes the window, and show() only displays it. Tapping an item's apply button passes the
 * dialog, that coupon's id and its discount money to the OnRedpackListener, which is left to
 * dismiss the dialog, while radioTextView just dismisses it.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.adapter.ServiceCouponAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.List;

public class SelectRedPackDialog {
    private CustomDialog dialog;
    private View view;
    private Context context;
    private RadioTextView radioTextView;
    private RadioTextView radioTextView2;
    private RecyclerView redPackRv;
    private OnRedpackListener listener;
    private ServiceCouponAdapter adapter;
    private List<Coupon.DataBean>dataBeans;


    public SelectRedPackDialog(Context context, OnRedpackListener listener, List<Coupon.DataBean> dataBeans) {
        this.context = context;
        this.listener = listener;
        this.dataBeans = dataBeans;
        dialog = new CustomDialog(context, R.style.AccountDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_view_redpack, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        initViewRes(view);
        setViewData();

        // The window is set up after the content: zero decor padding and a transparent background
        // let the layout reach the screen edges at full width and 60% of the screen height, so a
        // 1920 px tall screen gives a 1152 px dialog.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (CommonUtils.screenHeight(context) * 0.6);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    private void setViewData() {
        adapter =new ServiceCouponAdapter(context);
        redPackRv.setAdapter(adapter);
        adapter.setList(dataBeans);
        // The position indexes the same dataBeans list the adapter was given, so the coupon
        // reported is the one on the tapped row; clicks on any other child view are ignored.
        adapter.setListener((view, position) -> {
            switch (view.getId()){
                case R.id.apply_tv:
                    listener.onSuccess(dialog,dataBeans.get(position).getId(),dataBeans.get(position).getDiscount_money());
                    break;
            }
        });
    }


    private void initViewRes(View view) {
        radioTextView = view.findViewById(R.id.radioTextView);
        radioTextView2 = view.findViewById(R.id.radioTextView2);
        redPackRv=view.findViewById(R.id.redpack_rv);
        redPackRv.setLayoutManager(new LinearLayoutManager(context));
        radioTextView.setOnClickListener(v -> dialog.dismiss());
    }

    public void show() {
        dialog.show();
    }

    public interface OnRedpackListener {
        void onSuccess(Dialog dialog, int id,int discount_money);
    }

}
