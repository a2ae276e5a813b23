/*
 * Binds top-level store categories into rows, each showing the category name above a nested
 * three-column grid of its children drawn by RetailClassifyAdapter. A tap on a child cell goes to
 * the OnItemChildListener set through setListener, as the parent row position plus the child
 * position inside the grid.
 */
package com.yj.cityservice.retail.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreCategory;

import java.util.List;

public class RetailClassAdapter  extends Common2Adapter<ServiceStoreCategory.DataBean> {

    /**
     * Set only by setListener, which must be called before any child cell is tapped, since the
     * click lambda calls it directly.
     */
    private OnItemChildListener listener;
    public RetailClassAdapter(Context context, List<ServiceStoreCategory.DataBean> list) {
        super(context, list);
    }

    public RetailClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_retail_class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceStoreCategory.DataBean dataBean=list.get(position);
        holder.getTextView(R.id.classify_tv).setText(dataBean.getName());
        // A new child adapter and grid layout manager are built on every bind, so a recycled row
        // never keeps the previous category's children.
        RetailClassifyAdapter classifyAdapter = new RetailClassifyAdapter(context,dataBean.getChildren());
        RecyclerView recyclerView= (RecyclerView) holder.getView(R.id.classify_recy);
        recyclerView.setLayoutManager( new GridLayoutManager(context,3));
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener((parent, view, position1, id) -> listener.onChildClick(position,position1));
    }

    public void setListener(OnItemChildListener listener) {
        this.listener = listener;
    }
}
