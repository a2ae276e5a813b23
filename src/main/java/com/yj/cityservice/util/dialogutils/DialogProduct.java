/*
 * Builds a plain white confirm dialog in code. with() starts a builder, the setters store texts
 * and callbacks, and create() builds a ConfirmDialog, wires its buttons and returns it without
 * showing it. Buttons never dismiss by themselves: each callback gets the dialog and closes it.
 */
package com.yj.cityservice.util.dialogutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.cityservice.util.CommonUtils;

/**
 * Builds a confirm dialog: title, message, a left and an optional right button. A button hands
 * the dialog to its callback, which closes it when it is done.
 */
public class DialogProduct {

    /**
     * Tap callback; it receives the dialog so it can dismiss it or read its views.
     */
    public interface OnClick {
        void onClick(ConfirmDialog dialog);
    }

    private final Context context;
    private String title, message, leftText, rightText;
    private OnClick left, right;

    private DialogProduct(Context context) {
        this.context = context;
    }

    public static DialogProduct with(Context context) {
        return new DialogProduct(context);
    }

    public DialogProduct title(String title) {
        this.title = title;
        return this;
    }

    public DialogProduct message(String message) {
        this.message = message;
        return this;
    }

    public DialogProduct leftBt(String text, OnClick click) {
        leftText = text;
        left = click;
        return this;
    }

    public DialogProduct rightBt(String text, OnClick click) {
        rightText = text;
        right = click;
        return this;
    }

    public ConfirmDialog create() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.tvTitle.setText(title);
        dialog.tvMessage.setText(message);
        dialog.tvButtonLeft.setText(leftText);
        // The left button is always shown; with no left callback a tap does nothing and the dialog
        // stays open.
        dialog.tvButtonLeft.setOnClickListener(v -> {
            if (left != null) {
                left.onClick(dialog);
            }
        });
        // The right button stays GONE unless a callback is set, so its text alone does not show
        // it, and the left button then fills the whole row.
        if (right != null) {
            dialog.tvButtonRight.setText(rightText);
            dialog.tvButtonRight.setVisibility(View.VISIBLE);
            dialog.tvButtonRight.setOnClickListener(v -> right.onClick(dialog));
        }
        return dialog;
    }

    public static class ConfirmDialog extends Dialog {

        private final TextView tvTitle, tvMessage, tvButtonLeft, tvButtonRight;

        ConfirmDialog(Context context) {
            super(context);
            // Must run before setContentView, because the platform rejects window feature requests
            // once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = CommonUtils.dip2px(context, 16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            tvTitle = text(context, 17);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(pad, pad, pad, 0);
            tvMessage = text(context, 15);
            tvMessage.setPadding(pad, pad, pad, pad);
            tvButtonLeft = text(context, 16);
            tvButtonRight = text(context, 16);
            tvButtonRight.setVisibility(View.GONE);
            LinearLayout buttons = new LinearLayout(context);
            int h = CommonUtils.dip2px(context, 48);
            // Zero width with weight 1 makes the two buttons share the row equally.
            buttons.addView(tvButtonLeft, new LinearLayout.LayoutParams(0, h, 1));
            buttons.addView(tvButtonRight, new LinearLayout.LayoutParams(0, h, 1));
            root.addView(tvTitle);
            root.addView(tvMessage);
            root.addView(buttons);
            // The content is four fifths of the screen wide, e.g. 864 px on a 1080 px screen, and
            // as tall as its content.
            setContentView(root, new ViewGroup.LayoutParams(CommonUtils.screenWidth(context) * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Shared setup for every text in the dialog: centred black text at the given size in sp.
         */
        private static TextView text(Context context, int sp) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(sp);
            tv.setTextColor(Color.BLACK);
            return tv;
        }

        public TextView getTvButtonLeft() {
            return tvButtonLeft;
        }

        public TextView getTvButtonRight() {
            return tvButtonRight;
        }
    }
}
