/*
 * initData reads the extras and shows a provisional arrival-notice mark. When a network is
 * available, it loads the goods. getData fills the labels, the stock warning and a fresh WebView
 * with the detail HTML, then takes the real notice id from the reply. noticeId drives showMark and
 * decides whether mark sets or removes a notice. mark and the buy dialog are allowed only after
 * bean has loaded, so mark never runs on the provisional id alone.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.BugGoodsDialog;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.GoodData;
import com.yj.cityservice.ubeen.Goods;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情 (shop-keeper): the goods of extra "goodsId" with its arrival-notice mark; "Collect" says the goods is
 * already in the arrival notices, "unit" the unit it was listed in.
 */
public class SGoodsDetailActivity extends BaseActivity {
    ImageView shopimag;
    TextView tipsTv;
    TextView shopname;
    TextView goodspecTv;
    TextView classifyName;
    TextView industryName;
    TextView goodsNum;
    TextView shoppricePack;
    TextView shopprice;
    TextView shopSplit;
    TextView warningTv;
    LinearLayout warningTvSuper;
    TextView shopDetails;
    ConstraintLayout htmlview;
    TextView promotionPrice;
    TextView shopStock;
    ScrollView scrollView;
    ImageView backTv;
    ImageView maekImag;
    TextView maek;
    LinearLayout maekRe;
    TextView add;
    LinearLayout bottomLayout;
    TextView largessTv;
    LinearLayout largessParent;

    private String goodsId;
    private String unit;
    private GoodData.DataBean bean;
    /**
     * 0 means no notice, and any other value is the notice id to delete. The exception is -1,
     * which only marks a notice known from the "Collect" extra until the reply supplies the real
     * id.
     */
    private int noticeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_s_goods_detail;
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        unit = getIntent().getStringExtra("unit");
        // Example: opened with Collect true, the mark shows as set with noticeId -1; getData then
        // replaces it with bean.getNotice_id().
        noticeId = getIntent().getBooleanExtra("Collect", false) ? -1 : 0;
        showMark();
        largessParent.setVisibility(View.GONE);
        promotionPrice.setVisibility(View.GONE);
        if (isNetWork(mContext)) {
            getData();
        }
    }

    /**
     * Built anew on each call, so the "ids" entry that mark adds never reaches getData.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("itemid", goodsId);
        return map;
    }

    private void getData() {
        HttpHelper.getInstance().post(mContext, Contants.PortU.GOODSDETAIL, params(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // A status other than 1 shows the server's info text and leaves bean null, which
                // keeps both buttons inert.
                if (JsonUtils.getStatus(response.body()) != 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    return;
                }
                bean = JsonUtils.convert(response.body(), GoodData.class).getData();
                Glide.with(mContext).load(bean.getImgurl()).into(shopimag);
                shopname.setText(bean.getName());
                goodspecTv.setText(String.format("规格：%s", bean.getSpec()));
                classifyName.setText(String.format("分类：%s", bean.getClassify()));
                industryName.setText(String.format("行业：%s", bean.getIndustry()));
                goodsNum.setText(String.format("销量：%s", bean.getSales()));
                shopprice.setText(String.format("¥%s", bean.getPrice()));
                shoppricePack.setText(String.format("/%s", bean.getUnit()));
                // The unit from the extra, when given, wins over the goods' own unit.
                shopSplit.setText(String.format("单位：%s", unit == null ? bean.getUnit() : unit));
                shopStock.setText(String.format("库存：%s", bean.getStock()));
                // The shortage warning shows only when stock is 0 or below.
                warningTvSuper.setVisibility(bean.getStock() > 0 ? View.GONE : View.VISIBLE);
                warningTv.setText("暂时缺货，可设置到货通知");
                WebView webView = new WebView(mContext);
                // Old children are removed first, so a repeated load replaces the previous WebView
                // instead of stacking another.
                htmlview.removeAllViews();
                htmlview.addView(webView);
                webView.loadDataWithBaseURL(null, bean.getDetails(), "text/html", "utf-8", null);
                noticeId = bean.getNotice_id();
                showMark();
            }
        });
    }

    private void showMark() {
        maekImag.setImageResource(noticeId != 0 ? R.drawable.ic_mark_select : R.drawable.ic_mark_unselect);
        maek.setText(noticeId != 0 ? "取消通知" : "到货通知");
        tipsTv.setText(noticeId != 0 ? "已设置到货通知，商品到货后将通知您" : "");
    }

    /** Sets the arrival notice of the goods, or removes the one set. */
    private void mark() {
        Map<String, String> map = params();
        // With a notice set, its id goes out as "ids" to DEL; otherwise ADDNOTICE creates one.
        if (noticeId != 0) {
            map.put("ids", String.valueOf(noticeId));
        }
        HttpHelper.getInstance().post(mContext, noticeId != 0 ? Contants.PortU.DEL : Contants.PortU.ADDNOTICE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject object = JSONObject.parseObject(response.body());
                showToastShort(object.getString("info"));
                if (object.getInteger("status") == 1) {
                    // Flips the state: after a delete the id becomes 0, and after an add it is the
                    // new notice_id from data.
                    noticeId = noticeId != 0 ? 0 : object.getJSONObject("data").getIntValue("notice_id");
                    showMark();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.maek_re:
                // bean is non-null only after a successful load, so taps before that are ignored.
                if (bean != null) {
                    mark();
                }
                break;
            case R.id.add:
                if (bean != null) {
                    // The dialog gets a Goods carrying only the item id.
                    Goods goods = new Goods();
                    goods.setItemid(goodsId);
                    BugGoodsDialog.newInstance(goods).show(getFragmentManager(), "123");
                }
                break;
        }
    }
}
