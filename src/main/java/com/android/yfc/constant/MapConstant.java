/*
 * Two string keys and two int modes for map use: getting a location or previewing the map.
 */
package com.android.yfc.constant;

public interface MapConstant {

    String MAP_TYPE = "map_type";
    String MAP_BEAN = "map_bean";

    int MAP_TYPE_LOCATION = 0;//获取定位信息
    int MAP_TYPE_PREVIEW = 1;//浏览地图

}
