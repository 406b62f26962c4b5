/* Stand-in written for this project for the AMap search SDK: the address of a point and the places around it (see Place); all null/empty when nothing is known. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public final class RegeocodeAddress {
    private final Place place;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(Place place, List<Place> near) {
        this.place = place;
        for (Place p : near) {
            pois.add(p.toPoiItem());
        }
    }

    public String getFormatAddress() {
        return place == null ? null : place.address;
    }

    public String getProvince() {
        return place == null ? null : place.province;
    }

    public String getCity() {
        return place == null ? null : place.city;
    }

    public String getDistrict() {
        return place == null ? null : place.district;
    }

    public String getTownship() {
        return place == null ? null : place.street;
    }

    /** The place list carries no AMap city code. */
    public String getCityCode() {
        return null;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
