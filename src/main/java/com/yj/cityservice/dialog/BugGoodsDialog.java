/*
 * Shows a buy dialog for one goods row, and newInstance stores only that row's item id. initData
 * posts the id with the saved uid and token to the goods-detail URL. A status-1 reply fills the
 * name, the image and the spec buttons, then selects the first spec. select and count keep the
 * price, stock, unit and subtotal labels in step with the chosen spec and the typed quantity, and
 * onViewClicked drives them from the spec, plus and minus buttons. The buy button posts the chosen
 * spec id and quantity to the cart URL, and a successful reply closes the dialog.
 */
package com.yj.cityservice.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.GoodData;
import com.yj.cityservice.ubeen.Goods;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买商品: loads the goods of the row, lets the user pick one of its first two specs and a quantity, and adds
 * them to the cart.
 */
public class BugGoodsDialog extends BaseDialogFragment {
    TextView shapname;
    TextView shopspec;
    TextView shopStock;
    TextView specialNote;
    TextView warningTv;
    LinearLayout warningTvSuper;
    EditText countEt;
    TextView goodtips;
    TextView typeTwo;
    TextView typeOne;
    TextView shopprice;
    ImageView goodsImag;
    TextView shopSplit;
    TextView ConversionTv;
    TextView givemsgTv;
    ProgressBar progressBar;
    TextView bayGoodsCar;

    /**
     * Null until the detail reply arrives; onViewClicked checks it before a spec button can call
     * select.
     */
    private List<GoodData.DataBean> specs;
    /**
     * Stays null until select first runs, so count skips the subtotal and the buy button does
     * nothing before then.
     */
    private GoodData.DataBean spec;

    public static BugGoodsDialog newInstance(Goods goods) {
        BugGoodsDialog dialog = new BugGoodsDialog();
        Bundle args = new Bundle();
        args.putString("itemid", goods.getItemid());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bug_goods;
    }

    /**
     * Missing preferences give empty strings, so the request still goes out, with an empty uid and
     * token.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceUtils.getPrefString(mActivity, "service_uid", ""));
        map.put("token", PreferenceUtils.getPrefString(mActivity, "service_token", ""));
        return map;
    }

    @Override
    protected void initData() {
        specialNote.setVisibility(View.GONE);
        givemsgTv.setVisibility(View.GONE);
        countEt.setText("1");
        Map<String, String> map = params();
        map.put("itemid", getArguments().getString("itemid"));
        HttpHelper.getInstance().post(mActivity, Contants.PortU.GOODSDETAIL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    GoodData.DataBean bean = JsonUtils.convert(response.body(), GoodData.class).getData();
                    shapname.setText(bean.getName());
                    Glide.with(mActivity).load(bean.getImgurl()).into(goodsImag);
                    specs = bean.getSpecs();
                    // The reply must hold at least one spec; with an empty list, get(0) throws
                    // here.
                    typeOne.setText(specs.get(0).getSpec());
                    typeTwo.setVisibility(specs.size() > 1 ? View.VISIBLE : View.GONE);
                    if (specs.size() > 1) {
                        typeTwo.setText(specs.get(1).getSpec());
                    }
                    select(0);
                }
            }

            @Override
            public void onFinish() {
                // Runs after a success and after a failure, so the spinner is hidden either way.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void select(int index) {
        spec = specs.get(index);
        typeOne.setSelected(index == 0);
        typeTwo.setSelected(index == 1);
        shopspec.setText(String.format("规格：%s", spec.getSpec()));
        shopprice.setText(String.format("¥%s/%s", spec.getPrice(), spec.getUnit()));
        shopStock.setText(String.format("库存：%s", spec.getStock()));
        shopSplit.setText(String.format("单位：%s", spec.getUnit()));
        // A stock of zero or less shows the warning row; any positive stock hides it.
        warningTvSuper.setVisibility(spec.getStock() > 0 ? View.GONE : View.VISIBLE);
        warningTv.setText("暂时缺货");
        count();
    }

    /**
     * Empty text counts as zero, and text that is not an integer makes parseInt throw. Example:
     * price "12.50" and quantity 3 give a subtotal of 37.50; with a stock of 2, the shortage tip
     * also appears.
     */
    private int count() {
        int count = countEt.getText().length() > 0 ? Integer.parseInt(countEt.getText().toString()) : 0;
        goodtips.setText(spec != null && count > spec.getStock() ? "库存不足" : "");
        if (spec != null) {
            ConversionTv.setText(String.format("小计：¥%.2f", Double.parseDouble(spec.getPrice()) * count));
        }
        return count;
    }

    /**
     * Clamps at 1, so pressing minus at 1 leaves 1; only typing can produce zero or an empty
     * field.
     */
    private void setCount(int count) {
        countEt.setText(String.valueOf(Math.max(1, count)));
        count();
    }

    /**
     * Reads the quantity again through count, so the number sent is the one shown. On any status
     * other than 1, the server's info text is shown and the dialog stays open.
     */
    private void addCart() {
        Map<String, String> map = params();
        map.put("goods_id", getArguments().getString("itemid"));
        map.put("goods_spec_id", String.valueOf(spec.getSpec_id()));
        map.put("num", String.valueOf(count()));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject object = JSONObject.parseObject(response.body());
                if (object.getInteger("status") == 1) {
                    ToastUtil.showShortToast("已加入购物车");
                    dismiss();
                } else {
                    ToastUtil.showShortToast(object.getString("info"));
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count_et:
                countEt.selectAll();
                break;
            case R.id.type_one:
            case R.id.type_two:
                if (specs != null) {
                    // type_one maps to index 0 and type_two to index 1. type_two is hidden when
                    // only one spec exists, so index 1 is reached only when a second spec is
                    // present.
                    select(view.getId() == R.id.type_one ? 0 : 1);
                }
                break;
            case R.id.minus:
                setCount(count() - 1);
                break;
            case R.id.addNumber:
                setCount(count() + 1);
                break;
            case R.id.exit_imag:
                dismiss();
                break;
            case R.id.bayGoodsCar:
                if (spec == null) {
                    break;
                }
                // Zero or an empty field can come only from typing, since setCount never goes
                // below 1.
                if (count() <= 0) {
                    ToastUtil.showShortToast("请输入购买数量");
                } else {
                    addCart();
                }
                break;
        }
    }
}
