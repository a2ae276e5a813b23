/*
 * Startup screen that decides where the user goes. When a stored phone, password and token are all
 * present and the network is up, it drops the token and logs in again, saves the returned account
 * fields and moves on to CityServiceActivity; every other outcome opens ServiceLoginActivity and
 * finishes. It also holds a banner setup whose clicks open goods, store or web screens by type
 * code, and a per-page CountDownTimer that advances the banner and leaves after the last entry. A
 * contact button dials the current page's number once CALL_PHONE is granted, and currposition is
 * shared by the page listener, timer, click handlers and dialer.
 */
package com.yj.cityservice.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.AppManager;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.WelcomeImags;
import com.yj.cityservice.ui.activity.servicerush.activity.CityServiceActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceLoginActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreShopDetailsActivity;
import com.yj.cityservice.ui.activity.shopkeeper.SGoodsDetailActivity;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.JsonHelper;
import com.yj.cityservice.util.NetUtils;
import com.yj.cityservice.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.bannerGuideForeground)
    BGABanner bannerGuideForeground;
    @BindView(R.id.Contact_us)
    TextView ContactUs;
    @BindView(R.id.hide_contact_us)
    LinearLayout hideContactUs;
    @BindView(R.id.CountdownText)
    TextView CountdownText;
    @BindView(R.id.getintohome)
    TextView getintohome;
    @BindView(R.id.hide_intohome)
    LinearLayout hideIntohome;
    /**
     * Application context set in onCreate, used for preferences, toasts, Glide loads and HTTP
     * calls.
     */
    private Context mContext;
    private String username, userpwd;
    private String uid;
    private String token;
    private String uType;
    /**
     * Banner entries indexed by page position; the click delegate, page listener, timer and dialer
     * all read it by position or currposition.
     */
    private List<WelcomeImags> welcomeImags = new ArrayList<>();
    /**
     * Image URLs for the banner. The contact button returns early while it is empty, and
     * onPageSelected treats its last index as the final page.
     */
    private List<String> imags = new ArrayList<>();
    /**
     * Per-page auto-advance timer created by autoPage. It is cancelled on each page change, on a
     * banner click and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Request code that callPhone passes when it asks for CALL_PHONE itself.
     */
    private static final int REQUEST_CODE = 1;
    boolean isReqing;
/**
 * Request code for the permission asked from the contact button; onRequestPermissionsResult acts
 * only on this code.
 */
