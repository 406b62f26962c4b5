/* Stand-in written for this project for the AMap map SDK: a marker on the map; its info window is shown by the map view. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;

    public Marker(AMap map) {
        this.map = map;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
