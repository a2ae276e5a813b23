/*
 * Resets a forgotten password by phone verification code. The code button is enabled only while
 * the phone field holds exactly 11 characters. Tapping it requests a code for that number, starts
 * a 60-second countdown on the button and stores the code returned in the response in verCode.
 * Submit runs check(), which requires all four fields to be filled and the typed code to equal the
 * stored one; only then is the reset posted, and the screen closes when the reply's status is 1.
 * Any running countdown is cancelled in onDestroy.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.ClearEditText;
import com.yj.cityservice.view.RadioTextView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 找回密码界面
 */
public class RetrievePwdActivity extends BaseActivity2 {

    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.input_name)
    ClearEditText inputName;
    @BindView(R.id.input_vfcode)
    TextInputEditText inputVfcode;
    @BindView(R.id.vfcode_tv)
    RadioTextView vfcodeTv;
    @BindView(R.id.input_new_pwd)
    TextInputEditText inputNewPwd;
    @BindView(R.id.confirm_input_pwd)
    TextInputEditText confirmInputPwd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }


    @Override
    protected void initData() {
        // Re-evaluates on every edit, so a length of exactly 11 enables the code button with the
        // highlight color, while any other length, such as 10 or 12, disables it and greys it out.
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().length() == 11){
                    vfcodeTv.setClickable(true);
                    vfcodeTv.setmBackground(getResources().getColor(R.color.color_01ABFF));
                }else{
                    vfcodeTv.setClickable(false);
                    vfcodeTv.setmBackground(Color.parseColor("#D6E0EB"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 修改密码
     */
    private void UpdatePassword() {
        // Both password entries are sent as typed; check() only confirms that each is non-empty,
        // so whether they match is decided by the server's reply.
        Map<String,String> params = new HashMap<>();
        params.put("password",inputNewPwd.getText().toString());
        params.put("repassword",confirmInputPwd.getText().toString());
        // The phone number typed in the name field is sent as the username.
        params.put("username",inputName.getText().toString());
        params.put("code",inputVfcode.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_FORGOTPASSWORD, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // Status 1 shows the server's info message and closes the screen; any other status
                // shows the message and leaves the form filled in for another try.
                if(jsonObject.getInteger("status") == 1){
                    showToastShort(jsonObject.getString("info"));
                    finish();
                }else {
                    showToastShort(jsonObject.getString("info"));
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode(){
        Map<String,String> params = new HashMap<>();
        // The same phone field feeds both this request and the username sent on reset.
        params.put("mobile",inputName.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_FORGOTPASSWORDCODE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if(jsonObject.getInteger("status") == 1){
                    showToastShort(jsonObject.getString("info"));
                    // Keeps the code from the response's data object so that check() can compare
                    // the typed code locally before submitting.
                    verCode =  jsonObject.getJSONObject("data").getInteger("code");

                }else {
                    showToastShort(jsonObject.getString("info"));
                }
            }
        });
    }

    /**
     * Stays 0 until a successful code response sets it.
     */
    private int verCode;


    /**
     * Held so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    /**
     * 验证码60 秒
     * @param tv
     * @param millisInFuture
     * @return
     */
    private CountDownTimer countDown(RadioTextView tv, int millisInFuture) {
        // Ticks once per second with the remaining milliseconds, which integer division turns into
        // whole seconds; for example, 42500 ms left shows "42s".
        return new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                if(tv != null){
                    tv.setClickable(false);
                    tv.setmTitleText(l/1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                // Restores clickability, the highlight color and the original label so that a new
                // code can be requested.
                if(tv!=null){
                    tv.setClickable(true);
                    tv.setmBackground(getResources().getColor(R.color.color_01ABFF));
                    tv.setmTitleText("获取验证码");
                }
            }
        };
    }

    @OnClick({R.id.vfcode_tv, R.id.close, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vfcode_tv:
                // Only an empty field blocks the request here, because the 11-character rule is
                // enforced through clickability in the text watcher.
                if(inputName.getText()!= null && !inputName.getText().toString().isEmpty()) {
                    getCode();
                    vfcodeTv.setmBackground(Color.parseColor("#d6e0ea"));
                    // The button stays unclickable while the 60 * 1000 ms countdown ticks, and the
                    // timer is kept for cancelling later.
                    timer = countDown(vfcodeTv, (60 * 1000)).start();
                }
                break;
            case R.id.close:
                finish();
                break;
            case R.id.submit_tv:
                if (check()) UpdatePassword();
                break;
        }
    }

    /**
     * 检查控件是否有数据
     */
    private boolean check(){
        // Fields are checked in order; the first empty one shows its prompt and stops the submit,
        // and the code comparison runs only after all four are filled.
        if(inputName.getText()!= null && inputName.getText().toString().isEmpty()){
            showToastShort("手机号码未填写");
            return false;
        } else if(inputVfcode.getText()!= null && inputVfcode.getText().toString().isEmpty()){
            showToastShort("验证码未填写");
            return false;
        }else if(inputNewPwd.getText()!= null && inputNewPwd.getText().toString().isEmpty()){
            showToastShort("新密码未填写");
            return false;
        }else if(confirmInputPwd.getText()!= null && confirmInputPwd.getText().toString().isEmpty()){
            showToastShort("确认密码未填写");
            return false;
        }else if(inputVfcode.getText()!=null && Integer.parseInt(inputVfcode.getText().toString()) != verCode){
            showToastShort("输入验证码错误");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from updating the button after the screen is destroyed.
        if(timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
