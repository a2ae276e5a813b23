/*
 * Fills the screen from a parcelled user record and lets the user change two things in it: the
 * avatar and the nickname. Tapping the avatar opens a one-image picker. The chosen path goes to
 * TailoringActivity, whose result carries the new image URL. The nickname is sent to the
 * update-user-info endpoint along with the uid and token held by the base class. Both paths edit
 * the same userInfo object in place before it is posted.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceUserInfo;
import com.yj.cityservice.ui.activity.servicerush.utils.GlideLoader;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's details from the "me" tab (extra userinfo): a new avatar is picked, cropped and uploaded
 * by TailoringActivity, the nickname is edited here. Each change is posted on EventBus so the "me"
 * tab shows it.
 */
public class ServiceUserDetailsActivity extends BaseActivity2 {
    /**
     * The two request codes tell the results apart in onActivityResult: the picker's result comes
     * first, then the cropping screen's.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_TAILORING_CODE = 0x02;
    /**
     * Parcelled record read from the launching intent; it is changed in place and then posted as a
     * whole after each successful change.
     */
    private ServiceUserInfo.DataBean userInfo;
    private ImageView userPhotImg;
    private EditText nicknameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_user_details;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        // Read first, because the nickname field, the phone row and the avatar below are all
        // filled from it.
        userInfo = getIntent().getParcelableExtra("userinfo");
        userPhotImg = findViewById(R.id.user_phot_img);
        nicknameEt = findViewById(R.id.nickname_et);
        // The phone row below shows the record's username field.
        nicknameEt.setText(userInfo.getNickname());
        ((TextView) findViewById(R.id.phone_tv)).setText(userInfo.getUsername());
        loadAvatar();
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.save_tv).setOnClickListener(v -> updateNickname());
        // The picker allows only one still image, with the camera on and videos hidden. Its list
        // comes back under REQUEST_SELECT_IMAGES_CODE.
        userPhotImg.setOnClickListener(v -> ImagePicker.getInstance()
                .setTitle("选择头像")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(1)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_CODE));
    }

    /**
     * Called when the screen opens and again after a new avatar URL arrives; the load drawable
     * shows until Glide has the image.
     */
    private void loadAvatar() {
        Glide.with(this).load(userInfo.getAvatar()).apply(RequestOptions.placeholderOf(R.drawable.load)).into(userPhotImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First step of the avatar change: only the first picked path is used, and it is forwarded
        // as the url extra to the cropping screen.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
            // A missing or empty list starts nothing.
            if (images != null && !images.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", images.get(0));
                CommonUtils.goActivityForResult(mContext, TailoringActivity.class, bundle, REQUEST_TAILORING_CODE, false);
            }
        } else if (requestCode == REQUEST_TAILORING_CODE && resultCode == 456 && data != null) {
            // The cropping screen reports success with result code 456 instead of RESULT_OK, and
            // sends the new image URL under imgurl.
            userInfo.setAvatar(data.getStringExtra("imgurl"));
            loadAvatar();
            // Listeners receive the same object whose avatar was just replaced.
            EventBus.getDefault().post(userInfo);
        }
    }

    /**
     * Sends the trimmed nickname with uid and token. The local record, the stored preference and
     * the EventBus post change only after the server confirms.
     */
    private void updateNickname() {
        // An empty trimmed field is still sent; no check is made here.
        String nickname = nicknameEt.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("nickname", nickname);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_UPDATEUSERINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // The info message is shown for any body that passes JsonUtils.isOk, even when
                // status is not 1.
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    showToastShort(object.getString("info"));
                    // Only status 1 updates the record, stores the nickname under service_nick in
                    // preferences and notifies EventBus.
                    if (object.getInteger("status") == 1) {
                        userInfo.setNickname(nickname);
                        PreferenceUtils.setPrefString(mContext, "service_nick", nickname);
                        EventBus.getDefault().post(userInfo);
                    }
                }
            }
        });
    }
}
