/*
 * Stand-in written for this project for the AMap location SDK, whose fixes come from the maker's
 * servers (network mode) and carry addresses only from them. Here the position comes from the
 * setting "eh.location" (system property "lat,lng") or, without it, from the machine's
 * LocationManager: gps for Device_Sensors, network for Battery_Saving, either for Hight_Accuracy.
 * With needAddress the place list (com.amap.api.services.core.Place) names it: area fields from the
 * nearest place, street and address when that place is within 1 km. Reports arrive on the main thread: a fix at once and then every interval
 * (unless onceLocation); an error (no location permission, or no position) after one interval,
 * the time the client keeps trying.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

public class AMapLocationClient {
    private static final double ADDRESS_RADIUS_M = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        stopLocation();
        handler.postDelayed(report, locate().getErrorCode() == 0 ? 0 : option.interval);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation location = locate();
        if (!option.onceLocation) {
            handler.postDelayed(report, option.interval);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        String setting = System.getProperty("eh.location", "");
        AMapLocation location = null;
        if (!setting.isEmpty()) {
            String[] latLng = setting.split(",");
            Location fix = new Location("setting");
            fix.setLatitude(Double.parseDouble(latLng[0].trim()));
            fix.setLongitude(Double.parseDouble(latLng[1].trim()));
            fix.setTime(System.currentTimeMillis());
            location = new AMapLocation(fix);
        } else {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : providers()) {
                Location fix = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
                if (fix != null) {
                    location = new AMapLocation(fix);
                    location.locationType = LocationManager.GPS_PROVIDER.equals(provider) ? 1 : 5;
                    break;
                }
            }
        }
        if (location == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败: 没有位置来源");
        }
        if (option.needAddress) {
            try {
                Place place = Place.at(new LatLonPoint(location.getLatitude(), location.getLongitude()), ADDRESS_RADIUS_M);
                if (place != null) {
                    location.province = place.province;
                    location.city = place.city;
                    location.district = place.district;
                    location.street = place.street != null ? place.street : "";
                    location.address = place.address;
                }
            } catch (Exception e) {
                // the fix stays without an address, as when the SDK's address lookup fails
            }
        }
        return location;
    }

    private String[] providers() {
        switch (option.locationMode) {
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }
}
