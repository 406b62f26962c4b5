/*
 * Stand-in written for this project for the AMap search SDK, whose geocoding runs on the maker's
 * servers. Here it is looked up in the place list (see Place): a name gives the places holding
 * it; a point gives the place that names it and the places within the query's radius. Nothing
 * found gives an empty answer with CODE_AMAP_SUCCESS, as the service does; an unreadable place
 * file gives CODE_AMAP_CLIENT_IO_EXCEPTION. Answers arrive on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        handler.post(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                for (Place place : Place.find(query.getLocationName(), query.getCity())) {
                    found.add(new GeocodeAddress(place.point));
                }
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(found), code);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        handler.post(() -> {
            RegeocodeAddress address = new RegeocodeAddress(null, Collections.emptyList());
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                address = new RegeocodeAddress(Place.at(query.getPoint(), query.getRadius()), Place.near(query.getPoint(), query.getRadius()));
            } catch (Exception e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), code);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
