/*
 * Composes an article from a title and a rich-text editor, then publishes it to the server,
 * previews it as HTML, or stores it as a local draft. initData reads the category, type and draft
 * position from the intent, starts location updates once the location permission is granted, and
 * loads the user's draft list before setData fills the form from the chosen draft. convertHtml
 * turns the editor blocks into HTML and, as a side effect, refills imgUrls, which addinfo and
 * saveArtice then read, so it has to run before either of them. Picked images are compressed off
 * the main thread, uploaded one request per file, and each returned URL is inserted into the
 * editor. Leaving through cancel or back offers to save a draft unless the form is blank or
 * matches the loaded draft.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.bean.Drafts;
import com.yj.cityservice.ui.activity.servicerush.utils.GlideLoader;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarManager;
import com.yj.cityservice.util.StatusBarUtil;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RichTextEditor;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * 发信息文章
 */
public class ConvenientArticleActivity extends BaseActivity2 implements AMapLocationListener {

    @BindView(R.id.article_title_et)
    EditText articleTitleEt;
    @BindView(R.id.richEditor)
    RichTextEditor richEditor;

    /**
     * Image paths gathered by the most recent convertHtml call; that call clears the list first,
     * so it only reflects the current editor content.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Category id from the intent, 0 when absent; sent as classify_id when publishing.
     */
    private int classId;
    /**
     * Article type from the intent, 0 when absent; setData replaces it with the loaded draft's
     * type.
     */
    private int type;
    private LocationUtils locationUtils;
    /**
     * Latest location fix from onLocationChanged; null until the first fix arrives, or for good if
     * the permission is denied.
     */
    private AMapLocation aMapLocation;
    /**
     * Index into draftsList of the draft being edited, or -1 for a new article.
     */
    private int draftsPsi;
    /**
     * Every saved draft for this user, parsed from preferences; may be null, which saveArtice
     * handles by creating a new list.
     */
    private List<Drafts> draftsList;
    /**
     * The draft loaded for editing; null for a new article, which makes saving prepend instead of
     * replace.
     */
    private Drafts drafts;

    @Override
    protected void setStatusBar() {
        // Sets a white status bar colour and switches the status bar text colour mode through
        // StatusBarManager.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarManager.getInstance().setStatusBarTextColor(getWindow(), true);
    }

