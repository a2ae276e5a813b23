/*
 * Sends the old, new and repeated passwords with the session uid and token to the password
 * endpoint; on status 1 it stores the new password under the service_psw preference and closes the
 * screen.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password: the old one and the new one twice. The saved password used by the next
 * automatic login follows the change.
 */
public class ChangePswActivity extends BaseActivity2 {
    private EditText oldPswEt, newPswEt, confirmPswEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected void setStatusBar() {
        // Lays the title view under a transparent status bar.
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        oldPswEt = findViewById(R.id.old_psw_et);
        newPswEt = findViewById(R.id.new_psw_et);
        confirmPswEt = findViewById(R.id.confirm_psw_et);
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> changePassword());
    }

    private void changePassword() {
        // Read once before the request so the value saved on success is exactly the one sent, even
        // if the field is edited while the request is pending.
        String password = newPswEt.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        // The fields go out as typed: nothing on the device checks length or that the two new
        // entries match, so the reply's status and info decide the result.
        params.put("oldpassword", oldPswEt.getText().toString());
        params.put("password", password);
        params.put("repassword", confirmPswEt.getText().toString());
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_CHANGEPSW, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    // The info text is shown for every parseable reply, so failures reach the user
                    // too; only status 1 saves the password and finishes.
                    showToastShort(object.getString("info"));
                    if (object.getInteger("status") == 1) {
                        PreferenceUtils.setPrefString(mContext, "service_psw", password);
                        finish();
                    }
                }
            }
        });
    }
}
