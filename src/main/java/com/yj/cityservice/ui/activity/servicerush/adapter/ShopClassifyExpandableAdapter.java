/*
 * Backs an expandable category list in which groups are the top-level categories passed to
 * setBeans and children are each group's getChildren list. groupPsi picks the highlighted group
 * and childPsi the child that shows its divider. Each setter calls notifyDataSetChanged so visible
 * rows redraw. Group and child rows inflate the same simple_text_view layout and cache their
 * ButterKnife holders in the view tag.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreCategory;

import java.util.List;

public class ShopClassifyExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * groupPsi starts at 0, so the first group is highlighted by default. childPsi starts at -1,
     * which matches no child index, so no divider is shown until it is set.
     */
    private int groupPsi = 0;
    private int childPsi = -1;
    private List<ServiceStoreCategory.DataBean> beans;

    public ShopClassifyExpandableAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setGroupPsi(int groupPsi) {
        this.groupPsi = groupPsi;
        notifyDataSetChanged();
    }

    public void setChildPsi(int childPsi) {
        this.childPsi = childPsi;
        notifyDataSetChanged();
    }

    public int getGroupPsi() {
        return groupPsi;
    }

    public int getChildPsi() {
        return childPsi;
    }

    public void setBeans(List<ServiceStoreCategory.DataBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Before setBeans is called, both counts are 0, so the list asks for no views.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getChildren is null throws here.
        return beans == null ? 0 : beans.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids restart at 0 in every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets its holder stored in the tag. A recycled view reuses that holder instead
        // of looking up its views again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.simple_text_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the group at groupPsi gets the highlight color. Every other group is reset to the
        // default color so a recycled view drops an old highlight.
        if (groupPosition == groupPsi) {
            holder.commText.setTextColor(mContext.getResources().getColor(R.color.color_01ABFF));
        } else {
            holder.commText.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }

        // The arrow appears only for groups with children and is turned 180 degrees while the
        // group is expanded.
        if (beans.get(groupPosition).getChildren().size() > 0) {
            holder.bottomArrowImg.setVisibility(View.VISIBLE);
        } else {
            holder.bottomArrowImg.setVisibility(View.GONE);
        }

        holder.bottomArrowImg.setRotation(isExpanded ? 180 : 0);
        holder.commText.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
        holder.commText.setText(beans.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.simple_text_view, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.commText.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // childPsi is compared with the child index alone, so the child at that index shows the
        // divider in whichever group is drawn.
        if (childPosition == childPsi) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.commText.setText(beans.get(groupPosition).getChildren().get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The group holder needs bottom_arrow_img in simple_text_view, because ButterKnife.bind looks
     * up every annotated field.
     */
    static
    class ViewHolder {

        @BindView(R.id.comm_text)
        TextView commText;
        @BindView(R.id.bottom_arrow_img)
        ImageView bottomArrowImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The child holder needs a divider view in the same layout that group rows use.
     */
    static
    class ChildViewHolder {
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.comm_text)
        TextView commText;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
