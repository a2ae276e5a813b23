// Stands in for AMap's place search (AMap's servers): ten places named after the keyword around the
// location set by the system properties cityservice.lat, .lng, .city (see AMapLocationClient).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;

        /**
         * The type and city arguments are ignored here, while AMap's search uses them to narrow
         * the places found.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // No network query: the ten results are made up around the property location, one step of
        // 0.001 degrees each, so place 3 sits at lat+0.003, lng+0.003.
        double lat = Double.parseDouble(System.getProperty("cityservice.lat", "23.0868"));
        double lng = Double.parseDouble(System.getProperty("cityservice.lng", "113.9531"));
        String city = System.getProperty("cityservice.city", "东莞市");
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (query.keyword != null && !query.keyword.trim().isEmpty()) {
            for (int i = 1; i <= 10; i++) {
                pois.add(new PoiItem(new LatLonPoint(lat + i * 0.001, lng + i * 0.001), query.keyword + i + "号",
                        query.keyword + "路" + i + "号", city));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