private final int REQUEST_CODEC = 4096 + 1;

    /**
     * Index of the banner page on screen. onPageSelected sets it, and the auto-page timer
     * pre-increments it.
     */
    private int currposition=0;
    /**
     * Four-second countdown with one-second ticks that writes the remaining whole seconds into the
     * skip text, for example 2999 ms left shows 2. onFinish is empty, so leaving goes through
     * goActivity, which cancels it.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Guards against the bound text view being cleared while ticks are still arriving.
            if (CountdownText != null) {
                CountdownText.setText("跳过 " + millisUntilFinished / 1000);
            }
        }

        public void onFinish() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        unbinder = ButterKnife.bind(this);
        mContext = getApplicationContext();

        //防止根布局初始化

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;

        }
        // Registered only after the duplicate check; onDestroy removes it from the same manager.
        AppManager.getAppManager().addActivity(this);

        // This local token shadows the field and is used only for the presence check below.
        String token = PreferenceUtils.getPrefString(mContext, "service_token", "");
        username = PreferenceUtils.getPrefString(mContext, "service_phone", "");
        userpwd = PreferenceUtils.getPrefString(mContext, "service_psw", "");
        // Auto login needs all three stored values to be non-empty; if any is missing the user
        // goes straight to the login screen.
        if (

                !username.isEmpty() && !userpwd.isEmpty() && !token.isEmpty()) {
            if (NetUtils.isNetworkConnected(mContext)) {
                // The stored token is removed before the request, so if login fails the next start
                // finds no token and skips auto login.
                PreferenceUtils.remove(mContext, "service_token");
                login(username, userpwd);
            } else {
                Toast.makeText(mContext, "没有网络", Toast.LENGTH_SHORT).show();
                // Removed offline too, so the next launch asks for login even if the network has
                // come back.
                PreferenceUtils.remove(mContext, "service_token");
                Intent intent=new Intent(this,ServiceLoginActivity.class);
                startActivity(intent);
                this.finish();

            }
        } else {
            Intent intent=new Intent(this,ServiceLoginActivity.class);
            startActivity(intent);
            this.finish();
        }

    }

    private void initBanner() {
        // Each banner page is an ImageView filled from its URL string model and center-cropped by
        // Glide.
        bannerGuideForeground.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            Glide.with(mContext)
                    .load(model)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .into(itemView);
        });

        bannerGuideForeground.setDelegate((banner, itemView, model, position) -> {
            // This local imags shadows the URL list field; here it is the clicked entry.
            WelcomeImags imags = welcomeImags.get(position);
            // A click stops the auto-advance timer before navigating away.
            if(countDownTimer!=null){
                countDownTimer.cancel();
            }
            // Type codes: "1" opens goods details, "2" a store, "3" goods details too, "4" a
            // web page. Any other value is ignored.
            switch (imags.getType()) {
                case "1":

                    Bundle commodity = new Bundle();
                    commodity.putString("goodsId", imags.getItemid());
                    Intent intentCommodity = new Intent(this
                            , SGoodsDetailActivity.class);
                    intentCommodity.putExtras(commodity);
                    startActivity(intentCommodity);
                    break;
                case "2":

                    Bundle shop = new Bundle();
                    // Integer.parseInt throws NumberFormatException on a non-numeric shop_id, so
                    // type "2" entries need a numeric shop id.
                    shop.putInt("storeId", Integer.parseInt(imags.getShop_id()));
                    Intent intentShop = new Intent(this
                            , ServiceStoreDetailActivity.class);
                    intentShop.putExtras(shop);
                    startActivity(intentShop);
                    break;
                case "3":

                    Bundle img = new Bundle();
                    img.putString("goodsId", imags.getGoods_id());
                    Intent intentImg = new Intent(this
                            , ServiceStoreShopDetailsActivity.class);
                    intentImg.putExtras(img);
                    startActivity(intentImg);
                    break;
                case "4":

                    Bundle url = new Bundle();
                    url.putString("url", imags.getUrl());
                    // The phone number is taken from the entry at currposition, which
                    // onPageSelected keeps equal to the page on screen.
                    url.putString("phone",welcomeImags.get(currposition).getTel());
                    Intent intentUrl = new Intent(this
                            , MyWebView2.class);
                    intentUrl.putExtras(url);
                    startActivity(intentUrl);
                    break;

            }
        });
        // The activity itself receives page changes, and these drive currposition, the visibility
        // of both containers and the auto-page timer.
        bannerGuideForeground.setOnPageChangeListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen from another activity leads on to the home screen instead of
        // showing the welcome again.
        goActivity();
    }

    /**
     * Cancels the skip countdown, opens CityServiceActivity and finishes.
     * overridePendingTransition is placed after startActivity so the custom animations apply to
     * that transition.
     */
    private void goActivity() {
        timer.cancel();
        Intent intent = new Intent(this, CityServiceActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_home_in, R.anim.anim_home_out);
        finish();
    }

    private void login(String phone, final String psw) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", psw);
        // The app's version code is sent along with the credentials.
        params.put("version", CommonUtils.getVerCode(mContext) + "");
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LOGIN, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // Only status 1 counts as success; any other value sends the user to the login
                // screen.
                if (jsonObject.getInteger("status") == 1) {
                    // The returned uid, token, username and nickname replace the stored values,
                    // and the password just sent is saved again for the next auto login.
                    PreferenceUtils.setPrefString(mContext, "service_uid", String.valueOf(jsonObject.getJSONObject("data").getInteger("uid")));
                    PreferenceUtils.setPrefString(mContext, "service_token", jsonObject.getJSONObject("data").getString("token"));
                    PreferenceUtils.setPrefString(mContext, "service_phone", jsonObject.getJSONObject("data").getString("username"));
                    PreferenceUtils.setPrefString(mContext, "service_nick", jsonObject.getJSONObject("data").getString("nickname"));
                    PreferenceUtils.setPrefString(mContext, "service_psw", psw);
                    goActivity();

                } else {
                    Intent intent=new Intent(WelcomeActivity.this,ServiceLoginActivity.class);
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure also falls back to the login screen.
                super.onError(response);
                Intent intent=new Intent(WelcomeActivity.this,ServiceLoginActivity.class);
                startActivity(intent);
                WelcomeActivity.this.finish();
            }
        });
    }

    /**
     * Posts the current version code with type 1. The reply's status is stored under updateStatus,
     * and status 0 deletes a previously saved APK when apkPath is recorded.
     */
    public void updateVersion() {
        String curVers = String.valueOf(CommonUtils.getVerCode(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("version", curVers);
        map.put("type", "1");
        HttpHelper.getInstance().post(mContext, Contants.appd, map, new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        ShowLog.e(response.body());
                        if (JsonHelper.isRequstOK(response.body(), mContext)) {
                            int status = Integer.parseInt(JSONObject.parseObject(response
                                    .body()).getString("status"));
                            //status: 0-->不需要更新，1-->需要更新
                            PreferenceUtils.setPrefInt(mContext, "updateStatus", status);
                            if (status == 0) {
                                String apkPath = PreferenceUtils.getPrefString(mContext, "apkPath", "");
                                // An empty apkPath means no download is recorded, so nothing is
                                // deleted.
                                if (!"".equals(apkPath)) {
                                    CommonUtils.deleteFile(apkPath);
                                }

                            }
                        }

                    }
                });

    }

    @OnClick({R.id.Contact_us, R.id.CountdownText, R.id.getintohome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Contact_us:
                //联系我们
                if (imags.size()==0){
                    return;
                }
                // Pages without a phone number do nothing here; onPageSelected also hides the
                // contact container for them.
                if(!welcomeImags.get(currposition).getTel().equals("")){
                    // Runtime permission requests exist only on M and later; earlier releases go
                    // straight to callPhone, which still checks the grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (PermissionChecker.checkSelfPermission(this,Manifest.permission.CALL_PHONE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},REQUEST_CODEC);
                        }else {
                            callPhone();
                        }

                    }else {
                        callPhone();
                    }

                }

                break;
            case R.id.CountdownText:
                timer.cancel();
                goActivity();
                break;
            case R.id.getintohome:
                goActivity();
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permission directly instead of reading grantResults, then either dials or
        // shows a failure toast.
        if(requestCode==REQUEST_CODEC){
            if (PermissionChecker.checkSelfPermission(this,Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED){
                callPhone();
            }else {
                Toast.makeText(mContext,"授权失败",Toast.LENGTH_SHORT).show();
            }
        }


    }
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the current page's number filled in; it does not place
        // the call itself.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + welcomeImags.get(currposition).getTel())));
        } else {
            // If the user denied the permission before, a toast asks them to re-enable it;
            // otherwise the permission is requested again with REQUEST_CODE.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(mContext, "您已禁止该权限，需要重新开启", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-page timer so its onFinish cannot move the banner or open the home screen
        // after destruction.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Also runs for an instance that finished early as a duplicate, because bind happens
        // before the flag check.
        unbinder.unbind();
        AppManager.getAppManager().removeActivityFromStack(this);
    }

    /**
     * delayedSecond goes to CountDownTimer as milliseconds; for example 3000 fires onFinish once
     * after three seconds.
     */
    private void autoPage(int delayedSecond) {
        countDownTimer = new CountDownTimer(delayedSecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
              if(bannerGuideForeground!=null){
                  // currposition is incremented before use, so from page 0 the banner moves to
                  // page 1.
                  bannerGuideForeground.setCurrentItem(++currposition);
              }
                // Once the increment reaches the entry count, for example going from the last of 3
                // entries to 3, the user is taken to the home screen.
                if (welcomeImags.size()==currposition){
                    goActivity();
                }

            }
        }.start();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currposition=position;
        // An entry with an empty phone number hides the contact container.
        if (welcomeImags.get(position).getTel().equals("")){
            hideContactUs.setVisibility(View.GONE);
        }else {
            hideContactUs.setVisibility(View.VISIBLE);
        }
        // The enter-home container is shown only on the last index of imags.
        if (position==imags.size()-1){
            hideIntohome.setVisibility(View.VISIBLE);
        }else {
            hideIntohome.setVisibility(View.GONE);
        }
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

        // The delay comes from the entry's autotime, where 0 falls back to 3000 ms: "0" gives 3000
        // and "5000" gives 5000. A non-numeric autotime throws NumberFormatException.
        autoPage(Integer.parseInt(welcomeImags.get(position).getAutotime())==0?3000:Integer.parseInt(welcomeImags.get(position).getAutotime()));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
