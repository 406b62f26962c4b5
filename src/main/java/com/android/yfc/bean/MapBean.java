/*
 * Plain holder for one location result: address parts and region codes, coordinates and accuracy,
 * the result's source, an error code with its text and detail, and a time value.
 */
package com.android.yfc.bean;

public class MapBean extends BaseBean {

    private static final long serialVersionUID = 3918353958008219373L;

    public String address;
    public String street;
    public String streetNum;
    public String road;
    public String aoiName;
    public String poiName;
    public String province;
    public String city;
    public String district;
    public String country;
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String adCode;
    public float accuracy;

    public double latitude;
    public double longitude;

    public int locationType;//定位结果来源

    public int errorCode;//错误码
    public String errorInfo;//错误信息
    public String locationDetail;//错误详情

    public long time;//定位时间

}
