/*
 * Fills store rows from Store.DataBean items and, once a source position is known, shows each
 * store's distance from it, redrawing every row when that position changes.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ubeen.Store;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

/**
 * Store rows: logo, name, address and the straight-line distance from the position given to
 * setSourceLatLng (empty until one is given).
 */
public class StoreAdapter extends Common2Adapter<Store.DataBean> {
    /**
     * Null until setSourceLatLng is called; while it is null the distance text is blank.
     */
    private LatLng sourceLatLng;

    public StoreAdapter(Context context) {
        super(context);
    }

    public void setSourceLatLng(LatLng sourceLatLng) {
        this.sourceLatLng = sourceLatLng;
        notifyDataSetChanged();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_store;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Store.DataBean bean = list.get(position);
        holder.getTextView(R.id.shop_name).setText(bean.getStore_name());
        holder.getTextView(R.id.shop_address_tv).setText(bean.getStore_address());
        Glide.with(context).load(bean.getSurface_plot()).into(holder.getImageView(R.id.shop_img));
        String distance = "";
        if (sourceLatLng != null) {
            // With a source set, the store's latitude and longitude strings must parse as numbers,
            // or Double.parseDouble throws while the row is bound.
            LatLng storeLatLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
            // AMap returns the distance in metres; dividing by 1000 and rounding to one decimal
            // turns 1280 m into "1.3km".
            distance = String.format("%.1fkm", AMapUtils.calculateLineDistance(sourceLatLng, storeLatLng) / 1000);
        }
        holder.getTextView(R.id.distance_tv).setText(distance);
    }
}
