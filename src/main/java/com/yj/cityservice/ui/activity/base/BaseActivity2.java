package com.yj.cityservice.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.yj.cityservice.config.AppManager;
import com.yj.cityservice.util.NetUtils;
import com.yj.cityservice.util.PreferenceUtils;

import butterknife.ButterKnife;

/**
 * Base screen: shows getLayoutId(), binds its views, reads the saved login (uid, token), then runs
 * setStatusBar() and initData(). The screen joins AppManager's stack only after initData, so a
 * finishAllActivity() there closes the other screens but not this one.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    public ConstraintLayout tabBgLayout;
    protected Context mContext;
    protected String uid;
    protected String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes right after setContentView, so the views exist, and before initData, which
        // uses them.
        ButterKnife.bind(this);
        mContext = this;
        // uid and token are read once, at creation, and are "" when nothing is saved. A login
        // saved later is not seen by this instance.
        uid = PreferenceUtils.getPrefString(this, "service_uid", "");
        token = PreferenceUtils.getPrefString(this, "service_token", "");
        // Runs after binding and before initData, so overrides can look up the title view.
        setStatusBar();
        initData();
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Leaves AppManager's stack before the base teardown, so finishAllActivity no longer
        // reaches a closing screen.
        AppManager.getAppManager().removeActivityFromStack(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void setStatusBar() {
    }

    /** False (with a toast) when there is no network. */
    public boolean isNetWork(Context context) {
        if (NetUtils.isNetworkConnected(context)) {
            return true;
        }
        showToastShort("网络不可用，请检查网络设置");
        return false;
    }

    public void showToastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideImm(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public KProgressHUD growProgress(String label) {
        // Not cancellable: the back key does not dismiss it, so the caller must show and dismiss
        // it.
        return KProgressHUD.create(this).setLabel(label).setCancellable(false);
    }

    /** Dims the screen behind a popup; hidebg() undoes it. */
    public void showbg() {
        setAlpha(0.5f);
    }

    public void hidebg() {
        setAlpha(1f);
    }

    private void setAlpha(float alpha) {
        // Changes the alpha of the whole window, content included, not just a background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
