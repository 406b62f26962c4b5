/* Stand-in written for this project for the AMap location SDK: receives each fix or error. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
