/*
 * Keeps a continuous AMap location client running and publishes each fix to the rest of the app.
 * start() tears down any previous client, builds a new one and registers the shared listener. On
 * success the listener turns the fix into a MapBean, uploads a log line, posts the bean on
 * EventBus and caches its JSON under "map_bean". A failed fix clears that cache and calls start()
 * again with the saved context. getMapBean() reads the cache back, startLocation() runs a separate
 * single-result client, and getLatlon() geocodes a place name into the Constant coordinate fields.
 */
package com.mineria.eh.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.constant.Constant;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.yfc.bean.MapBean;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AMapUtil implements Logable {
    private AMapLocationClient mLocationClient;
    /**
     * True after the latest fix succeeded and false after a failure; init() uses it to pick the
     * update interval, and the listener uses it to decide whether to restart.
     */
    private boolean mIsInit;
    /**
     * Saved by start() so the listener can rebuild the client after a failure; null until start()
     * first runs.
     */
    private Context context;
    private static AMapUtil instance;

    private AMapUtil() {
    }

    public static AMapUtil getInstance() {
        if (instance == null) {
            synchronized (AMapUtil.class) {
                if (instance == null) {
                    instance = new AMapUtil();
                }
            }
        }
        return instance;
    }

    /**
     * end() must release the old client before init() overwrites the field, or the old client
     * would keep running with no reference left to stop it.
     */
    public void start(Context context) {
        this.context = context;
        end();
        init();
        begin();
    }

    private void init() {
        mLocationClient = new AMapLocationClient(context);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setMockEnable(false);
        // Interval in ms: 300000 (5 min) when the last fix succeeded, 5000 otherwise. The client
        // built by the first start() polls every 5 s and keeps that rate after a success, because
        // a success does not restart it; the 5-minute rate applies only when start() is called
        // again after a success.
        if (mIsInit) {
            option.setInterval(1000 * 60 * 5);
        } else {
            option.setInterval(5000);
        }
        mLocationClient.setLocationOption(option);
    }

    private void begin() {
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(mAMapLocationListener);
            mLocationClient.startLocation();
        }
    }

    /**
     * Does nothing before the first start(); the destroyed client stays in the field until the
     * next init() replaces it.
     */
    public void end() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    /**
     * Runs for every update of the running client.
     */
    private AMapLocationListener mAMapLocationListener = location -> {
        if (location != null && location.getErrorCode() == 0) {
            MapBean mapBean = getMapBean(location);

            String successLog = String.format("定位成功.(精度:%s,维度:%s,详细地址:%s)", mapBean.longitude, mapBean.latitude,
                    mapBean.address);
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, LogConstant.GenerationType.GENERATION_TYPE_PROGRAM
                    , successLog, this);
            String json = GsonUtil.gsonToString(mapBean);
            LogUtil.d(json);
            EventBus.getDefault().post(mapBean);
            SharePreferenceUtil.setValue("map_bean", json, true);
            LogUtil.e("定位成功");
            mIsInit = true;
        } else {
            String errorLog;
            if (location != null) {
                errorLog = "定位失败 errorCode=" + location.getErrorCode() + " locationDetail=" + location.getLocationDetail();
            } else {
                errorLog = "定位失败 aMapLocation=null";
            }
            // With the cache cleared, getMapBean() returns null rather than the last position
            // until a fix succeeds again.
            SharePreferenceUtil.setValue("map_bean", null, true);
            LogUtil.e(errorLog);
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, LogConstant.GenerationType.GENERATION_TYPE_PROGRAM
                    , errorLog, this);
            LogUtil.e("定位失败" + errorLog);
            mIsInit = false;
        }
        // Only a failure gets here with mIsInit false; start() then destroys this client and
        // builds a new one with the 5 s interval, so failures retry again and again.
        if (!mIsInit) {
            start(context);
        }
    };


    /**
     * Returns null when neither GPS nor network location is on, even if a fix is cached, and null
     * when nothing is cached; otherwise returns the last cached MapBean, which may be old.
     */
    public static MapBean getMapBean() {
        if (!isLocServiceEnable()) {
            return null;
        }
        String share = SharePreferenceUtil.getString("map_bean", null, true);
        if (!TextUtils.isEmpty(share)) {
            return GsonUtil.gsonToBean(share, MapBean.class);
        } else {
            return null;
        }
    }

    /**
     * Uses the application context, so it works without start(); either provider being on counts
     * as enabled.
     */
    public static boolean isLocServiceEnable() {
        LocationManager locationManager
                = (LocationManager) BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


    /**
     * Copies the AMap fields one by one; location must not be null.
     */
    public static MapBean getMapBean(AMapLocation location) {
        MapBean mapBean = new MapBean();
        mapBean.accuracy = location.getAccuracy();
        mapBean.time = location.getTime();
        mapBean.adCode = location.getAdCode();
        mapBean.address = location.getAddress();
        mapBean.aoiName = location.getAoiName();
        mapBean.city = location.getCity();
        mapBean.cityCode = location.getCityCode();
        mapBean.country = location.getCountry();
        mapBean.district = location.getDistrict();
        mapBean.errorCode = location.getErrorCode();
        mapBean.errorInfo = location.getErrorInfo();
        mapBean.latitude = location.getLatitude();
        mapBean.longitude = location.getLongitude();
        mapBean.locationDetail = location.getLocationDetail();
        mapBean.locationType = location.getLocationType();
        mapBean.poiName = location.getPoiName();
        mapBean.province = location.getProvince();
        mapBean.street = location.getStreet();
        mapBean.streetNum = location.getStreetNum();
        return mapBean;
    }

    /**
     * Only latitude and longitude are carried over; the provider name is empty and no other field
     * is set here.
     */
    public static AMapLocation getAMapLocation(MapBean location) {
        Location loc = new Location("");
        loc.setLatitude(location.latitude);
        loc.setLongitude(location.longitude);
        return new AMapLocation(loc);
    }

    /**
     * Creates its own high-accuracy client, apart from the singleton, and destroys it inside the
     * first callback, so each call delivers at most one result. A success is also cached and
     * posted like the singleton's fixes. A failure with a null location reports code -1 and an
     * empty message. With a null listener the client still starts and stops, but nothing is
     * delivered or cached.
     */
    public static void startLocation(Context context, OnLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (listener != null) {
                if (location != null && location.getErrorCode() == 0) {
                    MapBean mapBean = getMapBean(location);
                    String json = GsonUtil.gsonToString(mapBean);
                    LogUtil.d(json);
                    EventBus.getDefault().post(mapBean);
                    SharePreferenceUtil.setValue("map_bean", json, true);
                    listener.onSuccess(mapBean);
                } else {
                    listener.onFailed(location != null ? location.getErrorCode() : -1,
                            location != null ? location.getErrorInfo() : "");
                }
            }
            client.stopLocation();
            client.onDestroy();
        });
        client.startLocation();
    }

    public interface OnLocationListener {
        void onSuccess(MapBean mapBean);

        void onFailed(int code, String msg);
    }


    //通过地址名获取经纬度
    public static void getLatlon(String cityName, Context context, final getLatlonSuccessListener listtener) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        // Only forward geocoding is requested, so the reverse-geocode callback is left empty.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // CODE_AMAP_SUCCESS 表示查询成功
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first match is used. It is written to Constant.LATITUDE/LONGITUDE
                    // before success(), so the listener reads the result from there. Codes other
                    // than CODE_AMAP_SUCCESS call neither the listener nor the toast.
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);

                        double latitude = address.getLatLonPoint().getLatitude();
                        double longititude = address.getLatLonPoint().getLongitude();
                        String adcode = address.getAdcode();
                        Constant.LATITUDE = latitude;
                        Constant.LONGITUDE = longititude;

                        Log.e("城市查询", adcode + "");
                        Log.e("城市查询纬度latitude", latitude + "");
                        Log.e("城市查询经度longititude", longititude + "");
                        listtener.success();
                    } else {
                        ToastUtils.showShort("地址名出错");
                    }
                }
            }
        });

        // trim() makes a null cityName throw before any query is sent.
        GeocodeQuery cityQuery = new GeocodeQuery(cityName.trim(), "");
        geocoderSearch.getFromLocationNameAsyn(cityQuery);

    }

    public interface getLatlonSuccessListener {
        void success();
    }

    @Override
    public String getPageNameCN() {
        // Chinese display name required by Logable; this object is passed to UploadLogUtil.addLog
        // with each log line.
        return "高德地图定位管理类";
    }
}
