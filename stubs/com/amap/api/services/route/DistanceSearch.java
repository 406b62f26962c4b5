/*
 * Stand-in written for this project for the AMap search SDK, whose routes come from the maker's
 * servers. TYPE_DISTANCE (straight line) is computed here as the great-circle distance (Place.distance;
 * duration 0, as for a straight line); a road distance needs the maker's road
 * network, so other types answer CODE_AMAP_SERVICE_NOT_AVAILBALE. Answers arrive on the main thread.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        handler.post(() -> {
            DistanceResult result = new DistanceResult(query);
            int code = AMapException.CODE_AMAP_SUCCESS;
            if (query.type != TYPE_DISTANCE) {
                code = AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE;
            } else {
                for (LatLonPoint origin : query.origins) {
                    result.getDistanceResults().add(new DistanceItem((float) Place.distance(origin, query.destination), 0));
                }
            }
            if (listener != null) {
                listener.onDistanceSearched(result, code);
            }
        });
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
