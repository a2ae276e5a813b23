/*
 * Binds each Store.DataBean in the inherited list to a saved-store row showing the name, phone,
 * the address followed by an icon, and the surface_plot image. Taps on the delete area, the row,
 * the phone and the address all go to one listener with the row position, so setListener must be
 * called before rows can be tapped. setSourceLatLng keeps a location and asks the list to rebind
 * its rows.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnitemViewClickListener;

import java.util.Objects;

public class FavoriteStoreAdpter extends Common2Adapter<Store.DataBean> {

    private OnitemViewClickListener listener;
    private LatLng sourceLatLng;

    public FavoriteStoreAdpter(Context context) {
        super(context);
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_mark_store;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Store.DataBean bean = list.get(position);

        holder.getTextView(R.id.shopname).setText(bean.getStore_name());
        holder.getTextView(R.id.storePhone).setText(bean.getStore_tel());
        holder.getTextView(R.id.storeAddress).setText(setTextView(bean.getStore_address()));
        // A new Glide request into the reused image view replaces the load left from the row's
        // earlier store.
        Glide.with(context).load(bean.getSurface_plot()).into(holder.getImageView(R.id.shopimag));

        // The listener receives the tapped view itself, which is how it tells these four targets
        // apart.
        holder.getView(R.id.delete_item_layotu).setOnClickListener(view -> listener.onViewClick(view, position));
        holder.getView(R.id.titlebar_layout).setOnClickListener(view -> listener.onViewClick(view, position));
        holder.getView(R.id.storePhone).setOnClickListener(view -> listener.onViewClick(view, position));
        holder.getView(R.id.storeAddress).setOnClickListener(view -> listener.onViewClick(view, position));

    }

    /**
     * 把drawable转为span
     */
    private SpannableString setTextView(String s) {
        // Two trailing spaces; the icon span replaces the last one, leaving one space before the
        // icon, e.g. an address of 7 characters gives length 9 and a span over index 8.
        SpannableString spannableString = new SpannableString(s + "  ");
        int position = spannableString.length();
        Drawable drawable = context.getDrawable(R.drawable.xiangyou);
        // The bounds are set to the drawable's own size so the ImageSpan draws it at that size.
        drawable.setBounds(0, 0, Objects.requireNonNull(drawable).getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, position - 1, position, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public void setListener(OnitemViewClickListener listener) {
        this.listener = listener;
    }


    /**
     * Stores the location and rebinds all rows through notifyDataSetChanged.
     */
    public void setSourceLatLng(LatLng sourceLatLng) {
        this.sourceLatLng = sourceLatLng;
        notifyDataSetChanged();
    }

}
