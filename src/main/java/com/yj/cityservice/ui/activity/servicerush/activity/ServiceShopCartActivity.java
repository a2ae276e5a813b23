/*
 * Shows the service-center shopping cart as a grouped list whose groups are always expanded, and
 * keeps the item selections, the total label and the select-all box in step. getData posts uid and
 * token, parses the reply into serviceShopCard and hands it to the adapter. A pull-to-refresh, any
 * ServiceShopCard event on EventBus and a successful delete all call getData again. The adapter
 * calls back into checkGroup, checkChild, doIncrease and doDecrease, which change the shared
 * serviceShopCard in place and recompute the total with checkPrice. The click handler does nothing
 * until a load has set serviceShopCard.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.ExpandableListViewAdapter;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务中心购物车
 */
public class ServiceShopCartActivity extends BaseFragment2 implements ExpandableListViewAdapter.CheckInterface,ExpandableListViewAdapter.ModifyCountInterface{

    @BindView(R.id.my_checkbox)
    CheckBox myCheckbox;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.recycler_view)
    ExpandableListView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.titlelayout)
    ConstraintLayout titlelayout;
    /**
     * Last cart parsed from the server, shared by every callback and replaced as a whole on each
     * successful load; the adapter's group and child positions index into its data lists.
     */
    private ServiceShopCard serviceShopCard;
    /**
     * Select-all state. isAllCheck writes it, and the select-all click flips it and then copies it
     * to every group and item, so the box and this flag stay in agreement.
     */
    private boolean isChecked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_shop_cart;
    }
    /**
     * Created once in initView; setDataBean swaps in each freshly parsed cart.
     */
    private ExpandableListViewAdapter listViewAdapter;
    @Override
    protected void initView(View rootView, Bundle bundle) {
        // On notched screens the title bar is laid out under a transparent status bar with light
        // icons turned off.
        if(Contants.isNotch){
            StatusBarUtils.from(getActivity())
                    .setActionbarView(titlelayout)
                    .setTransparentStatusbar(true)
                    .setLightStatusBar(false)
                    .process();
        }
        loading.showContent();
        listViewAdapter = new ExpandableListViewAdapter(mActivity);
        recyclerView.setAdapter(listViewAdapter);
        // This screen is both listener interfaces, so checkbox and quantity taps in rows arrive at
        // checkGroup, checkChild, doIncrease and doDecrease with their group and child positions.
        listViewAdapter.setCheckInterface(this);
        listViewAdapter.setModifyCountInterface(this);
        // 分组始终展开，屏蔽点击折叠
        recyclerView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Registered here and unregistered in onDestroy; onEvent only fires while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Refresh only configures the pull-to-refresh listener; getData makes the first request.
        Refresh();
        getData();
    }

    /**
     * 获取购物车列表
     */
    private void getData(){
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("store_id","");
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Two gates: JsonUtils.isOk on the raw body, then status == 1 on the parsed bean;
                // the list is updated only when both pass.
                if (JsonUtils.isOk(response.body())) {
                    serviceShopCard = JSONObject.parseObject(response.body(), ServiceShopCard.class);
                    if (serviceShopCard.getStatus()==1){
                        if (loading!=null)loading.showContent();
                        listViewAdapter.setDataBean(serviceShopCard);
                        // Each group is expanded in code because group clicks are swallowed in
                        // initView, so this loop is the only thing that opens them.
                        for (int i = 0; i <serviceShopCard.getData().size(); i++) {
                            recyclerView.expandGroup(i);
                        }
                        // Content is shown first and then swapped for the empty view when the cart
                        // has zero groups; the null checks cover replies that arrive after the
                        // views were unbound.
                        if((serviceShopCard.getData().size() == 0 ) && (loading!=null))loading.showEmpty();
                        // The total is rebuilt from the check flags in the freshly parsed data.
                        totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Unbinding sets this field to null, so a late reply must not touch it.
                if(smartRefreshLayout!=null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                // Runs on failure too. Before the first successful load serviceShopCard is null,
                // so the select-all box is only updated once a cart exists.
                if (serviceShopCard != null) myCheckbox.setChecked(isAllCheck());
            }
        });
    }
    /**
     * Only the event type matters: its contents are ignored and the cart is reloaded on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceShopCard event) {
        getData();
    }
    /**
     * 下拉刷新
     */
    private void Refresh() {
        // Both heights are 50; load-more is turned off below, so only the pull-down header is ever
        // used.
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        // The list ignores touches while a refresh runs.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * 购物车改变数量
     * @param num            数量变化（"1" 或 "-1"）
     * @param goods_id       商品id
     * @param goods_spec_id  商品规格id
     * @param temp           原数量
     */
    private void changeNumber(String num,String goods_id,String goods_spec_id,int temp,int groupPosition,int childPosition){
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("goods_id",goods_id);
        map.put("goods_spec_id",goods_spec_id);
        map.put("num",num);
        // The local count changes only after the server accepts the change, never optimistically.
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(JsonUtils.isOk(response.body())){
                    JSONObject jso=JSONObject.parseObject(response.body());
                    if(jso.getInteger("status")==1){
                        // Any num other than "-1" is treated as +1. The new count is derived from
                        // temp, the count read before the request; for example, temp 3 with "-1"
                        // gives 2, and with "1" gives 4.
                        if (num.equals("-1")){
                            serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).setTotal_num(temp-1);
                        }else {
                            serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).setTotal_num(temp+1);
                        }
                        String goods_price=serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getGoods_price();
                        // An empty goods_price falls back to line_price.
                        goods_price="".equals(goods_price)?serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getLine_price():goods_price;
                        // The row total is that price times the new count: "12.5" with count 2 is
                        // stored as "25.0". A price that is not numeric makes Double.valueOf
                        // throw.
                        serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).setTotal_price(String.valueOf(Double.valueOf(goods_price)*serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getTotal_num()));
                        // The total label is recomputed here because the callers set it before
                        // this response arrives.
                        totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
                        // Redraws the rows so the new count and row total appear.
                        listViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 购物车删除商品
     * @param ids 选中商品id，逗号分隔
     */
    private void delgoods(String ids){
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        // ids is the comma-joined list built by saveOrder.
        map.put("ids",ids);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_DELLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if(JsonUtils.isOk(response.body())){
                    JSONObject jso=JSONObject.parseObject(response.body());
                    if(jso.getInteger("status")==1){
                       // The label is cleared at once; getData then reloads the cart and
                       // recomputes the total from the new data.
                       totalNum.setText("合计：0");
                       getData();
                    }
                }
            }
        });
    }

    /**
     * 判断全选状态
     */
    private boolean isAllCheck(){
        // Returns false at the first unchecked item. A group with no items adds nothing, so groups
        // with empty lists count as fully checked.
        for (int i = 0; i < serviceShopCard.getData().size(); i++) {
            for (int j = 0; j <serviceShopCard.getData().get(i).getGoods_list().size(); j++) {
                if(!serviceShopCard.getData().get(i).getGoods_list().get(j).isCheck()){
                    isChecked=false;
                    return false;
                }
            }
        }
        // An empty cart is reported as not all checked, so the select-all box is cleared when
        // nothing is listed.
        if (0==serviceShopCard.getData().size()){
            isChecked=false;
            return false;
        }
        // The result is mirrored into isChecked so the next select-all click flips from the state
        // being shown.
        isChecked=true;
        return  true;
    }

    /**
     * 计算合计
     */
    private Double checkPrice(){
        // Sums total_price over checked items only. With a checked row at "25.0" and an unchecked
        // one at "10.0" the result is 25.0, which the label prints as "合计:25.0".
        Double total=0.0;
        for (int i = 0; i < serviceShopCard.getData().size(); i++) {
            for (int j = 0; j < serviceShopCard.getData().get(i).getGoods_list().size(); j++) {
                ServiceShopCard.DataBean.GoodsListBean goods = serviceShopCard.getData().get(i).getGoods_list().get(j);
                if (goods.isCheck())
                    total += Double.valueOf(goods.getTotal_price());
            }
        }
        return total;
    }


    /**
     * 是否有选中的商品
     */
    private boolean filterList(){
        // Stops at the first checked item; an empty cart returns false.
        for (int i = 0; i <serviceShopCard.getData().size(); i++) {
            for (int j = 0; j < serviceShopCard.getData().get(i).getGoods_list().size(); j++) {
                ServiceShopCard.DataBean.GoodsListBean goods = serviceShopCard.getData().get(i).getGoods_list().get(j);
                if (goods.isCheck()){
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick({R.id.my_checkbox, R.id.submit_order,R.id.del_goods})
    public void onViewClicked(View view) {
        // Until the first successful load there is no cart, so all three buttons do nothing.
        if (serviceShopCard == null) return;
        switch (view.getId()) {
            case R.id.del_goods:
                // saveOrder returns an empty string (and shows its own toast) when nothing is
                // selected, so the confirm dialog only appears when at least one item is checked.
                String ids=saveOrder();
                if (!"".equals(ids))
                new MaterialDialog.Builder(mActivity)
                        .title("提示")
                        .content("是否删除选中的商品?")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive((dialog1, which) -> {
                            delgoods(ids);
                            dialog1.dismiss();
                        })
                        .show();
                break;
            case R.id.my_checkbox:
                    // The flag is flipped before the empty-cart check, and then written to every
                    // group and every item.
                    isChecked=!isChecked;
                    if (0==serviceShopCard.getData().size()){
                        showToast("购物车无商品！");
                        return;
                    }
                    for (int i = 0; i < serviceShopCard.getData().size(); i++) {
                        serviceShopCard.getData().get(i).setCheck(isChecked);
                        for (int j = 0; j <serviceShopCard.getData().get(i).getGoods_list().size(); j++) {
                            serviceShopCard.getData().get(i).getGoods_list().get(j).setCheck(isChecked);
                        }
                    }
                    totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
                    listViewAdapter.notifyDataSetChanged();
                break;

            case R.id.submit_order:
                // The whole cart object, unchecked items included, goes to the confirm-order
                // screen under the key "shopcard".
                if (filterList()){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shopcard",serviceShopCard);
                    CommonUtils.goActivity(mActivity, ServiceConfirmOrderActivity.class,bundle);
                }else {
                    // The toast tells an empty selection apart from an empty cart.
                    if (serviceShopCard.getData().size()>0)
                        showToast("未选中商品");
                    else
                        showToast("购物车无商品");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    //拼接选中商品的id，逗号分隔
    public String saveOrder() {
        // Ids of checked items are joined with commas and the trailing comma is cut off: checked
        // ids 7 and 9 give "7,9". With nothing checked the result is "" and a "请选择商品" toast is
        // shown.
        StringBuffer toBeStoreShppingCart = new StringBuffer();
        for (int i = 0; i < serviceShopCard.getData().size(); i++) {
            for (int j = 0; j < serviceShopCard.getData().get(i).getGoods_list().size(); j++) {
                ServiceShopCard.DataBean.GoodsListBean goodsShop = serviceShopCard.getData().get(i).getGoods_list().get(j);
                if (goodsShop.isCheck()) {
                    toBeStoreShppingCart.append(goodsShop.getId()+",");
                }
            }
        }
        String ids="";
        if (toBeStoreShppingCart.toString().length()>0){
            ids = toBeStoreShppingCart.substring(0, toBeStoreShppingCart.length() - 1);
        }else {
            showToast("请选择商品");
        }
        return ids;
    }

    //判断商铺下商品是否全部选中
    private boolean isGroupAll(int groupPosition) {
        // True for a group with no items, since no item can fail the test.
        for (int i = 0; i < serviceShopCard.getData().get(groupPosition).getGoods_list().size(); i++) {
            if (!serviceShopCard.getData().get(groupPosition).getGoods_list().get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // The stored state is the negation of the flag passed in, applied to the group and every
        // item in it. The total and the select-all box are then recomputed from the updated data.
        serviceShopCard.getData().get(groupPosition).setCheck(!isChecked);
        for (int i = 0; i < serviceShopCard.getData().get(groupPosition).getGoods_list().size(); i++) {
            serviceShopCard.getData().get(groupPosition).getGoods_list().get(i).setCheck(!isChecked);
        }
        listViewAdapter.notifyDataSetChanged();
        totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
        myCheckbox.setChecked(isAllCheck());
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean ischecked) {
        // The item takes the negation of the flag passed in. Its group is then re-derived from
        // isGroupAll, so unchecking one item clears the group box and checking the last one sets
        // it.
        serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).setCheck(!ischecked);
        serviceShopCard.getData().get(groupPosition).setCheck(isGroupAll(groupPosition));
        listViewAdapter.notifyDataSetChanged();
        totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
        myCheckbox.setChecked(isAllCheck());
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, boolean isIsCheck) {
        // The count before the request is passed on as temp, so changeNumber's reply can set temp
        // + 1.
        int total_num = serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getTotal_num();
        changeNumber("1","" +serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getGoods_id(),"" + serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getSpec_id(),total_num,groupPosition,childPosition);
        // Set before the server replies; changeNumber's reply sets it again with the new count.
        totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, boolean isIsCheck) {
        int total_num = serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getTotal_num();
        // The minimum is one: at count 1 no request is sent and a toast is shown instead.
        if (total_num > 1) {
            changeNumber("-1","" +serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getGoods_id(),"" + serviceShopCard.getData().get(groupPosition).getGoods_list().get(childPosition).getSpec_id(),total_num,groupPosition,childPosition);
        }else{
            showToast("最少购买一件");
        }
        // Set here whether or not a request was sent; if one was, its reply recomputes the label
        // with the new count.
        totalNum.setText(String.format("合计:%s", String.valueOf(checkPrice())));
    }
}
