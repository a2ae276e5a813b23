/*
 * Shows one store's retail screen as a two-page pager (categories at index 0, cart at index 1)
 * kept in step with a radio group, and puts the cart's item count as a badge on a button. initData
 * reads the store id, start type and store name from the intent, builds both pages, links pager
 * and radio group both ways, creates the badge at zero, then loads the cart. The cart is loaded
 * again on every onRestart so the badge follows changes made on other screens.
 */
package com.yj.cityservice.retail;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.CommVpAdapter;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.CityServiceActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.view.CustomViewPager;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import q.rorbin.badgeview.QBadgeView;

public class RetailActivity extends BaseActivity2{

    @BindView(R.id.retail_vp)
    CustomViewPager retailVp;
    @BindView(R.id.retail_rg)
    RadioGroup retailRg;
    @BindView(R.id.button)
    Button button;

    /**
     * Stays 0 when the intent has no "storeId" extra; that 0 then goes as "0" to both pages and to
     * the cart request.
     */
    private int store_id;
    /**
     * Only 1 changes the start page (to the cart); any other value leaves page 0.
     */
    private int type=0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail;
    }



    @Override
    protected void initData() {
        if (getIntent().hasExtra("storeId")){
            store_id=getIntent().getIntExtra("storeId",0);
        }
        type=getIntent().getIntExtra("type",0);

        String store_name=getIntent().getStringExtra("store_name");

        // Page order is relied on by both switch statements below: 0 is the category page, 1 the
        // cart page.
        CommVpAdapter commVpAdapter=new CommVpAdapter(getSupportFragmentManager(),new Fragment[]{
                RetailClassifyFragment.newInstance(String.valueOf(store_id),store_name),
                RetailGoodsCardFragment.newInstance(String.valueOf(store_id))
        });

        retailVp.setAdapter(commVpAdapter);
        retailVp.setOpenAnimation(false);
        retailVp.setScanScroll(false);
        retailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a different radio button fires the checked-change listener, so reaching
                // page 1 by swipe or settab also posts the cart event there; checking the
                // already-checked button fires nothing.
                switch (position){
                    case 0:
                        retailRg.check(R.id.classify_radio_btn);
                        break;
                    case 1:
                        retailRg.check(R.id.goods_car_radio_btn);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        retailRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.classify_radio_btn:
                    retailVp.setCurrentItem(0);
                    break;
                case R.id.goods_car_radio_btn:
                    retailVp.setCurrentItem(1);
                    EventBus.getDefault().post(new EventMassg(79, "good_car"));
                    break;
                // This button changes no page; it posts an event and opens another activity.
                case R.id.my_order_radio_btn:
                    EventBus.getDefault().post(new EventMassg("order"));
                    CommonUtils.goActivity(mContext, CityServiceActivity.class,null,true);
                    break;
                    default:break;
            }
        });

        // Creates and binds the badge before the request, so it exists even when there is no
        // network or the reply is not ok.
        setBadge(0);
        if (isNetWork(mContext)) {
            getData();
        }
        // Done after the listeners are attached, so jumping to page 1 also checks the cart button
        // and posts the cart event.
        if (type==1){
            retailVp.setCurrentItem(type);
        }
    }

    private ServiceShopCard serviceShopCard;

    /**
     * Posts uid, token and store_id to the cart-list endpoint; a reply that is not ok leaves the
     * badge as it was.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {

                    serviceShopCard=JSONObject.parseObject(response.body(), ServiceShopCard.class);

                    // Only the first data entry is summed: goods with total_num 2 and 3 give a
                    // badge of 5; an empty data list gives 0.
                    if (serviceShopCard.getData().size()>0){
                        int badge=0;
                        for (int j = 0; j < serviceShopCard.getData().get(0).getGoods_list().size(); j++) {
                            badge=badge+serviceShopCard.getData().get(0).getGoods_list().get(j).getTotal_num();
                        }
                        setBadge(badge);
                    }else {
                        setBadge(0);
                    }
                }
            }
        });
    }

    /**
     * Refreshes without the network check that initData makes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    /**
     * Lets other code switch pages: 0 categories, 1 cart.
     */
    public void settab(int position){
        retailVp.setCurrentItem(position);
    }

    /**
     * Created on the first setBadge call and reused afterwards, so the button is bound once.
     */
    private QBadgeView qBadgeView;

    public void setBadge(int count){
        if (qBadgeView!=null){
            qBadgeView.setBadgeNumber( count);
        }else {
            qBadgeView = new QBadgeView(mContext);
            qBadgeView.bindTarget(button);
            qBadgeView.setGravityOffset(12, 0, true);
            qBadgeView.setBadgeNumber( count);
        }
    }
}
