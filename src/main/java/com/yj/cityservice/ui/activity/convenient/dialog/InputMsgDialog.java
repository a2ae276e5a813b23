/*
 * Shows a bottom text-entry dialog with a length limit, a counter of characters left, and a submit
 * button that works only once the text reaches minLength. init builds the view and listeners and
 * setLayout sizes the window. A TextWatcher keeps the cached input, the counter and the button
 * state in step with each edit, and submitting passes the text to OnTextSendListener and dismisses
 * the dialog.
 */
package com.yj.cityservice.ui.activity.convenient.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.view.RadioTextView;

/**
 * 输入框
 */

public class InputMsgDialog extends AppCompatDialog {


    private Context mContext;
    private InputMethodManager imm;
    private EditText inputMsg;
    private TextView numTv;
    private RadioTextView rt;
    /**
     * maxLength, minLength, hintText and the listener come from the six-argument constructor; the
     * two-argument one leaves them at 0, 0, null and null.
     */
    private int maxLength;
    private int minLength;
    private String hintText;

    private OnTextSendListener mOnTextSendListener;

    public InputMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    public InputMsgDialog(Context context, int theme,int maxLength,int minLength,String hintText, OnTextSendListener listener) {
        super(context, theme);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        this.maxLength= maxLength;
        this.minLength= minLength;
        this.hintText= hintText;
        this.mOnTextSendListener=listener;
        init();
        setLayout();
    }

    private TextView tipTv;

    private void init() {

        setContentView(R.layout.dialog_input_msg);
        inputMsg = (EditText) findViewById(R.id.input_et);
        numTv = (TextView) findViewById(R.id.tip_number_tv);
        tipTv = (TextView) findViewById(R.id.tips_tv);
        rt = (RadioTextView) findViewById(R.id.submit_tv);
        rt.setOnClickListener( view -> {
            mOnTextSendListener.onTextSend(input);
            dismiss();
        });
        // setOnClickListener makes a View clickable, so this line must come after it for the
        // minimum to apply. Because input is still empty here, the button starts clickable only
        // when minLength is 0.
        rt.setClickable(input.length()>=minLength);

        // LengthFilter stops input beyond maxLength characters, so the counter never goes below
        // zero.
        inputMsg.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength)});
        numTv.setText(String.valueOf(maxLength));
        // The tip shows the allowed range, so minLength 5 and maxLength 200 give 5~200.
        tipTv.setText(String.format("请输入%s~%s个字",minLength,maxLength));
        inputMsg.setHint(hintText);

        inputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                input = s.toString();
                // The counter shows characters left, so maxLength 200 with 12 typed gives 188.
                numTv.setText(String.valueOf(maxLength-input.length()));
                // Reaching minLength turns the button blue and clickable, and dropping below it
                // turns the button grey and unclickable.
                if (input.length()>=minLength){
                    rt.setmBackground(mContext.getResources().getColor(R.color.color_01ABFF));
                    rt.setClickable(true);
                }else {
                    rt.setmBackground(mContext.getResources().getColor(R.color.color_999999));
                    rt.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputMsg, InputMethodManager.SHOW_FORCED);
        inputMsg.requestFocus();

        this.setOnKeyListener((dialog, keyCode, event) -> {
            // Only the first press of a repeating back key dismisses; returning false also leaves
            // the key to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dismiss();
            }
            return false;
        });

    }
    /**
     * This initializer runs before any constructor body, so init() already sees an empty string.
     */
    private String input="";

    private void setLayout() {
        // The window is anchored to the bottom, spans the full width and wraps its content height;
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
        getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }



    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    /**
     * Replaces the listener that the submit button calls.
     */
    public void
    setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }
}
