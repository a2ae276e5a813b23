/*
 * Shows a ServiceShopCard as a two-level list, each entry of getData() a group row with a store
 * name and checkbox, and each entry of its goods list a child row with image, name, spec, prices,
 * count, plus and minus buttons. Rows are inflated once and reused through a holder kept in the
 * view tag, and every bind sets text, check state and listeners again from the data. Clicks never
 * change the data here: they pass the positions and the check flag as last bound to checkInterface
 * or modifyCountInterface, which must both be set before any row is clicked. New data comes in
 * through setDataBean, which rebuilds the rows.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Cart data; while null the counts report zero groups and children, and the lookup and view
     * methods are only called for positions below those counts.
     */
    private ServiceShopCard dataBean;



    /**
     * 复选框接口
     */
    private CheckInterface checkInterface;

    /**
     * 商品数量增减接口
     */
    private ModifyCountInterface modifyCountInterface;

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public ExpandableListViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the data and asks the list to rebind its rows; passing null empties the list.
     */
    public void setDataBean(ServiceShopCard dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return dataBean == null ? 0 : dataBean.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groupPosition must be below getGroupCount(); the goods list of that group is read
        // directly.
        return dataBean == null ? 0 : dataBean.getData().get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataBean.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataBean.getData().get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id names a row only until
        // the data changes; child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when the list has none to reuse; its holder is stored in the
        // tag so later binds skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_group, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every bind so a reused row reports the current groupPosition
        // and the current store's flag.
        final ServiceShopCard.DataBean shopCard = dataBean.getData().get(groupPosition);
        holder.groupCB.setChecked(shopCard.isCheck());
        holder.groupTv.setText(shopCard.getStore_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is the value before the click; the receiver decides the new state. The
                // whole row and the checkbox send the same call.
                checkInterface.checkGroup(groupPosition, shopCard.isCheck());
            }
        });

        holder.groupCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkGroup(groupPosition, shopCard.isCheck());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.service_shopcard_item, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The goods entry for this row; both positions must lie within the counts reported above.
        final ServiceShopCard.DataBean.GoodsListBean childBean = dataBean.getData().get(groupPosition).getGoods_list().get(childPosition);
        holder.shapname.setText(childBean.getGoods_name());
        // Prices are inserted as the bean returns them, e.g. goods_price 12.5 shows as 件￥12.5 and
        // total_price 25 as 小计￥25.
        holder.UnitPrice.setText(String.format("件￥%s", childBean.getGoods_price()));
        holder.shopspec.setText(childBean.getGoods_attr());
        holder.allprice.setText(String.format("小计￥%s", childBean.getTotal_price()));
        holder.num.setText(String.valueOf(childBean.getTotal_num()));
        // A new Glide request into the same image view replaces any load still pending from the
        // row's earlier item.
        Glide.with(mContext).load(childBean.getImgurl()).into(holder.itemimag);
        // The tick is taken from the bean on every bind, so a reused row does not keep the
        // previous item's state.
        holder.checkBox.setChecked(childBean.isCheck());

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus and minus only report the positions and the check flag; the count text
                // changes only when rows are bound again from updated data.
                modifyCountInterface.doIncrease(groupPosition, childPosition, childBean.isCheck());
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkChild(groupPosition, childPosition, childBean.isCheck());
            }
        });
        holder.cutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(groupPosition, childPosition, childBean.isCheck());
            }
        });


        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows accept selection so the list can deliver clicks on them.
        return true;
    }


    /**
     * 多选框状态改变监听
     */
    public interface CheckInterface {

        /**
         * 多选按钮监听
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 多选按钮监听
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);

    }

    /**
     * 商品数量改变联动状态改变监听
     */
    public interface ModifyCountInterface {

        /**
         * 增加或删减按钮监听
         *
         * @param groupPosition  组元素位置
         * @param childPosition  子元素位置
         * @param isChecked 子元素选中与否
         */
        void doIncrease(int groupPosition, int childPosition, boolean isChecked);

        /**
         * 增加或删减按钮监听
         *
         * @param groupPosition  组元素位置
         * @param childPosition  子元素位置
         * @param isChecked 子元素选中与否
         */
        void doDecrease(int groupPosition, int childPosition, boolean isChecked);

    }


    /**
     * Child row views; cutdown and add are TextViews that act as the minus and plus buttons, and
     * the fields are filled by ButterKnife.bind through the matching binding class.
     */
    static class ChildViewHolder {
        CheckBox checkBox;
        SimpleDraweeView itemimag;
        TextView shapname;
        TextView shopspec;
        TextView UnitPrice;
        TextView allprice;
        TextView cutdown;
        TextView num;
        TextView add;
        LinearLayout checkBoxlayout;
        TextView stockTv;
        ConstraintLayout itemview;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Group row views, filled by ButterKnife.bind when a group row is first inflated.
     */
    static class ViewHolder {
        CheckBox groupCB;
        TextView groupTv;
        ConstraintLayout itemView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
