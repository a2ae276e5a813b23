// Stands in for KProgressHUD (com.kaopiz:kprogresshud, not served): a plain dialog with a progress bar and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, ANNULAR_DETERMINATE }

    private final Dialog dialog;
    private final LinearLayout box;
    private final TextView label;
    private ProgressBar bar;

    private KProgressHUD(Context context) {
        // A plain Android Dialog in this stub, not KProgressHUD's dark rounded overlay, and Style
        // offers only two of the library's styles.
        dialog = new Dialog(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        label = new TextView(context);
        box.addView(label);
        dialog.setContentView(box);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        if (bar != null) box.removeView(bar);
        // ANNULAR_DETERMINATE shows a horizontal bar here, where the library draws a ring.
        bar = style == Style.SPIN_INDETERMINATE ? new ProgressBar(dialog.getContext())
                : new ProgressBar(dialog.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        box.addView(bar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setMaxProgress(int max) {
        bar.setMax(max);
        return this;
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
