/*
 * Shows a bottom text-entry dialog that can also display one attached image preview. init sends
 * the submit, cancel, add-image, keyboard and close-image views to onClick, while a TextWatcher
 * mirrors the text into inputMsg. onClick then submits, cancels, or asks the OnTextSendListener to
 * add or remove an image. setImgUrl shows a preview the host supplies, and setHint resets the text
 * and preview for a new entry.
 */
package com.yj.cityservice.ui.activity.convenient.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;

/**
 * 弹框
 *
 */

public class InputTextMsgDialog extends AppCompatDialog implements View.OnClickListener {


    private InputMethodManager imm;

    /**
     * Mirrors the EditText through the TextWatcher; it stays null until the first edit, setHint or
     * a send, so submit checks for null as well as for an empty string.
     */
    private String inputMsg;
    private Context mContext;
    private OnTextSendListener mOnTextSendListener;
    private EditText messageTextView;
    private ImageView convenientImg;
    private ImageView closeImg;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    public void setHint(String st){
        // setText("") also fires the watcher, but inputMsg is still cleared directly here, and the
        // image preview and its close button are hidden.
        messageTextView.setText("");
        inputMsg="";
        messageTextView.setHint(st);
        convenientImg.setVisibility(View.GONE);
        closeImg.setVisibility(View.GONE);
    }

    private void init() {

        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        TextView submitTv = (TextView) findViewById(R.id.submit_tv);
        TextView cancelTv = (TextView) findViewById(R.id.cancel_tv);
        ImageView addImg = (ImageView) findViewById(R.id.add_img);
        ImageView openKeyboard = (ImageView) findViewById(R.id.open_keyboard);
        convenientImg = (ImageView) findViewById(R.id.convenient_img);
        closeImg = (ImageView) findViewById(R.id.close_img);
        // All five clickable views here use this dialog as their listener, so every tap lands in
        // onClick.
        closeImg.setOnClickListener(this);

        addImg.setOnClickListener(this);
        openKeyboard.setOnClickListener(this);
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputMsg = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
        messageTextView.requestFocus();
        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        // Only the first press of a repeating back key dismisses; returning false lets default
        // handling run as well.
        this.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dismiss();
            }
            return false;
        });

    }

    /**
     * The window is anchored to the bottom, full-width and content-height;
     * SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                // The dialog only reports the request, and the preview appears only when setImgUrl
                // is called.
                mOnTextSendListener.onAddImg();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.submit_tv:
                // Only null or an empty string is refused, with a toast; whitespace such as "  "
                // passes and is sent.
                if (inputMsg == null || inputMsg.equals("")) {
                    Toast.makeText(mContext, "输入文字为空", Toast.LENGTH_SHORT).show();
                } else {
                    mOnTextSendListener.onTextSend(inputMsg);
                    // The text and the image preview are cleared after send so reopening the
                    // dialog starts empty, as the host drops its image then.
                    inputMsg="";
                    messageTextView.setText("");
                    convenientImg.setVisibility(View.GONE);
                    closeImg.setVisibility(View.GONE);
                    dismiss();
                }

                break;
            case R.id.open_keyboard:
                // Shows the keyboard again for the message field without changing focus.
                imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.close_img:
                // The removal is reported through onDelImg after both preview views are hidden.
                convenientImg.setVisibility(View.GONE);
                closeImg.setVisibility(View.GONE);
                mOnTextSendListener.onDelImg();
                break;
        }

    }


    /**
     * Callbacks the host implements; they are called directly, so setmOnTextSendListener must run
     * before any add, submit or close tap.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void onAddImg();

        void onDelImg();
    }

    public void
    setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }


    /**
     * Shows the preview and its close button, then loads picURL with Glide; the URL is not stored,
     * so onTextSend carries only text.
     */
    public void setImgUrl(String picURL) {
        convenientImg.setVisibility(View.VISIBLE);
        closeImg.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(picURL).into(convenientImg);
    }
}
