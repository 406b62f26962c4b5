/*
 * Stand-in written for this project: the place list behind the AMap search and location
 * stand-ins (the maker's geocoding and place search run on its servers). The places come from
 * the UTF-8 file named by the system property "eh.places", one per line:
 * name,lat,lng,province,city,district,street,address ('#' starts a comment). No file set: no
 * places are known. Distances are great-circle (haversine) metres.
 */
package com.amap.api.services.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Place {
    private static final double EARTH_RADIUS_M = 6371008.8;

    public final String name;
    public final LatLonPoint point;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String address;

    private Place(String name, LatLonPoint point, String province, String city, String district, String street, String address) {
        this.name = name;
        this.point = point;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
    }

    public static List<Place> all() throws IOException {
        List<Place> places = new ArrayList<>();
        String file = System.getProperty("eh.places", "");
        if (file.isEmpty()) {
            return places;
        }
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] f = line.split(",", -1);
            if (f.length >= 8 && !line.startsWith("#")) {
                places.add(new Place(f[0], new LatLonPoint(Double.parseDouble(f[1].trim()), Double.parseDouble(f[2].trim())),
                        f[3], f[4], f[5], f[6], f[7]));
            }
        }
        return places;
    }

    /** Places whose name or address holds the keyword, in the city when one is given. */
    public static List<Place> find(String keyword, String city) throws IOException {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if ((place.name.contains(keyword) || place.address.contains(keyword))
                    && (city == null || city.isEmpty() || place.city.contains(city) || city.contains(place.city))) {
                found.add(place);
            }
        }
        return found;
    }

    /** Places within radius metres of p, nearest first. */
    public static List<Place> near(LatLonPoint p, double radius) throws IOException {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if (distance(place.point, p) <= radius) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(place.point, p)));
        return found;
    }

    /**
     * What names point p: the nearest place, or, when it lies farther than radius, only its area
     * (province, city, district) at p. Null when no place is known.
     */
    public static Place at(LatLonPoint p, double radius) throws IOException {
        Place nearest = null;
        for (Place place : all()) {
            if (nearest == null || distance(place.point, p) < distance(nearest.point, p)) {
                nearest = place;
            }
        }
        if (nearest == null || distance(nearest.point, p) <= radius) {
            return nearest;
        }
        return new Place(null, p, nearest.province, nearest.city, nearest.district, null,
                nearest.province + nearest.city + nearest.district);
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public PoiItem toPoiItem() {
        PoiItem item = new PoiItem("", point, name, address);
        item.setProvinceName(province);
        item.setCityName(city);
        item.setAdName(district);
        return item;
    }
}
