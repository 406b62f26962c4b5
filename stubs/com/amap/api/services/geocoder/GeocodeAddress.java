/* Stand-in written for this project for the AMap search SDK: one place found for a name. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public final class GeocodeAddress {
    private final LatLonPoint latLonPoint;

    GeocodeAddress(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** The place list (see Place) carries no AMap administrative code. */
    public String getAdcode() {
        return null;
    }
}
