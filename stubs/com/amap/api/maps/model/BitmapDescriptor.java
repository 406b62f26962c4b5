/* Stand-in written for this project for the AMap map SDK: a marker icon (never drawn here). */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
