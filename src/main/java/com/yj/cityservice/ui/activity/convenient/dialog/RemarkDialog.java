/*
 * Shows a remark box with cancel and submit, can preload text through setText, and reports the
 * trimmed text to a listener of InputTextMsgDialog's type.
 */
package com.yj.cityservice.ui.activity.convenient.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.widget.EditText;

import com.yj.cityservice.R;

/**
 * 订单备注: edits the order remark and hands it to the listener's onTextSend when confirmed.
 */
public class RemarkDialog extends AppCompatDialog {
    /**
     * The submit handler calls this without a check, so setListener must run before the user can
     * press submit.
     */
    private InputTextMsgDialog.OnTextSendListener listener;
    private EditText remarkEt;

    public RemarkDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_remark);
        remarkEt = findViewById(R.id.remark_input_et);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            // Trims before sending, so a remark of only spaces arrives as an empty string.
            listener.onTextSend(remarkEt.getText().toString().trim());
            dismiss();
        });
    }

    public RemarkDialog setListener(InputTextMsgDialog.OnTextSendListener listener) {
        this.listener = listener;
        return this;
    }

    public RemarkDialog setText(String text) {
        remarkEt.setText(text);
        // Puts the cursor after the preloaded text so typing continues the existing remark.
        remarkEt.setSelection(remarkEt.length());
        return this;
    }
}
