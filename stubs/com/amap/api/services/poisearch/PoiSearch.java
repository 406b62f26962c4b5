/*
 * Stand-in written for this project for the AMap search SDK, whose place search runs on the
 * maker's servers. Here the keyword is looked up in the place list (see Place), in the query's
 * city, at most pageSize places; none found gives an empty list with code 1000, an unreadable
 * place file code 1902. Answers arrive on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(() -> {
            ArrayList<PoiItem> found = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                for (Place place : Place.find(query.keyword, query.city)) {
                    if (found.size() < query.pageSize) {
                        found.add(place.toPoiItem());
                    }
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(found), code);
            }
        });
    }

    /** A keyword search, optionally within a city; the place list has no place types, so the type is not used. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
