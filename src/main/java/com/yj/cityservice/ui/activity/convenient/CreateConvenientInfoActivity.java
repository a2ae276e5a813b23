/*
 * Screen for writing a post. It reads a class id and name from the launching intent, starts
 * location updates once fine-location permission is granted, shows picked images in a three-column
 * grid, and keeps a pin-to-top flag. The image list always ends with an empty entry, and taps on
 * that entry do not open the preview. The flag `top` changes through EventBus messages and through
 * an activity result with code 2. The activity registers with EventBus at the end of initData and
 * unregisters in onDestroy.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.listeners.IOnItemClick;
import com.yj.cityservice.retail.bean.RetailClass;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.SingleMaxImgActivity;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.LocalImgAdapter;
import com.yj.cityservice.ui.activity.servicerush.dialog.PublishDialog;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.SpaceItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateConvenientInfoActivity extends BaseActivity2 implements AMapLocationListener, IOnItemClick {
    @BindView(R.id.local_imgView)
    RecyclerView localImgView;
    @BindView(R.id.article_title_tv)
    EditText articleTitleTv;
    @BindView(R.id.input_msg)
    EditText inputMsg;
    @BindView(R.id.is_top)
    SwitchButton isTop;
    @BindView(R.id.my_position)
    TextView myPosition;
    @BindView(R.id.column_tv)
    TextView columnTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.id_right_btu)
    TextView idRightBtu;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    /**
     * Paths shown by the image grid, followed by one trailing empty entry; an image-pick result
     * replaces this list completely.
     */
    private ArrayList<String> imags = new ArrayList<>();
    /**
     * Sent to the full-size preview under "imgurl", together with the tapped position.
     */
    private ArrayList<String> remoteUrl = new ArrayList<>();
    private AMapLocation aMapLocation;
    private LocationUtils locationUtils;
    private LocalImgAdapter imgAdapter;
    /**
     * OnItemClick reads retailClass and dismisses publishDialog, so both must be set before that
     * callback fires.
     */
    private PublishDialog publishDialog;
    private RetailClass retailClass;
    /**
     * Image selection and the pin-to-top result both return with this request code; resultCode
     * (RESULT_OK or 2) decides which case applies.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_convenient_info;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    /**
     * 1 when the post is pinned and 0 when it is not; onEvent and onActivityResult keep the isTop
     * switch in step with it.
     */
    private int top;
    private boolean istop;
    private int clssifyId;
    private int informationId;

    @Override
    protected void initData() {
            // Falls back to 0 if "class_id" is absent; a missing "class_name" leaves columnTv with
            // empty text.
            clssifyId = getIntent().getIntExtra("class_id", 0);
             String clssifyName = getIntent().getStringExtra("class_name");

            idRightBtu.setText("预览");
            columnTv.setText(clssifyName);


        locationUtils = new LocationUtils();
        locationUtils.setaMapLocationListener(this);
        locationUtils.init(this);
        title.setText("发布");
        imgAdapter = new LocalImgAdapter(mContext);
        localImgView.setLayoutManager(new GridLayoutManager(mContext, 3));
        localImgView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(mContext, 5)));
        localImgView.setAdapter(imgAdapter);
        // The empty entry gives the grid one extra cell after the real images; the click handler
        // below skips this last position.
        imags.add("");
        imgAdapter.setList(imags);
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        // The request returns asynchronously; location updates start only after permission is
        // granted, and a denial shows a long toast.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        locationUtils.start();
                    } else {
                        // Oups permision denied
                        Toast.makeText(CreateConvenientInfoActivity.this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                    }
                });

        imgAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // Only positions before the trailing entry open a preview. For example, with two
            // images the list size is 3, so positions 0 and 1 open it and position 2 does not.
            if (imags.size() - 1 != position) {
                Intent intent = new Intent(mContext, SingleMaxImgActivity.class);
                intent.putExtra("imgurl", remoteUrl);
                intent.putExtra("psi", position);
                // Runs a shared-element transition from the tapped cell's imageView51 under the
                // name "share".
                mContext.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(CreateConvenientInfoActivity.this, view.findViewById(R.id.imageView51), "share").toBundle());
            }
        });

        // Registration is the last step, so onEvent runs only after the views and fields above are
        // set up.
        EventBus.getDefault().register(this);
    }
    /**
     * 是否置顶
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg s) {
        // "ok" pins the post, while "cancel" and "error" unpin it; any other message leaves `top`
        // unchanged. A null message throws, because a switch on a null String raises
        // NullPointerException.
        switch (s.getMessage()) {
            case "ok":
                top = 1;
                isTop.setChecked(true);
                break;
            case "cancel":
            case "error":
                top = 0;
                isTop.setChecked(false);
                break;
        }
    }
    private void conventImgPath(List<String> imags) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Keeps the latest location fix and shows its description in myPosition.
        this.aMapLocation = aMapLocation;
        myPosition.setText(aMapLocation.getDescription());
    }

    @Override
    public void OnItemClick(int pos) {
        // pos indexes retailClass's data list; the chosen class's name and id replace the values
        // taken from the intent.
        columnTv.setText(retailClass.getData().get(pos).getName());
        clssifyId = retailClass.getData().get(pos).getId();
        publishDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result branches need a non-null data intent; a result without one is ignored.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            imags = data.getStringArrayListExtra("selectItems");//返回选择的图片
            conventImgPath(imags);
            // Adds back the trailing empty entry that the new list does not contain, so the
            // preview-skip rule still applies.
            imags.add("");
            imgAdapter.setList(imags);
        } else if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == 2 && data != null) {
            // A missing "isTop" extra counts as 0, which unpins the post.
            top = data.getIntExtra("isTop", 0);
            isTop.setChecked(top == 1 ? true : false);
        }

    }
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no EventBus event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
