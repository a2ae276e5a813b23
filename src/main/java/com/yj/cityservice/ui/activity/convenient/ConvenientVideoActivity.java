/*
 * Publishes a short-video post, starting either from a local video path given in the intent or
 * from a saved draft picked by index. For a new video, a frame is decoded in the background,
 * compressed and uploaded, and the resulting URL is kept in imgPath as the cover. Submitting runs
 * one chain of callbacks: compressVideo transcodes the file, getQiNiuYunToken fetches an upload
 * token, updateVideo uploads to Qiniu, saveQiNiuYun registers the stored file, and addInfo posts
 * the title, text, type, class id, video and cover URLs and the last known location. Drafts are
 * stored as a JSON array in preferences under uid + "drafts", and saveVideo rewrites that array.
 * kProgressHUDUpLoad is shared by the compression and upload steps.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.config.AppManager;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.bean.Drafts;
import com.yj.cityservice.ui.activity.convenient.dialog.InputMsgDialog;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.FileUtils;
import com.yj.cityservice.util.FormatUtils;
import com.yj.cityservice.util.ImgUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.VideoUtil;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ConvenientVideoActivity extends BaseActivity2 implements AMapLocationListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vd_title_tv)
    TextView vdTitleTv;
    @BindView(R.id.vd_details_tv)
    TextView vdDetailsTv;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.submit_tv)
    RadioTextView submitTv;
    /**
     * Replaced in initData by the stored drafts array; the code allows for a null result and
     * treats it as no drafts.
     */
    private List<Drafts> draftsList = new ArrayList<>();
    /**
     * The draft being edited; it is set only when a "draftPsi" index was passed and the stored
     * list exists.
     */
    private Drafts drafts;
    /**
     * draftsPsi of -1 means a new video rather than a draft; type comes from the intent unless a
     * draft overrides it.
     */
    private int type, draftsPsi = -1;
    private LocationUtils locationUtils;
    private AMapLocation aMapLocation;
    /**
     * Local video file that is compressed and uploaded; it is also the base of the upload key and
     * is what saveVideo stores.
     */
    private String path;
    /**
     * Remote cover URL, taken from the draft or set when updateImg's response arrives, and sent as
     * "imgs".
     */
    private String imgPath;
    private UploadManager uploadManager;
    private int classId;
    private KProgressHUD kProgressHUDUpLoad;
    private String thumbnailPath = "";
    /**
     * Kept so the uncaught-exception handler below can cancel a running transcode.
     */
    private PLShortVideoTranscoder plShortVideoTranscoder;
    /**
     * True means the uploaded file is deleted afterwards; it is cleared when transcoding is
     * cancelled and the original file is uploaded instead, so the user's own video is kept.
     */
    private boolean isDel = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_video;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleView)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        title.setText("发视频");
        path = getIntent().getStringExtra("path");
        classId = getIntent().getIntExtra("class_id", 0);
        type = getIntent().getIntExtra("type", 0);
        draftsPsi = getIntent().getIntExtra("draftPsi", -1);
        thumbnailPath = getIntent().getStringExtra("thumbnail_path");
        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(this);
        // Location updates start only if permission is granted; otherwise aMapLocation stays null
        // and addInfo sends empty address and coordinates.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        locationUtils.start();
                    } else {
                        Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                    }
                });
        // Drafts are read before the branch below, which needs them to choose between draft mode
        // and new-video mode.
        draftsList = JSONObject.parseArray(PreferenceUtils.getPrefString(mContext, uid + "drafts", ""),
                Drafts.class);
        if (draftsList != null && draftsPsi != -1) {
            // The index points into the stored list, and the draft's saved type replaces the one
            // from the intent.
            drafts = draftsList.get(draftsPsi);
            type = drafts.getType();
        }
        if (drafts != null) {
            path = drafts.getVideoUrl();
            // A draft's first image is its already uploaded cover, so no new frame is extracted or
            // uploaded.
            imgPath = drafts.getImgUrl().get(0);
            jzVideo.setUp(drafts.getVideoUrl(), "");
            Glide.with(mContext).load(drafts.getImgUrl().get(0)).into(jzVideo.thumbImageView);
            vdTitleTv.setText(drafts.getTitle());
        } else {
            jzVideo.setUp(path, "");
            Glide.with(mContext).load(thumbnailPath).into(jzVideo.thumbImageView);
            // Glide's blocking get runs on the io scheduler; the compressed bitmap is then
            // uploaded from the main thread, and imgPath is filled only when that upload answers.
            Single.just(path)
                    .subscribeOn(Schedulers.io())//线程切换
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(String s) throws Exception {
                            return Glide.with(mContext)
                                    .asBitmap()
                                    .load(Uri.fromFile(new File(s)))
                                    .submit()
                                    .get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())//线程切换
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(final Bitmap bitmap) {
                            updateImg(ImgUtils.compressImage(bitmap));
                        }
                    });
        }
        // Determinate progress from 0 to 100, shared by transcoding and uploading; the label
        // changes between the two steps.
        kProgressHUDUpLoad = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE).setLabel("压缩中...")
                .setCancellable(false)
                .setMaxProgress(100);
        // Creates the upload manager that updateVideo depends on.
        initQiniuyun();
        // Loops the main looper again; a Throwable is passed on, so a main-thread exception still
        // reaches the uncaught exception handler below.
        new Handler(getMainLooper()).post(() -> {
            for (;;){
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    throw e;
                }
            }

        });
        // Any uncaught exception cancels a started transcode, then goes on to the handler that was
        // the process-wide default before.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(((thread, e) -> {
            ShowLog.e(e.getMessage());
            if (plShortVideoTranscoder != null) {
                plShortVideoTranscoder.cancelTranscode();
            }
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, e);
            }
        }));
    }

    private void initQiniuyun() {
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .useHttps(true) // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .zone(FixedZone.zone2)
                .build();
        uploadManager = new UploadManager(configuration, 3);
    }

    private void updateVideo(String token, String upLoadPath) {
        kProgressHUDUpLoad.show();
        // The upload reports progress as a fraction; e.g. 0.42 becomes 42 on the 0-100 HUD.
        UploadOptions uploadOptions = new UploadOptions(null, null, true, (s, percent) -> kProgressHUDUpLoad.setProgress(((int) (percent * 100.0f))), null);
        uploadManager.put(new File(upLoadPath), getFileName(), token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    // The file size is read here, before the deletion below; reading it after
                    // deletion would report 0.
                    saveQiNiuYun(response.getString("key"), response.getString("hash"), new File(upLoadPath).length());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isDel) {
                    FileUtils.deleteFile(upLoadPath);
                    // The media scanner broadcast lets the media store drop its entry for the
                    // deleted file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(upLoadPath)));
                    sendBroadcast(intent);
                }
            } else {
                // On success the HUD is dismissed later, in saveQiNiuYun's onFinish.
                kProgressHUDUpLoad.dismiss();
                showToastShort("上传失败");
            }
        }, uploadOptions);
    }

    private void compressVideo() {
        kProgressHUDUpLoad.show();
        // Writes into the public Movies directory with a "VID_" prefix; e.g. a source named a.mp4
        // produces Movies/VID_a.mp4.
        String videoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                + File.separator + "VID_" + new File(path).getName();
        plShortVideoTranscoder = VideoUtil.compressVideo(getApplicationContext(), path, videoPath, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                // The transcoder's callbacks are handled on the UI thread, which also starts the
                // next network step.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        kProgressHUDUpLoad.setLabel("上传中...");
                        // Dismissed only between the two steps; updateVideo shows the same HUD
                        // again with the new label.
                        kProgressHUDUpLoad.dismiss();
                        getQiNiuYunToken(s);
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int i) {
            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A cancelled transcode falls back to uploading the original file, which
                        // must then not be deleted.
                        isDel = false;
                        kProgressHUDUpLoad.setLabel("上传中...");
                        kProgressHUDUpLoad.dismiss();
                        getQiNiuYunToken(path);
                    }
                });
            }

            @Override
            public void onProgressUpdate(float v) {
                // The transcoder reports a fraction, scaled to the HUD's 0-100 range.
                kProgressHUDUpLoad.setProgress(((int) (v * 100)));
            }
        });
    }

    /**
     * Builds the remote key from the MD5 of uid, the source file name and the current time, plus
     * the extension FormatUtils derives from that name, so repeated uploads of one file get
     * different keys.
     */
    private String getFileName() {
        String fName = new File(path).getName();
        String ext = FormatUtils.getFormatName(fName);
        return md5(uid + fName + System.currentTimeMillis()) + "." + ext;
    }

    /***
     * 计算字符串的MD5值(十六进制)
     */
    public static String md5(String txt) {
        // Empty or null input yields "" without hashing.
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        StringBuilder buf = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII text.
            md5.update(txt.getBytes());
            buf = new StringBuilder();
            for (byte b : md5.digest()) {
                // Masking makes each byte 0-255, so a byte of -1 gives "ff" instead of a
                // sign-extended value; one-digit values are padded, e.g. 10 gives "0a", giving 32
                // hex characters.
                int n = b & 0xff;
                String hex = Integer.toHexString(n);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                buf.append(hex);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return buf.toString();
    }

    /**
     * Writes the current title, details, path and cover as a draft with the current time; when
     * editing a draft, the old entry is removed first, so the updated one moves to the end of the
     * list.
     */
    private void saveVideo() {
        List<String> img = new ArrayList<>();
        img.add(imgPath);
        if (drafts != null) {
            // drafts came from this same list, so remove finds that very object.
            draftsList.remove(drafts);
        }
        // When no drafts were stored, drafts is also null, so the remove above is skipped and a
        // fresh list is created here.
        if (draftsList == null) {
            draftsList = new ArrayList<>();
        }
        Drafts newDrafts = new Drafts(vdTitleTv.getText().toString(), type, "发视频", vdDetailsTv.getText().toString(),
                path, img, String.valueOf(System.currentTimeMillis()));
        draftsList.add(newDrafts);
        PreferenceUtils.setPrefString(mContext, uid + "drafts", JSON.toJSONString(draftsList));
        showToastShort("保存成功");
    }

    private void getQiNiuYunToken(String upLoadPath) {
        OkGo.<String>post(Contants.ServicePort.API_GETQINIUTOKEN)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        // The upload token is read from data.token, and the upload starts with it
                        // immediately.
                        String token = jsonObject.getJSONObject("data").getString("token");
                        updateVideo(token, upLoadPath);
                    }
                });
    }

    /**
     * Registers the uploaded file on the server using the key and hash returned by the upload; a
     * status of 1 yields data.url, which becomes the post's video URL.
     */
    private void saveQiNiuYun(String key, String hash, long size) {
        File file = new File(path);
        OkGo.<String>post(Contants.ServicePort.API_SAVEQINIUFILEINFO)
                .tag(this)
                .params("key", key)
                .params("hash", hash)
                .params("type", String.format("%s/%s", FormatUtils.getFileType(file.getName()),
                        FormatUtils.getFileType(file.getName())))
                .params("size", size)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.getStatus(response.body()) == 1) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            String path = jsonObject.getJSONObject("data").getString("url");
                            addInfo(path);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs on success and on failure, so the HUD shown by updateVideo always
                        // closes here.
                        kProgressHUDUpLoad.dismiss();
                    }
                });
    }

    private void updateImg(File file) {
        OkGo.<String>post(Contants.ServicePort.API_QINIU_UPLOAD).tag(this).params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        imgPath = jsonObject.getJSONObject("data").getString("url");
                        // The temporary compressed cover file is deleted only after a successful
                        // upload.
                        FileUtils.deleteFile(file.getPath());
                    }
                });
    }

    /**
     * Creates the post; address and coordinates are empty strings until a location fix has
     * arrived, and the phone number comes from the "service_phone" preference.
     */
    private void addInfo(String path) {
        OkGo.<String>post(Contants.ServicePort.API_ADDINFO)
                .tag(this)
                .params("classify_id", classId)
                .params("title", vdTitleTv.getText().toString())
                .params("contents", vdDetailsTv.getText().toString())
                .params("type", type)
                .params("video", path)
                .params("imgs", imgPath)
                .params("address", aMapLocation == null ? "" : aMapLocation.getAddress())
                .params("tel", PreferenceUtils.getPrefString(mContext, "service_phone", ""))
                .params("lat", aMapLocation == null ? "" : String.valueOf(aMapLocation.getLatitude()))
                .params("lng", aMapLocation == null ? "" : String.valueOf(aMapLocation.getLongitude()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.getStatus(response.body()) == 1) {
                            showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                            //退出到指定页面
                            AppManager.getAppManager().finishActivity(VideoPreActivity.class);
                            CommonUtils.goActivity(mContext, ReleaseRecordActivity.class, null, true);
                        }
                    }
                });

    }


    @OnClick({R.id.forewadImg, R.id.vd_title_tv, R.id.vd_details_tv, R.id.submit_tv, R.id.draft_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forewadImg:
                // A new video closes at once; for a draft, the save dialog appears when the shown
                // title or details are not equal to the stored values.
                if (drafts != null && (!vdTitleTv.getText().equals(drafts.getTitle())
                        || !vdDetailsTv.getText().equals(drafts.getContent()))) {
                    new MaterialDialog.Builder(mContext)
                            .content("是否保存草稿?")
                            .negativeText("不保存")
                            .positiveText("保存草稿")
                            .onPositive(((dialog, which) -> saveVideo()))
                            .onNegative(((dialog, which) -> finish()))
                            .show();
                } else {
                    finish();
                }
                break;
            case R.id.vd_title_tv:
                new InputMsgDialog(mContext, R.style.dialog_center, 30, 5, "起一个吸引人的名字",
                        text -> vdTitleTv.setText(text)).show();
                break;
            case R.id.vd_details_tv:
                new InputMsgDialog(mContext, R.style.dialog_center, 400, 0, "简单的介绍下视频吧",
                        text -> vdDetailsTv.setText(text)).show();
                break;
            case R.id.submit_tv:
                // Only the title is required; empty details are allowed.
                if (vdTitleTv.getText().toString().equals("")) {
                    showToastShort("标题未填写");
                    return;
                }
                // Starts the whole publish chain; every later step is triggered from a callback.
                compressVideo();
                break;
            case R.id.draft_tv:
                saveVideo();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Keeps the latest fix for addInfo to read.
        this.aMapLocation = aMapLocation;
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example to leave full screen, before the draft check
        // runs.
        if (Jzvd.backPress()) {
            return;
        }
        if (drafts != null && (!vdTitleTv.getText().equals(drafts.getTitle())
                || !vdDetailsTv.getText().equals(drafts.getContent()))) {
            new MaterialDialog.Builder(mContext)
                    .content("是否保存草稿?")
                    .negativeText("不保存")
                    .positiveText("保存草稿")
                    .onPositive(((dialog, which) -> saveVideo()))
                    .onNegative(((dialog, which) -> finish()))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen goes to the background.
        Jzvd.releaseAllVideos();
    }
}
