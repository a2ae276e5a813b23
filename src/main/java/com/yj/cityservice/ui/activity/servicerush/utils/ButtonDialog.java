/*
 * Shows a full-width dialog anchored at the bottom, with three image choices and two buttons.
 * Tapping a choice moves the selected icon to it and records its number. The confirm button hands
 * the dialog and that number to the registered listener, and the other button closes the dialog.
 * Touches outside do not cancel it, and callers chain setListener before show.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RadioTextView;

public class ButtonDialog {
    private View view;
    private CustomDialog dialog;
    private Context context;
    private RadioTextView radioTextView;
    private RadioTextView radioTextView2;

    private ImageView img_1;
    private ImageView img_2;
    private ImageView img_3;
    private ImageView currImag;
    /**
     * Number of the chosen image; it starts at 1, matching currImag starting at img_1.
     */
    private int currentPsi = 1;

    private OnDialogSuccessListener listener;

    public ButtonDialog(Context context) {
        this.context = context;
        dialog = new CustomDialog(context, R.style.AccountDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_view_carlist, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        initViewRes(view);
        setViewData();
        Window dialogWindow = dialog.getWindow();
        // Clearing the decor padding and the window background lets the content span the full
        // screen width at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public ButtonDialog setListener(OnDialogSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    private void initViewRes(View view) {
        img_1 = view.findViewById(R.id.checkBox2);
        img_2 = view.findViewById(R.id.checkBox3);
        img_3 = view.findViewById(R.id.checkBox4);
        radioTextView = view.findViewById(R.id.radioTextView);
        radioTextView2 = view.findViewById(R.id.radioTextView2);
        // The first image starts as the selection, so setImgDrawable always has a previous image
        // to reset.
        currImag = img_1;
    }

    private void setViewData() {
        img_1.setOnClickListener(view -> setImgDrawable(img_1, 1));
        img_2.setOnClickListener(view -> {});
        img_3.setOnClickListener(view -> {});

        // Confirm does not dismiss; the listener receives the dialog and decides when to close it.
        radioTextView2.setOnClickListener(view -> {
            listener.onSuccess(dialog, currentPsi);
        });
        radioTextView.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * Resets the previous choice's icon, then marks the new one; tapping img_1 while it is current
     * unmarks and re-marks the same view, so it stays marked.
     */
    private void setImgDrawable(ImageView currImag, int currentPsi) {
        this.currImag.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_shopcart_unhook));
        currImag.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cb_selected_1));
        this.currImag = currImag;
        this.currentPsi = currentPsi;
    }

    public void show() {
        dialog.show();
    }


    public interface OnDialogSuccessListener {
        void onSuccess(Dialog dialog, int psi);
    }
}
