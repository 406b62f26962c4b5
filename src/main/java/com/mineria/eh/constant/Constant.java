package com.mineria.eh.constant;

import com.android.yfc.constant.EnvironmentConstant;

/**
 * App constants. isDebug(), mHost and device come from EnvironmentConstant.
 */
public final class Constant extends EnvironmentConstant {

    //intent 参数名
    public static final String CHOOSE_CITY_NAME = "choose_city_name";
    public static final String PUT_BABY_ID = "put_baby_id";
    //上次第三方登录方式(SharePreference)
    public static final String CHOOSE_THIRD_TYPE = "choose_third_type";
    //地图选点用途: 选地址
    public static final int RIDE_LOCATION = 1;

    //首页所选城市, 空为不限
    public static String CITY_NAME = "";
    //按城市名查得的经纬度
    public static double LATITUDE;
    public static double LONGITUDE;

    /**
     * Every host (api, image, log) of both environments is the given base URL, which must end in
     * "/". The formal environment is used, so no saved host selection applies.
     */
    public static void initHost(String host, String device) {
        formalHost = formalHostImage = formalHostLog = host;
        intranetTestHost = intranetTestHostImage = intranetTestHostLog = host;
        setHost(FORMAL, SERVER_TYPE_EH, device);
    }
}
