/*
 * Runs a sign-in and sign-up screen. A user can log in with a password or with a verification
 * code, or register an account. Each action posts form fields through HttpHelper. A successful
 * login stores the returned uid, token, phone and nickname in preferences and opens
 * CityServiceActivity. initData does four things: restores the last phone number and the agreement
 * checkbox, wires phone-length watchers that enable the code buttons, and may show a
 * privacy-policy dialog holding a web view. The shared flags isLogin and isVfCodeLogin decide
 * which panel shows, which validator runs and which request submit sends. A successful
 * registration fills the login fields and then reuses login().
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yj.cityservice.R;
import com.yj.cityservice.config.AppManager;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.shopkeeper.AddressFragment;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.view.ClearEditText;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.view.RoundView;
import com.yj.cityservice.view.X5WebView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The layout comes from getLayoutId and setup from initData. ButterKnife binds the views and
 * routes clicks to onViewClicked.
 */
public class ServiceLoginActivity extends BaseActivity2 {

    @BindView(R.id.login_ball)
    RoundView loginBall;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.resgiter_tv)
    TextView resgiterTv;
    @BindView(R.id.register_ball)
    RoundView registerBall;
    @BindView(R.id.input_name)
    ClearEditText inputName;
    @BindView(R.id.input_pwd)
    TextInputEditText inputPwd;
    @BindView(R.id.vfcode_tv)
    TextView vfCodeTv;
    @BindView(R.id.vf_code_layout)
    ConstraintLayout vfCodeLayout;
    @BindView(R.id.input_pwd_layout)
    TextInputLayout inputPwdLayout;
    @BindView(R.id.rg_input_name)
    ClearEditText rgInputName;
    @BindView(R.id.rg_get_vfcode_tv)
    RadioTextView rgGetVfcodeTv;
    @BindView(R.id.rg_input_vfcode)
    TextInputEditText rgInputVfcode;
    @BindView(R.id.rg_input_pwd)
    TextInputEditText rgInputPwd;
    @BindView(R.id.confirm_input_pwd)
    TextInputEditText confirmInputPwd;
    @BindView(R.id.select_region_tv)
    TextView selectRegionTv;
    @BindView(R.id.submit_tv)
    RadioTextView submitTv;
    @BindView(R.id.app_logo_img)
    ImageView appLogoImg;
    @BindView(R.id.login_input_vfcode)
    TextInputEditText loginInputVfcode;
    @BindView(R.id.login_vfcode_tv)
    RadioTextView loginVfcodeTv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.register_layout)
    ConstraintLayout registerLayout;
    @BindView(R.id.agreement_cb)
    CheckBox agreementCb;
    @BindView(R.id.group_layout)
    ConstraintLayout groupLayout;

    /**
     * True shows the login panel and false shows the register panel. onViewClicked sets this flag
     * before calling login2register, and the submit branch reads it to pick login or registration.
     */
    private boolean isLogin = true;
    /**
     * False means password login. Only vfCode2login flips it. checkLogin and the submit branch
     * both read it to choose the fields and the request.
     */
    private boolean isVfCodeLogin = false;
    /**
     * Both timers are kept so onDestroy can cancel them. loginCountDown is assigned only after the
     * server accepts a code request. registerCountDown is assigned as soon as the register code
     * button is tapped.
     */
    private CountDownTimer loginCountDown, registerCountDown;
    /**
     * Holds data.code from a register-code response whose status is 1, and checkRegister compares
     * the typed code against it. It stays 0 until such a response arrives.
     */
    public int verCode;
    /**
     * Built once in initData and shown or dismissed only around the password login request.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Set by the AddressFragment listener and sent as areaid. It is null until a region is picked,
     * and checkRegister rejects null or empty.
     */
    private String provinceId;
    /**
     * Created only when the privacy dialog is built, so it can be null. onDestroy checks it before
     * cleanup.
     */
    private X5WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_login;
    }

    @Override
    protected void initData() {

        // setStatusBarColor needs API 21. The layout flags let the content draw behind the now
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        AppManager.getAppManager().finishAllActivity();

        // Prefills the phone saved as service_phone at the last successful login, or an empty
        // string. The watchers are attached after this setText, so the prefill does not run
        // onTextChanged.
        String loginMobile = PreferenceUtils.getPrefString(mContext, "service_phone", "");
        // Restores the checkbox from user_check, which the listener below keeps in step with every
        // change.
        agreementCb.setChecked(PreferenceUtils.getPrefBoolean(mContext, "user_check", false));
        inputName.setText(loginMobile);

        // Kept in a field so each login() call reuses the same progress indicator.
        kProgressHUD = growProgress("登陆中...");

        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the length is checked here, and it must be exactly 11. With 11 characters
                // the login code button turns clickable and blue; 10 or 12 make it unclickable and
                // grey. The number format is checked later by isMobileNO when tapped.
                if (charSequence.toString().length() == 11) {
                    loginVfcodeTv.setClickable(true);
                    loginVfcodeTv.setmBackground(getResources().getColor(R.color.color_01ABFF));
                } else {
                    loginVfcodeTv.setClickable(false);
                    loginVfcodeTv.setmBackground(Color.parseColor("#D6E0EB"));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rgInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same length rule for the register code button. On tap, the register path only
                // checks that the field is non-empty.
                if (charSequence.toString().length() == 11) {
                    rgGetVfcodeTv.setClickable(true);
                    rgGetVfcodeTv.setmBackground(getResources().getColor(R.color.color_01ABFF));
                } else {
                    rgGetVfcodeTv.setClickable(false);
                    rgGetVfcodeTv.setmBackground(Color.parseColor("#D6E0EB"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Persists each change. The next launch restores the box, and showDialog skips the policy
        // dialog once this is true.
        agreementCb.setOnCheckedChangeListener((compoundButton, b) -> {
            PreferenceUtils.setPrefBoolean(mContext, "user_check", b);
        });

        // Runs after the checkbox state is restored, because showDialog reads the same user_check
        // preference.
        showDialog();
    }


    /**
     * Returns at once when user_check is true. Otherwise it builds a dialog around a web view
     * showing the privacy policy. The positive button ticks agreementCb, whose listener stores
     * true, so the dialog does not return. Closing the dialog any other way leaves user_check
     * false, and the dialog shows again on the next launch.
     */
    private void showDialog() {

        if(PreferenceUtils.getPrefBoolean(mContext, "user_check", false))
            return;

        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.yszc_weblayout, null);
        FrameLayout mWebview = view.findViewById(R.id.weblayout);
        mWebview.addView(getWebView());
        mDialog.setView(view);
        mDialog.setPositiveButton("我同意遵守百姓生活隐私政策", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                agreementCb.setChecked(true);
            }
        });
        mDialog.show();
    }

    /**
     * Stores the new X5WebView in mWebView so onDestroy can tear it down, then returns it as a
     * FrameLayout. The client returns true after loading each requested URL itself, so links open
     * inside this view.
     */
    private FrameLayout getWebView(){
        mWebView = new X5WebView(mContext);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.loadUrl("http://shop.example/yszc");

        return mWebView;
    }


    /**
     * Posts the phone from inputName. The 60-second countdown on loginVfcodeTv starts only when
     * status is 1; the server's info text is toasted in both cases. When JsonUtils.isOk rejects
     * the body, nothing is shown.
     */
    private void getLoginVfCode() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("mobile", inputName.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETLOGINCODE, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        loginCountDown = countDown(loginVfcodeTv).start();
                        showToastShort(jsonObject.getString("info"));
                    } else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * Posts the register phone. On status 1 it stores data.code into verCode for checkRegister.
     * The caller has already started the countdown, whatever the response says.
     */
    private void getRegisterVfCode() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("mobile", rgInputName.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_REGISTERCODE, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        showToastShort(jsonObject.getString("info"));
                        JSONObject item = jsonObject.getJSONObject("data");
                        verCode = item.getInteger("code");
                    } else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }


    /**
     * Posts the phone and password. onStart and onFinish show and hide the progress indicator
     * around the request. On status 1 it stores uid as a string, token, phone, nickname and the
     * typed password, then opens CityServiceActivity passing true. Any other status toasts the
     * server's info.
     */
    private void login() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("username", inputName.getText().toString());
        mParams.put("password", inputPwd.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LOGIN, mParams, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (kProgressHUD != null)
                    kProgressHUD.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (kProgressHUD != null)
                    kProgressHUD.dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                PreferenceUtils.setPrefInt(mContext, "ISLOGGIN", 1);
                JSONObject obj = JSONObject.parseObject(response.body());
                if (obj.getInteger("status") == 1) {
                    // data.uid is read as an Integer and turned into text, so 42 is saved as "42".
                    PreferenceUtils.setPrefString(mContext, "service_uid", String.valueOf(obj.getJSONObject("data").getInteger("uid")));
                    PreferenceUtils.setPrefString(mContext, "service_token", obj.getJSONObject("data").getString("token"));
                    PreferenceUtils.setPrefString(mContext, "service_phone", obj.getJSONObject("data").getString("username"));
                    PreferenceUtils.setPrefString(mContext, "service_nick", obj.getJSONObject("data").getString("nickname"));
                    PreferenceUtils.setPrefString(mContext, "service_psw", inputPwd.getText().toString());
                    CommonUtils.goActivity(mContext, CityServiceActivity.class, null, true);
                } else {
                    showToastShort(obj.getString("info"));
                }
            }
        });
    }

    /**
     * Sends the phone, areaid, both password fields and the typed code. On status 1 it copies the
     * phone and password into inputName and inputPwd before calling login(). The order matters
     * because login() reads only those login fields.
     */
    private void confrimRegister() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("username", rgInputName.getText().toString());
        mParams.put("areaid", provinceId);
        mParams.put("password", rgInputPwd.getText().toString());
        mParams.put("repassword", confirmInputPwd.getText().toString());
        mParams.put("code", rgInputVfcode.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_REGISTER, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject obj = JSONObject.parseObject(response.body());
                if (obj.getInteger("status") == 1) {
                    showToastShort(obj.getString("info"));
                    inputName.setText(rgInputName.getText().toString());
                    inputPwd.setText(rgInputPwd.getText().toString());
                    login();
                } else {
                    showToastShort(obj.getString("info"));
                }
            }
        });
    }

    /**
     * Uses JsonUtils.getStatus for the status check. On status 1 it stores the same uid, token,
     * phone and nickname keys as login(), but no password. This path shows no progress indicator.
     */
    private void codeDoLogin() {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("username", inputName.getText().toString());
        mParams.put("code", loginInputVfcode.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CODEDOLOGIN, mParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject obj = JSONObject.parseObject(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    PreferenceUtils.setPrefString(mContext, "service_uid", String.valueOf(obj.getJSONObject("data").getInteger("uid")));
                    PreferenceUtils.setPrefString(mContext, "service_token", obj.getJSONObject("data").getString("token"));
                    PreferenceUtils.setPrefString(mContext, "service_phone", obj.getJSONObject("data").getString("username"));
                    PreferenceUtils.setPrefString(mContext, "service_nick", obj.getJSONObject("data").getString("nickname"));
                    CommonUtils.goActivity(mContext, CityServiceActivity.class, null, true);
                }
            }
        });
    }

    /**
     * Derives the whole tab state from isLogin. It swaps the panels, the indicator balls and the
     * submit title, and sets the active tab to 18sp blue and the other to 17sp grey. It also
     * clears the secret fields of the panel being left; the phone fields keep their text.
     */
    private void login2register() {
        registerLayout.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        loginLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        loginBall.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        registerBall.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        submitTv.setmTitleText(isLogin ? "登录" : "注册并登录");
        if (isLogin) {//登录
            loginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            resgiterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            rgInputPwd.setText("");
            rgInputVfcode.setText("");
            confirmInputPwd.setText("");
        } else {//注册
            loginTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            resgiterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            inputPwd.setText("");
        }
        loginTv.setTextColor(isLogin ? getResources().getColor(R.color.color_01ABFF) : getResources().getColor(R.color.color_999999));
        resgiterTv.setTextColor(isLogin ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_01ABFF));
    }

    /**
     * Flips isVfCodeLogin and clears the input of the mode being entered. Password layout becomes
     * INVISIBLE in code mode, keeping its space. The code layout becomes GONE in password mode.
     */
    private void vfCode2login() {
        isVfCodeLogin = !isVfCodeLogin;
        if (isVfCodeLogin) {
            vfCodeTv.setText("密码登录");
            vfCodeLayout.setVisibility(View.VISIBLE);
            inputPwdLayout.setVisibility(View.INVISIBLE);
            loginInputVfcode.setText("");
        } else {  //密码登录
            vfCodeTv.setText("验证码登录");
            vfCodeLayout.setVisibility(View.GONE);
            inputPwdLayout.setVisibility(View.VISIBLE);
            inputPwd.setText("");
        }
    }

    /**
     * One handler for every bound click. The Bundle is created on each click but filled only by
     * the two agreement entries.
     */
    @OnClick({R.id.login_tv, R.id.resgiter_tv, R.id.submit_tv, R.id.vf_code_tv, R.id.forget_password_tv
            , R.id.rg_get_vfcode_tv, R.id.region_selection_layout
            , R.id.textView84, R.id.textView210
            , R.id.login_vfcode_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.login_tv:          //登录
                isLogin = true;
                login2register();
                break;
            case R.id.resgiter_tv:      //注册
                isLogin = false;
                login2register();
                break;
            case R.id.vf_code_tv:      //切换验证码/密码登录
                vfCode2login();
                break;
            case R.id.rg_get_vfcode_tv:      //获取注册时的验证码
                // Only non-emptiness is checked here. The button is greyed and its countdown
                // started right away, before any response arrives.
                if (!rgInputName.getText().toString().isEmpty()) {
                    getRegisterVfCode();
                    rgGetVfcodeTv.setmBackground(Color.parseColor("#d6e0ea"));
                    registerCountDown = countDown(rgGetVfcodeTv).start();
                }
                break;
            case R.id.login_vfcode_tv:  //获取登录时的验证码
                // Needs a non-empty phone that passes CommonUtils.isMobileNO. Here the countdown
                // starts only in the success callback of getLoginVfCode.
                if (!inputName.getText().toString().isEmpty()) {
                    if (CommonUtils.isMobileNO(inputName.getText().toString())) {
                        getLoginVfCode();
                        loginVfcodeTv.setmBackground(Color.parseColor("#d6e0ea"));
                    } else {
                        showToastShort("手机号码不正确");
                    }
                } else {
                    showToastShort("手机号码未填写");
                }
                break;
            case R.id.region_selection_layout:
                // The listener receives the region id and display name, keeping the id for the
                // request and the name for the label.
                AddressFragment.newInstance(1)
                        .setListenter((province, regionName) -> {
                            provinceId = province;
                            selectRegionTv.setText(regionName);
                        })
                        .show(getFragmentManager(), "add");
                break;
            case R.id.submit_tv:            //登录 或是 注册
                // Four outcomes: login by code, login by password, register, or nothing when
                // validation fails. Each validator toasts its own message.
                if (isLogin) {    //登录
                    if (isVfCodeLogin) {  //验证码登录
                        if (checkLogin())
                            codeDoLogin();
                    } else {             //密码登录
                        if (checkLogin())
                            login();
                    }
                } else {         //注册
                    if (checkRegister()) {
                        confrimRegister();
                    }
                }
                break;
            case R.id.forget_password_tv:      //忘记密码
                CommonUtils.goActivity(mContext, RetrievePwdActivity.class, null);
                break;
            case R.id.textView84:  //服务协议
                bundle.putString("webUrl", "http://shop.example/service");
                CommonUtils.goActivity(mContext, UserAgreementActivity.class, bundle);
                break;
            case R.id.textView210:  //隐私政策
                bundle.putString("webUrl", "http://shop.example/yszc");
                CommonUtils.goActivity(mContext, UserAgreementActivity.class, bundle);
                break;
        }
    }

    /**
     * Returns an unstarted timer, and the caller calls start() and keeps the handle. It runs 60
     * seconds and ticks every second; each tick disables the button and shows whole seconds left,
     * so 45000 ms shows "45s". onFinish re-enables it, restores the blue background and the button
     * text.
     */
    private CountDownTimer countDown(RadioTextView tv) {
        return new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (tv != null) {
                    tv.setClickable(false);
                    tv.setmTitleText(l / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (tv != null) {
                    tv.setClickable(true);
                    tv.setmBackground(getResources().getColor(R.color.color_01ABFF));
                    tv.setmTitleText("获取验证码");
                }
            }
        };
    }

    /**
     * Checks the phone, then the code or password depending on isVfCodeLogin, then the agreement
     * box. The first failure toasts and returns false. Emptiness is judged only when getText is
     * non-null.
     */
    private boolean checkLogin() {
        if (isVfCodeLogin) { //验证码登录
            if (inputName.getText() != null && inputName.getText().toString().isEmpty()) {
                showToastShort("手机号码未填写");
                return false;
            }
            if (loginInputVfcode.getText() != null && loginInputVfcode.getText().toString().isEmpty()) {
                showToastShort("验证码未填写");
                return false;
            }
        } else {   //密码登录
            if (inputName.getText() != null && inputName.getText().toString().isEmpty()) {
                showToastShort("手机号码未填写");
                return false;
            }
            if (inputPwd.getText() != null && inputPwd.getText().toString().isEmpty()) {
                showToastShort("密码未填写");
                return false;
            }
        }

        if (!agreementCb.isChecked()) {
            showToastShort("请详细阅读用户协议与隐私政策");
            return false;
        }

        return true;
    }

    /**
     * Checks in this order: phone, code present, code matches verCode, password, confirmation,
     * region, agreement. The first failure toasts and returns false.
     */
    private boolean checkRegister() {
        if (rgInputName.getText() != null && rgInputName.getText().toString().isEmpty()) {
            showToastShort("手机号码未填写");
            return false;
        }
        if (rgInputVfcode.getText() != null && rgInputVfcode.getText().toString().isEmpty()) {
            showToastShort("验证码未填写");
            return false;
        }
        // The comparison is numeric, so with verCode 4821 both "4821" and "04821" pass.
        // Integer.parseInt throws NumberFormatException for text that is not a decimal int.
        if (rgInputVfcode.getText() != null && !rgInputVfcode.getText().toString().isEmpty() && Integer.parseInt(rgInputVfcode.getText().toString()) != verCode) {
            showToastShort("验证码错误");
            return false;
        }
        if (rgInputPwd.getText() != null && rgInputPwd.getText().toString().isEmpty()) {
            showToastShort("密码未填写");
            return false;
        }
        if (confirmInputPwd.getText() != null && confirmInputPwd.getText().toString().isEmpty()) {
            showToastShort("确认密码未填写");
            return false;
        }
        // Blocks registration until the AddressFragment listener has stored a region id.
        if (provinceId == null || provinceId.isEmpty()) {
            showToastShort("地区未选择");
            return false;
        }
        if (!agreementCb.isChecked()) {
            showToastShort("请详细阅读用户协议与隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Cancels both timers so no tick touches views after destruction. The web view is detached
     * from its dialog parent before it is stopped, cleared and destroyed. super.onDestroy runs
     * last.
     */
    @Override
    protected void onDestroy() {
        if (loginCountDown != null)
            loginCountDown.cancel();
        if (registerCountDown != null)
            registerCountDown.cancel();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
