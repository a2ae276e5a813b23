/*
 * Binds one store's cart card per row: it shows the store name, sums that store's goods into an
 * item count and a price subtotal, and fills a nested vertical RecyclerView with the goods through
 * a new ServiceGoodCardDetailsRecyAdapter. Rows come from the list held by Common2Adapter, and
 * onCreateViewLayoutID supplies the row layout.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.util.DDecoration;

public class ServiceShopCardDetailsAdapter extends Common2Adapter<ServiceShopCard.DataBean> {
    public ServiceShopCardDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //获取每一项数据的对象
        ServiceShopCard.DataBean dataBean = list.get(position);

        holder.getTextView(R.id.storename).setText(dataBean.getStore_name());
        // Both totals are rebuilt on every bind by walking getGoods_list: total_num values are
        // added, and each total_price string is parsed with Double.valueOf, which throws
        // NumberFormatException on non-numeric text. For example, goods with counts 2 and 1 and
        // prices "12.5" and "3" give a count of 3 and a subtotal of 15.5.
        Double subtotal = 0.0;
        int totalcount = 0;
        for (int i = 0; i < dataBean.getGoods_list().size(); i++) {
            totalcount +=dataBean.getGoods_list().get(i).getTotal_num();
          Double price =Double.valueOf(dataBean.getGoods_list().get(i).getTotal_price());
          subtotal += price;
        }

        holder.getTextView(R.id.shopnum).setText(String.format("共%s件商品", totalcount));
        holder.getTextView(R.id.subtotal).setText(String.format("小计:%s",subtotal));
        ServiceGoodCardDetailsRecyAdapter serviceGoodCardDetailsRecyAdapter =new ServiceGoodCardDetailsRecyAdapter(context);
        // The layout manager and divider are added only on the first bind of a view. A recycled
        // view already has them, so skipping that step stops a further decoration from stacking up
        // on every bind.
        if (((RecyclerView) holder.getView(R.id.goods_recyleview)).getLayoutManager() == null) {
            ((RecyclerView) holder.getView(R.id.goods_recyleview)).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) holder.getView(R.id.goods_recyleview)).addItemDecoration(new DDecoration(context, context.getResources().getDrawable(R.drawable.recyviewdecoration1dp)));
        }
        ((RecyclerView) holder.getView(R.id.goods_recyleview)).setAdapter(serviceGoodCardDetailsRecyAdapter);
        // A fresh inner adapter is created on each bind, so the goods list of the previous row
        // shown in this view is not carried over.
        serviceGoodCardDetailsRecyAdapter.setList(dataBean.getGoods_list());
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        //返回布局的ID
        return R.layout.item_order_datails;
    }
}
