/*
 * Shows the goods of one store category as a paged list that can switch between a two-column grid
 * and a single column, and keeps a cart badge in step with the server. initData reads the store
 * and category from the intent, sets up the adapter and refresh listeners, requests the first page
 * and the cart, and then registers with EventBus. getStoreShopList appends each page to both
 * dataBeans and the adapter, so a position reported by the adapter is also an index into
 * dataBeans. A tap on an item's add button either opens ServiceAddCardDialog, with the follow-up
 * EventMassg handled in onEvent, or posts the cart change directly while an image flies to the
 * cart button. A successful cart change refetches the cart to recount the badge.
 */
package com.yj.cityservice.retail;

import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.ServiceAddCardDialog;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.adapter.RetailGoodsListAdapter;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.ToastUtil;
import com.yj.cityservice.view.JsonUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetailGoodsListActivity extends BaseActivity2 implements OnItemChildViewClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.finish_tv)
    TextView finishTv;
    @BindView(R.id.goods_car_num_tv)
    TextView goodsCarNumTv;
    @BindView(R.id.default_tv)
    TextView defaultTv;
    @BindView(R.id.Sales_volume_sort_tv)
    TextView SalesVolumeSortTv;
    @BindView(R.id.price_sort_tv)
    TextView priceSortTv;
    @BindView(R.id.floatingActionButton)
    ImageView floatingActionButton;
    @BindView(R.id.itemView)
    ConstraintLayout itemView;
    /**
     * Kept so the layout switch can remove the current decoration before adding the next one;
     * without the removal, spacing from both would stack.
     */
    private SpacesItemDecoration itemDecoration;
    private RetailGoodsListAdapter listAdapter;

    /**
     * Starts true to match the two-column GridLayoutManager that initData installs.
     */
    private boolean isGrid = true;
    /**
     * One-based page number sent as "p"; onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Mirrors the adapter's contents in the same order, because click positions from the adapter
     * index into this list; the two are cleared and appended together.
     */
    private List<ServiceStoreShop.DataBean> dataBeans = new ArrayList<>();
    private ServiceStoreShop serviceStoreShop;
    private ServiceShopCard serviceShopCard;
    private int goodsCarNumber = 0;
    /**
     * Sent as "order" on every goods request; 1 is the default and is what default_tv sets.
     */
    private int orderType = 1;
    private String categoryId;
    private String storeId, storeName;
    /**
     * Position of the last add-button tap, saved so onEvent can find the product after the dialog.
     */
    private int currPsi = 0;
    /**
     * Reused buffer that getPosTan fills with the x, y of each animation frame.
     */
    private float[] mCurrentPosition = new float[2];
    private PathMeasure mPathMeasure;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail_goods_list;
    }

    /**
     * storeId must hold a decimal integer string, because the click handlers pass it through
     * Integer.parseInt, which throws NumberFormatException on anything else, null included.
     */
    @Override
    protected void initData() {
        storeId = getIntent().getStringExtra("store_id");
        categoryId = getIntent().getStringExtra("category_id");
        String categoryName = getIntent().getStringExtra("category_name");
        storeName = getIntent().getStringExtra("store_name");
        finishTv.setText(storeName);
        titleTv.setText(categoryName);
        listAdapter = new RetailGoodsListAdapter(mContext, this);
        // The two columns and 8dp spacing here repeat the grid branch of the layout switch in
        // onViewClicked, so the first toggle goes to the list layout.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        itemDecoration = new SpacesItemDecoration(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 8));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(listAdapter);
        Refresh();
        // When isNetWork reports no connection, neither the first page nor the cart count is
        // requested here; pulling to refresh still calls getStoreShopList later.
        if (isNetWork(mContext)) {
            getStoreShopList();
            getGoodCarList();
        }
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 and empties both dataBeans and the adapter so
                // positions stay aligned, then clears the no-more-data state that an earlier empty
                // page may have set.
                page = 1;
                dataBeans.clear();
                listAdapter.deleteAll();
                refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                refreshLayout.setNoMoreData(false);
                getStoreShopList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request and is rolled back in onError if the
                // request fails, so a retry asks for the same page.
                page = page + 1;
                getStoreShopList();
            }
        });
        // Touches on the content are blocked while a refresh or load-more runs; onFinish ends both
        // states whatever the result.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
    }

    /**
     * Runs on the main thread for every EventMassg on the bus, but acts only on status 2. It reads
     * the product at currPsi, so it depends on onChildViewClickListener having saved that position
     * and on dataBeans not being cleared since. A first-spec price other than the string "0" sends
     * the product and quantity p1 to ServiceOrderPreviewActivity2 with type 2; a price of exactly
     * "0" calls changeNumber with p1 as quantity, p2 as spec id and p3 as goods id. For example
     * "0.00" is not equal to "0", so it takes the preview branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        if (massg.getStatus() == 2) {
            if (!dataBeans.get(currPsi).getSpec().get(0).getPrice().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putParcelable("retail_bean", dataBeans.get(currPsi));
                bundle.putInt("shop_num", massg.getP1());
                CommonUtils.goActivity(mContext, ServiceOrderPreviewActivity2.class, bundle);
            } else {
                changeNumber(massg.getP1(), massg.getP2(), massg.getP3());
            }
        }
    }

    /**
     * Requests the current page with the category and sort order and appends the result; it never
     * clears anything, so callers reset page and both lists first when they want a fresh list.
     */
    private void getStoreShopList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", storeId);
        map.put("category_id", categoryId);
        map.put("p", String.valueOf(page));
        map.put("order", String.valueOf(orderType));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETGOODS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Switches to the content view on any successful HTTP response, before the body
                // has been checked.
                loading.showContent();
                if (JsonUtils.isOk(response.body())) {
                    serviceStoreShop = JSONObject.parseObject(response.body(), ServiceStoreShop.class);
                    // Appending to dataBeans and the adapter in the same step keeps adapter
                    // position n equal to dataBeans index n.
                    dataBeans.addAll(serviceStoreShop.getData());
                    listAdapter.addItem(serviceStoreShop.getData());
                    // The empty view appears only when the accumulated list is empty, for example
                    // when page 1 returns no items; an empty later page leaves the items already
                    // shown.
                    if (dataBeans.size() == 0) {
                        loading.showEmpty();
                    }
                    // An empty page with status 1 marks the end; load-more stays off until
                    // onRefresh clears the flag.
                    if (serviceStoreShop.getStatus() == 1 && serviceStoreShop.getData().size() == 0) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Example: loading page 3 fails, so page returns to 2 and the next pull-up asks
                // for 3 again; page 1 is never decremented, so it cannot drop below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error; the null check covers the field having
                // been set to null, as the binding's unbind does.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Posts a quantity for one goods and spec id; on status 1 it shows a success toast and
     * refetches the cart so the badge follows the server's total, otherwise it toasts the server's
     * info text.
     */
    private void changeNumber(int num, int goodsSpecId, int goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("goods_id", String.valueOf(goodsId));
        map.put("goods_spec_id", String.valueOf(goodsSpecId));
        map.put("num", String.valueOf(num));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOLISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject object = JSONObject.parseObject(response.body());
                    if (object.getInteger("status") == 1) {
                        showToastShort("加入购物车成功");
                        getGoodCarList();
                    } else {
                        ToastUtil.showShortToast(object.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * Recounts the badge from scratch: goodsCarNumber is reset to 0, then total_num of every entry
     * in the first data group's goods_list is summed. Example: entries with 2 and 3 give a badge
     * of "5". A null conversion, null data or an empty data list leaves 0, which hides the badge.
     */
    private void getGoodCarList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(storeId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_LISTCART, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                serviceShopCard = JsonUtils.convert(response.body(), ServiceShopCard.class);
                goodsCarNumber = 0;
                if (serviceShopCard != null && serviceShopCard.getData() != null && serviceShopCard.getData().size() > 0) {
                    for (int i = serviceShopCard.getData().get(0).getGoods_list().size() - 1; i >= 0; i--) {
                        goodsCarNumber = goodsCarNumber + serviceShopCard.getData().get(0).getGoods_list().get(i).getTotal_num();
                    }
                }
                if (goodsCarNumber == 0) {
                    goodsCarNumTv.setVisibility(View.GONE);
                } else {
                    goodsCarNumTv.setVisibility(View.VISIBLE);
                }
                // The text is set even when the badge is hidden, so it reads "0" if it is shown
                // again before a recount.
                goodsCarNumTv.setText(String.valueOf(goodsCarNumber));
            }
        });
    }

    /**
     * Receives the clicks wired up in RetailGoodsListActivity_ViewBinding and branches on the view
     * id; the bundle is filled only by the cases that start another screen.
     */
    @OnClick({R.id.right_img, R.id.finish_tv, R.id.search_rl, R.id.default_tv, R.id.Sales_volume_sort_tv, R.id.price_sort_tv, R.id.floatingActionButton})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.floatingActionButton:
                // Opens RetailActivity as a new task with the store id as an int, the store name
                // and type 1, then posts EventMassg 56 to other bus subscribers.
                bundle.putInt("storeId", Integer.parseInt(storeId));
                bundle.putString("store_name", storeName);
                Intent intent1 = new Intent(this, RetailActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putInt("type", 1);
                intent1.putExtras(bundle);
                startActivity(intent1);
                EventBus.getDefault().post(new EventMassg(56, ""));
                break;
            case R.id.finish_tv:
                finish();
                break;
            case R.id.search_rl:
                bundle.putInt("store_id", Integer.parseInt(storeId));
                CommonUtils.goActivity(mContext, RetailSearchActivity.class, bundle);
                break;
            // The old decoration is removed first; the grid uses 8dp spacing both ways, and the
            // list uses 0 and 1dp. The adapter is told its type (1 for grid, 0 for list) and set
            // again so its items are bound under the new layout manager.
            case R.id.right_img:
                isGrid = !isGrid;
                recyclerView.removeItemDecoration(itemDecoration);
                if (isGrid) {
                    itemDecoration = new SpacesItemDecoration(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 8));
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    itemDecoration = new SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 1));
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                }
                // The icon is ic_switch_2 while in grid mode and ic_switch_1 in list mode.
                rightImg.setImageDrawable(isGrid ? getResources().getDrawable(R.drawable.ic_switch_2) : getResources().getDrawable(R.drawable.ic_switch_1));
                listAdapter.setType(isGrid ? 1 : 0);
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setAdapter(listAdapter);
                break;
            case R.id.default_tv:
                // Only stores the order; the value is sent by the next getStoreShopList call.
                orderType = 1;
                break;
        }
    }


    @Override
    public void onChildViewClickListener(View view, int position) {
        switch (view.getId()) {
            case R.id.add_goodscard:
                currPsi = position;
                // A first-spec price other than "0" opens the add-to-cart dialog; a price of "0"
                // adds one unit of the first spec at once and plays the fly-to-cart animation. The
                // cast requires the add_goodscard view to be an ImageView.
                if (!dataBeans.get(position).getSpec().get(0).getPrice().equals("0")) {
                    ServiceAddCardDialog serviceAddCardDialog = ServiceAddCardDialog.newInstance(dataBeans.get(position));
                    serviceAddCardDialog.show(getSupportFragmentManager(), "goodscar");
                } else {
                    addCart((ImageView) view);
                    changeNumber(1, dataBeans.get(position).getSpec().get(0).getId(), dataBeans.get(position).getId());
                }
                break;
            default:
                // Any other child click opens the goods detail, passing the goods id as a string,
                // the store id as an int and an empty store_tel.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", dataBeans.get(position).getId() + "");
                bundle.putInt("store_id", Integer.parseInt(storeId));
                bundle.putString("store_tel", "");
                CommonUtils.goActivity(mContext, RetailGoodsDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching on return lets the badge pick up cart changes made while another activity was
        // in front, such as the order preview or the detail page.
        getGoodCarList();
    }

    /**
     * 添加商品到购物车
     */
    private void addCart(ImageView view) {
        // A 60x60 pixel copy of the tapped image is added to itemView and moved along a curve from
        // the tapped view to the cart button.
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(view.getDrawable());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(60, 60);
        itemView.addView(goods, params);

        // Window positions are made relative to itemView by subtracting its own window position,
        // because the translation applies inside that parent. Example: a tapped view at (300, 900)
        // with itemView at (0, 80) starts at (300, 820).
        int[] parentLocation = new int[2];
        itemView.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        view.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];
        floatingActionButton.getLocationInWindow(endLoc);

        float startX = startLoc[0] - parentLocation[0];
        float startY = startLoc[1] - parentLocation[1];

        // The end is the horizontal centre of the cart button at its top edge; getWidth() / 2 is
        // integer division, so a width of 101 adds 50.
        float toX = endLoc[0] - parentLocation[0] + floatingActionButton.getWidth() / 2;
        float toY = endLoc[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is halfway across at the start height, so the path leaves level and
        // bends toward the button.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        // 属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // Animates the distance along the path from 0 to its full length over 500 ms at constant
        // speed; each frame getPosTan turns that distance into the x, y applied as translation.
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.start();

        // 属性动画结束的监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {   // 动画结束后，将商品图片从父布局中移除
                itemView.removeView(goods);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, pairing with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
