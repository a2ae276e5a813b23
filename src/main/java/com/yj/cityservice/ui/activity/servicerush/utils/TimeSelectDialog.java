/*
 * Offers today's hourly time slots on a wheel inside a bottom dialog and hands the chosen slot
 * text back to a listener. The constructor binds the views, fills the wheel with slot strings and
 * sizes the window, and setListener returns the dialog so it can be chained before show(). The
 * cancel button dismisses the dialog, while the confirm button passes the dialog and the selected
 * slot to the listener without dismissing it, so setListener has to be called before the user can
 * confirm.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yj.cityservice.R;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialog {
    CustomDialog dialog;
    View view;
    Context context;
    private RadioTextView radioTextView;
    private RadioTextView radioTextView2;
    private WheelView wheelView;
    /**
     * Slot strings in wheel order; the confirm click reads this list by the wheel's selected
     * index, so it must stay in step with what the wheel shows.
     */
    private List<String> items =new ArrayList<>();
    private OnDialogSuccessListener listener;

    public TimeSelectDialog(Context context ){
        this.context=context;
        dialog = new CustomDialog(context, R.style.AccountDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_time_select, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        initViewRes(view);
        // The start is the hour one millisecond from now, which is normally the current hour, and
        // the end is the current hour plus 6. At 14:xx this gives six slots, from "14:00-15:00" to
        // "19:00-20:00". The end hour is capped at 24, so late in the day fewer slots are offered
        // and the last one is "23:00-24:00".
        createData(DateUtils.getHour(System.currentTimeMillis()+1L),Math.min(DateUtils.getHour(System.currentTimeMillis())+6,24));

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width with wrapped height, pinned to the bottom of the screen.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
    public TimeSelectDialog setListener(OnDialogSuccessListener listener){
        this.listener=listener;
        return this;
    }

    private void createData(int startHour, int endHour) {
        for(int i=startHour;i<endHour;i++){
            // Hours are not zero padded, so i = 9 gives "9:00-10:00". If startHour is not below
            // endHour, no slot is added.
            items.add(String.format("%s:00-%s:00",i,i+1));
        }
        wheelView.setItems(items);
    }

    private void initViewRes(View view) {
        radioTextView = view.findViewById(R.id.radioTextView);
        radioTextView2 = view.findViewById(R.id.radioTextView2);
        wheelView = view.findViewById(R.id.wheelView);
        radioTextView.setOnClickListener(v -> dialog.dismiss());
        radioTextView2.setOnClickListener(v -> listener.onSuccess(dialog,items.get(wheelView.getSeletedIndex())));
        wheelView.setOffset(1);
        wheelView.setSeletion(1);
    }

    public void show() {
        dialog.show();
    }

    public interface OnDialogSuccessListener {
        void onSuccess(Dialog dialog,String text);
    }
}
