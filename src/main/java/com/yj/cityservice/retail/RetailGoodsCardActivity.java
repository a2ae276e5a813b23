/*
 * Shows the cart of the retail store named by the intent's "store_id" in a single list, and lets
 * the user change quantities, delete or select lines, and submit the selection. The cart is loaded
 * from the list-cart endpoint into serviceShopCard, and only its first data entry is ever shown.
 * Quantity changes and batch deletes post to the server and, on success, call getData again, so
 * the whole cart is replaced instead of being patched in place. The row checkboxes and the
 * all-check box recompute the all-check state and the total from the isCheck flags on
 * serviceShopCard's goods. Submitting hands the checked lines to the order preview and then
 * reloads.
 */
package com.yj.cityservice.retail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.adapter.RetailGoodsCardAdapter;
import com.yj.cityservice.ui.activity.Interface.GoodsItemListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is built with this activity as its GoodsItemListener, so row clicks arrive in
 * onClick and row checkbox changes arrive in onCheckBoxClick.
 */
public class RetailGoodsCardActivity extends BaseActivity2 implements GoodsItemListener {


    @BindView(R.id.manage_tv)
    ImageView manageTv;
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.is_all_check)
    CheckBox isAllCheck;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Null until the first cart request succeeds. The all-check and submit cases treat a cart not
     * loaded yet as empty.
     */
    private ServiceShopCard serviceShopCard;
    private RetailGoodsCardAdapter cardAdapter;
    /**
     * Read once from the intent in initData and sent with every cart-list request.
     */
    private String store_id;
    private int goodsId;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleBarLayout)
                //设置是否为透明状态栏
                .setTransparentStatusbar(true)
                //设置状态栏字体颜色
                .setLightStatusBar(true)
                .process();
    }

    @Override
    protected void initData() {
        store_id = getIntent().getStringExtra("store_id");
        goodsId=getIntent().getIntExtra("good_id",0);
        cardAdapter = new RetailGoodsCardAdapter(mContext, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 0.5f)));
        recyclerView.setAdapter(cardAdapter);
        // Without a network the cart is never requested, so serviceShopCard stays null until a
        // later getData call succeeds.
        if (isNetWork(mContext)) {
            getData();
        }
    }

    /**
     * Posts uid, token and store_id to the list-cart endpoint. A response that fails
     * JsonUtils.isOk leaves both the screen and serviceShopCard unchanged.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", store_id) ;
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LISTCART,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.isOk(response.body())) {
                            // serviceShopCard is replaced before status is checked, so after a
                            // status-0 reply later reads see that reply's object and not the
                            // previous cart.
                            serviceShopCard = JSONObject.parseObject(response.body(),
                                    ServiceShopCard.class);
                            // A reply with status 1 and an empty data list also takes the else
                            // branch: the adapter is cleared and the empty view is shown.
                            if (serviceShopCard.getStatus() == 1 &&
                                    serviceShopCard.getData().size() > 0) {
                                loading.showContent();
                                cardAdapter.setList(serviceShopCard.getData().get(0).getGoods_list());
                                // An empty goods list yields true, because checkedBox finds no
                                // unchecked line.
                                isAllCheck.setChecked(checkedBox());
                                // The double is printed with String.valueOf. Checked totals of
                                // "10.00" and "2.50" show as "合计:12.5".
                                totalPrice.setText(String.format("合计:%s",String.valueOf(countPrice())));
                            } else {
                                cardAdapter.deleteAll();
                                loading.showEmpty();
                                isAllCheck.setChecked(false);
                                totalPrice.setText("合计:"+String.valueOf(0.0));
                            }
                        }
                    }
                });
    }

    /**
     * number is sent exactly as given. onClick passes "1" or "-1" along with the line's goods_id
     * and spec_id. On status 1 the cart is reloaded. Any other status shows the server's info
     * text.
     */
    private void changeNumber(String number, int id, int spec_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(id));  
        map.put("goods_spec_id", String.valueOf(spec_id));
        map.put("num", number);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        getData();
                    } else {
                        ToastUtil.showShortToast(object.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * 获取购物车选中id
     */
    private String getIds() {
        // Joins the ids of the checked lines with commas. Checked ids 5 and 9 give "5,9", and no
        // checked line gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        // 购物车为空时没有可选中的商品
        if (serviceShopCard == null || serviceShopCard.getData().size() == 0) {
            return stringBuilder.toString();
        }
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            if (serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                stringBuilder.append(serviceShopCard.getData().get(0).getGoods_list().get(i).getId());
                stringBuilder.append(",");
            }
        }
        // Removes the trailing comma. The guard is needed because nothing was appended when no
        // line is checked.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取购物车选中价格
     */
    private double countPrice() {
        // Sums the total_price strings of the checked lines with Double.parseDouble. A value that
        // cannot be parsed throws NumberFormatException. No checked line gives 0.0.
        double price = 0;
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            if (serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                price += Double.parseDouble(serviceShopCard.getData().get(0).getGoods_list().get(i).getTotal_price()); // 每件商品的总价钱

            }
        }
        return price;
    }

    /**
     * Stops at the first unchecked line and returns false there. Otherwise it returns true.
     */
    private boolean checkedBox() {
        boolean all = true;
        for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
            if (!serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                all = false;
                break;
            }
        }
        return all;
    }


    /**
     * 批量删除购物车
     */
    private void delAllGoodsCar(String ids) {
        // ids is the comma-joined list from getIds. The cart is reloaded only when the reply's
        // status is 1, and nothing is shown on any other result.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("ids", ids);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DELLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    getData();
                }
            }
        });
    }

    @Override
    public void onClick(View view, int pos) {
        // pos indexes the goods list of the first data entry. View ids other than add and cutdown
        // are ignored.
        switch (view.getId()) {
            case R.id.add:
                changeNumber("1", serviceShopCard.getData().get(0).getGoods_list().get(pos).getGoods_id(),
                        serviceShopCard.getData().get(0).getGoods_list().get(pos).getSpec_id());
                break;
            case R.id.cutdown:
                changeNumber("-1", serviceShopCard.getData().get(0).getGoods_list().get(pos).getGoods_id(),
                        serviceShopCard.getData().get(0).getGoods_list().get(pos).getSpec_id());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_goods_card;
    }

    /**
     * Every case except left reads serviceShopCard. With no cart loaded yet the all-check and
     * submit cases show "购物车无商品".
     */
    @OnClick({R.id.left, R.id.manage_tv, R.id.is_all_check, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.manage_tv:
                // The ids are computed before the dialog opens and captured by the lambda, so "确定"
                // deletes the selection as it was at the time of the click.
                String ids = getIds();
                if (ids.equals("")) {
                    showToastShort("未选中商品");
                } else {
                    DialogProduct.with(mContext)
                            .title("提示")
                            .message("确定删除选中商品吗?")
                            .leftBt("确定", product -> {
                                delAllGoodsCar(ids);
                                product.dismiss();
                            })
                            .rightBt("取消", Dialog::dismiss)
                            .create()
                            .show();
                }
                break;
            case R.id.is_all_check:
                // CompoundButton toggles itself before the click listener runs, so isChecked()
                // here is already the new state, and every line is set to it.
                if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {
                    for (int i = 0; i < serviceShopCard.getData().get(0).getGoods_list().size(); i++) {
                        serviceShopCard.getData().get(0).getGoods_list().get(i).setCheck(isAllCheck.isChecked());
                    }
                    cardAdapter.notifyDataSetChanged();
                    totalPrice.setText(String.format("合计:%s",String.valueOf(countPrice())));
                }else{
                    // Undoes the toggle this click just made, because there are no lines to
                    // select.
                    isAllCheck.setChecked(false);
                    showToastShort("购物车无商品");
                }
                break;
            case R.id.submit_tv:
                if (serviceShopCard != null && serviceShopCard.getData().size() > 0) {

                    // Returns before any line is removed, so a submit with nothing selected leaves
                    // the loaded cart intact.
                    if(!checkSelect(serviceShopCard.getData().get(0).getGoods_list())){
                        showToastShort("未选中商品");
                        return;
                    }
                    // Walks backwards so that removing index i does not shift the lines still to
                    // be visited. This removes the unchecked lines from the loaded cart for the
                    // preview; getData() below reloads the full cart.
                    for (int i = serviceShopCard.getData().get(0).getGoods_list().size() - 1; i >= 0; i--) {
                        if (!serviceShopCard.getData().get(0).getGoods_list().get(i).isCheck()) {
                            serviceShopCard.getData().get(0).getGoods_list().remove(i);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // Only the first data entry, now holding just the checked lines, is passed to
                    // the preview under "carlist".
                    bundle.putParcelable("carlist", serviceShopCard.getData().get(0));
                    CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity.class, bundle);
                    // Reloading replaces serviceShopCard, which brings back the unchecked lines
                    // removed above.
                    getData();
                } else {
                    showToastShort("购物车无商品");
                }
                break;
        }
    }

    /**
     * Returns true at the first checked bean. An empty list returns false.
     */
    private boolean checkSelect(List<ServiceShopCard.DataBean.GoodsListBean> goodsList){


        for (int i=0; i<goodsList.size(); i++){
            ServiceShopCard.DataBean.GoodsListBean goodsBean = goodsList.get(i);

            if (goodsBean.isCheck()){
                return true;
            }

        }

        return false;
    }

    @Override
    public void onCheckBoxClick(int pos, boolean isCheck) {
        // 判断是否全选
        isAllCheck.setChecked(checkedBox());
        totalPrice.setText(String.format("合计:%s",String.valueOf(countPrice())));
    }
}
