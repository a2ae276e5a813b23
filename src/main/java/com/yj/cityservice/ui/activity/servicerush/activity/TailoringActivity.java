/*
 * Lets the user crop a local image file to a square and uploads the result as the user's avatar.
 * initData reads a file path from the "url" intent extra and loads it into the crop view. The
 * submit click takes the cropped bitmap, shows it in place of the crop view, and posts it
 * base64-encoded with the user's uid and token. On a status 1 reply, the returned avatar address
 * is handed back under "imgurl" through CommonUtils.goResult with code 456. The back button only
 * finishes the screen.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.oginotihiro.cropview.CropView;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.ImgUtils;
import com.yj.cityservice.util.StatusBarUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 图片裁剪
 */
public class TailoringActivity extends BaseActivity2 {

    /**
     * Filled in by TailoringActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.cropView)
    CropView cropView;
    @BindView(R.id.result_img)
    ImageView resultImg;
    /**
     * Holds a filesystem path rather than a web address, because initData wraps it in a File
     * before building the Uri.
     */
    private String url;

    @Override
    protected void setStatusBar() {
        //透明状态栏，且状态栏字体颜色是否为深色
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(true)
                .process();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        ShowLog.e(url);
        // The 300:300 aspect locks the crop frame to a square, and the output size requests a 300
        // by 300 bitmap.
        cropView.of(Uri.fromFile(new File(url)))
                .withAspect(300, 300)
                .withOutputSize(300, 300)
                .initialize(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tailoring;
    }

    @OnClick({R.id.top_back, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.submit_tv:
                // Reads the cropped region as a bitmap; the same bitmap is both displayed and
                // uploaded.
                Bitmap image = cropView.getOutput();
                resultImg.setVisibility(View.VISIBLE);
                resultImg.setImageBitmap(image);
                // Hides the crop view so the cropped preview takes its place while the upload
                // runs.
                cropView.setVisibility(View.GONE);
                submitUserPhot(image);
                break;
        }
    }

    /**
     * 提交头像保存头像
     *
     * @param bitmap
     */
    private void submitUserPhot(Bitmap bitmap) {
        Map<String, String> params = new HashMap<>();
        // uid and token are inherited from BaseActivity2, since this class does not declare them.
        params.put("uid", uid);
        params.put("token", token);
        // The whole image travels inline as a base64 string in a form field, not as a multipart
        // file part.
        params.put("file", ImgUtils.bitmapToBase64(bitmap));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_UPDATEAVATAR, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject object = JSONObject.parseObject(response.body());
                // Only status 1 is acted on; any other status leaves the screen showing the
                // preview with no further action.
                if (object.getInteger("status") == 1) {
                    Bundle b = new Bundle();
                    b.putString("imgurl", object.getJSONObject("data").
                            getString("avatar"));
                    // 456 is the code the calling screen matches to pick up the new avatar
                    // address.
                    CommonUtils.goResult(mContext, b, 456);
                }
            }
        });
    }
}