    @Override
    protected void initData() {
        // All three intent values are read before setData runs, because setData depends on
        // draftsPsi.
        classId = getIntent().getIntExtra("class_id", 0);
        type = getIntent().getIntExtra("type", 0);
        draftsPsi = getIntent().getIntExtra("draftPsi", -1);
        // The listener is attached before init and start, so the first fix already reaches
        // onLocationChanged.
        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(this);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
            // Location starts only once the permission is granted; when it is denied a long toast
            // is shown and publishing later sends an empty address, lat and lng.
            if (b) {
                locationUtils.start();
            } else {
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        });
        // The preference key is uid followed by "drafts", so each user keeps a separate list;
        // saveArtice writes back under the same key. The list has to be loaded before setData
        // indexes into it.
        draftsList = JSONObject.parseArray(PreferenceUtils.getPrefString(mContext, uid + "drafts", ""), Drafts.class);
        setData();
    }

    private void setData() {
        // A new article (-1) leaves the form empty; otherwise draftsPsi must be a valid index into
        // the stored list.
        if (draftsPsi == -1) return;
        if (draftsList != null) {
            drafts = draftsList.get(draftsPsi);
            // The draft's type replaces the one from the intent, so republishing keeps the draft's
            // type.
            type = drafts.getType();
            articleTitleEt.setText(drafts.getTitle());
            ShowLog.e(drafts.getContent());
            // The content is the editor-block JSON that saveArtice stored, parsed back into blocks
            // for the editor.
            richEditor.setEditData(JSONArray.parseArray(drafts.getContent(), RichTextEditor.EditData.class));
        }
    }

    @OnClick({R.id.cancel_tv, R.id.imageView8, R.id.preview_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        // Dispatches the four bound clicks: cancel, pick image, preview and publish.
        switch (view.getId()) {
            case R.id.cancel_tv: {
                List<RichTextEditor.EditData> editData = richEditor.buildEditData();
                // An opened draft whose block JSON and title both still equal the stored values
                // counts as unchanged, so the screen closes without asking.
                if (drafts != null && drafts.getContent().equals(JSON.toJSONString(editData)) && articleTitleEt.getText().toString().equals(drafts.getTitle())) {
                    finish();
                } else {
                    // A blank new article (empty title and a single empty text block) also closes
                    // directly; anything else prompts, where saving goes through saveArtice, which
                    // closes the screen itself.
                    if (articleTitleEt.getText().toString().isEmpty() && editData.size() == 1 && editData.get(0).getInputStr().equals("")) {
                        finish();
                    } else {
                        new MaterialDialog.Builder(mContext)
                                .content("是否保存草稿?")
                                .negativeText("不保存").positiveText("保存草稿")
                                .onPositive((dialog, action) -> saveArtice())
                                .onNegative((dialog, action) -> finish())
                                .show();
                    }
                }

            }
            break;
            case R.id.imageView8: {
                // Opens the picker for a single image with a camera option; the chosen paths come
                // back through onActivityResult under REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .setTitle("选取图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setSingleType(false)
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
            }
            break;
            case R.id.preview_tv: {
                // Preview needs a non-empty title; the title and the generated HTML travel in the
                // bundle under article_title and article_content.
                if (articleTitleEt.getText().toString().equals("")) {
                    showToastShort("标题不能为空");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("article_title", articleTitleEt.getText().toString());
                bundle.putString("article_content", convertHtml(richEditor.buildEditData()));
                CommonUtils.goActivity(mContext, ConvenientPreviewActivity.class, bundle);
            }
            break;
            case R.id.publish_tv:
                // Publishing needs the same title check; convertHtml runs as the argument, so
                // imgUrls is fresh when addinfo reads it.
                if (articleTitleEt.getText().toString().equals("")) {
                    showToastShort("标题不能为空");
                    return;
                }
                addinfo(convertHtml(richEditor.buildEditData()));
                break;
        }
    }

    /**
     * Builds the HTML by appending one paragraph per non-empty block in editor order; block types
     * other than 1 and 2 are skipped. As a side effect it rebuilds imgUrls, so preview, publish
     * and save each reset that list.
     */
    private String convertHtml(List<RichTextEditor.EditData> editDataList) {
        imgUrls.clear();
        String html = "";
        for (int i = 0; i < editDataList.size(); i++) {
            String imagePath = editDataList.get(i).getImagePath();
            String inputStr = editDataList.get(i).getInputStr();
            int dataType = editDataList.get(i).getType();
            switch (dataType) {
                case 1: // 文字
                    // Empty text blocks add nothing; newlines become <br/> and each space becomes
                    // &nbsp;, so "a b\nc" gives "<p>a&nbsp;b<br/>c</p>".
                    if (inputStr != null && !"".equals(inputStr)) {
                        html += ("<p>" + inputStr.replaceAll("\n", "<br/>").replaceAll(" ", "&nbsp;") + "</p>");
                    }
                    break;
                case 2: // 图片
                    if (imagePath != null && !"".equals(imagePath)) {
                        // An image block with path "a.jpg" adds "a.jpg" to imgUrls and appends
                        // <p><img src = "a.jpg"/></p>.
                        imgUrls.add(imagePath);
                        String img = "<p><img src = \"" + imagePath + "\"/></p>";
                        html += img;
                    }
                    break;
            }
        }
        return html;
    }

    private void addinfo(String contents) {
        // Every field is sent as a string form parameter, with the session uid and token
        // identifying the user.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("classify_id", String.valueOf(classId));
        map.put("title", articleTitleEt.getText().toString());
        map.put("contents", contents);
        map.put("type", String.valueOf(type));
        // List.toString gives "[a, b]"; cutting the brackets and dropping spaces yields "a,b", and
        // an empty list "[]" yields "".
        map.put("imgs", imgUrls.toString().substring(1, imgUrls.toString().length() - 1).replace(" ", ""));
        // Address and coordinates come from the latest location fix; they are sent empty when
        // there is none yet.
        map.put("address", aMapLocation == null ? "" : aMapLocation.getAddress());
        // The contact phone comes from the stored service_phone preference, empty when unset.
        map.put("tel", PreferenceUtils.getPrefString(mContext, "service_phone", ""));
        map.put("lat", aMapLocation == null ? "" : String.valueOf(aMapLocation.getLatitude()));
        map.put("lng", aMapLocation == null ? "" : String.valueOf(aMapLocation.getLongitude()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Only status 1 shows the server's info message and closes the screen; any other
                // status leaves the form open with no message.
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    finish();
                }
            }
        });
    }

    private void saveArtice() {
        // Called only to refresh imgUrls; the HTML it returns is discarded, since the draft stores
        // raw editor blocks instead.
        convertHtml(richEditor.buildEditData());
        // The draft records the title, type, a label, the blocks as JSON (the same form setData
        // parses and the cancel check compares), the image list and the save time in milliseconds
        // as a string.
        Drafts newDrafts = new Drafts(articleTitleEt.getText().toString(), type, "发文章", JSON.toJSONString(richEditor.buildEditData()), imgUrls, String.valueOf(System.currentTimeMillis()));
        ShowLog.e(newDrafts.toString());
        if (draftsList == null) {
            draftsList = new ArrayList<>();
            draftsList.add(newDrafts);
        } else {
            // An edited draft is removed from its old position and its new version put at index 0;
            // a new one is prepended, so the list stays newest first.
            if (drafts != null) {
                draftsList.remove(draftsPsi);
                draftsList.add(0, newDrafts);
            } else {
                draftsList.add(0, newDrafts);
            }
        }
        // The whole list is written back as JSON under the per-user key, replacing what was
        // stored, then the screen closes.
        PreferenceUtils.setPrefString(mContext, uid + "drafts", JSON.toJSONString(draftsList));
        showToastShort("保存成功");
        finish();
    }


    /**
     * 上传图片
     */
    private void updateImg2(File file) {
        // Uploads one file as a multipart post tagged with this activity; on status 1 the URL in
        // data.url is inserted into the editor as an image block. With several files, each insert
        // happens when its own response arrives.
        OkGo.<String>post(Contants.ServicePort.API_QINIU_UPLOAD)
                .tag(this)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.getStatus(response.body()) == 1) {
                            richEditor.insertImage(JSONObject.parseObject(response.body()).getJSONObject("data").getString("url"));
                        }
                    }
                });
    }

    /**
     * Request code that the picker result must carry for onActivityResult to act on it.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    /**
     * Paths returned by the last picker result; each new result replaces the list.
     */
    private ArrayList<String> imags = new ArrayList<>();

    /**
     * 压缩图片后逐张上传
     */
    private void conventImgPath(List<String> List) {
        // Luban compression runs on the io scheduler, and the compressed files come back on the
        // main thread, where one upload is started per file; a failure is only logged.
        Single.just(List)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> paths) throws Exception {
                        return Luban.with(mContext).load(paths).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> fileList) throws Exception {
                        for (File file : fileList) {
                            updateImg2(file);
                        }
                    }
                }, throwable -> ShowLog.e(String.valueOf(throwable)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored; the picked paths arrive in the
        // selectItems extra.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                imags = data.getStringArrayListExtra("selectItems");
                conventImgPath(imags);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the same unchanged-or-blank checks as the cancel button, but leaves through the
        // default back handling instead of finish.
        List<RichTextEditor.EditData> editData = richEditor.buildEditData();
        if (drafts != null && drafts.getContent().equals(JSON.toJSONString(editData)) && articleTitleEt.getText().toString().equals(drafts.getTitle())) {
            super.onBackPressed();
        } else {
            if (articleTitleEt.getText().toString().isEmpty() && editData.size() == 1 && editData.get(0).getInputStr().equals("")) {
                super.onBackPressed();
            } else {
                new MaterialDialog.Builder(mContext)
                        .content("是否保存草稿?")
                        .negativeText("不保存").positiveText("保存草稿")
                        .onPositive((dialog, action) -> saveArtice())
                        .onNegative((dialog, action) -> finish())
                        .show();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_article;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix replaces the previous one, so addinfo sends the most recent location.
        this.aMapLocation = aMapLocation;
    }
}
