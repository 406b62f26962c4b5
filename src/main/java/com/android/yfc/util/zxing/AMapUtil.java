/*
 * Keeps a periodic AMap location client running as a singleton, and also offers a one-shot lookup.
 * start stores the context and tears down any previous client through end; init then configures a
 * new client, and begin attaches the shared listener and starts it. The listener converts each
 * successful fix into a MapBean, logs it, posts it on the default EventBus and saves its JSON
 * under "map_bean" in the global store, where getMapBean() reads it back. The first callback flips
 * mIsInit and restarts the client, so polling starts every 5 seconds and then settles to every 5
 * minutes.
 */
package com.android.yfc.util.zxing;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.yfc.bean.MapBean;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.Logable;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class AMapUtil implements Logable {

    private Context context;
    private AMapLocationClient mLocationClient;
    /**
     * False until the first location callback. init reads it to pick the polling interval, and the
     * listener uses it so the restart happens only once.
     */
    private boolean mIsInit;
    // 声明定位回调监听器
    private AMapLocationListener mAMapLocationListener = aMapLocation -> {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            MapBean mapBean = getMapBean(aMapLocation);
            //日志记录
            String log = String.format("定位成功.(精度:%s,维度:%s,详细地址:%s)",
                    mapBean.longitude, mapBean.latitude, mapBean.address);
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, LogConstant.GenerationType.GENERATION_TYPE_PROGRAM,
                    log, this);
            String result = GsonUtil.gsonToString(mapBean);
            LogUtil.d(result);
            //EventBus传递
            EventBus.getDefault().post(mapBean);
            //保存文件
            SharePreferenceUtil.setValue("map_bean", result, true);
        } else {
            String locationDetail;
            if (aMapLocation != null) {
                locationDetail = "定位失败 errorCode=" + aMapLocation.getErrorCode() + " locationDetail=" + aMapLocation.getLocationDetail();
            } else {
                locationDetail = "定位失败 aMapLocation=null";
            }
            LogUtil.e(locationDetail);
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, LogConstant.GenerationType.GENERATION_TYPE_PROGRAM,
                    locationDetail, this);
        }
        // This runs after both success and failure, so even a failed first attempt switches to the
        // slow interval. start calls end first, which destroys the client that delivered this
        // callback before a new one is created.
        if (!mIsInit) {
            mIsInit = true;
            //开启定时获取
            start(context);
        }
    };

    private AMapUtil() {
    }

    private static AMapUtil instance;

    /**
     * Double-checked creation: the class lock is only taken while instance is still null.
     */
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
     * Must be called before the listener can fire, because the listener's restart reuses the
     * context stored here.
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
        // 5 * 60 * 1000 is 300000 ms, five minutes, used once a first result has arrived; before
        // that, 5000 ms gives a quick first fix.
        if (mIsInit) {
            option.setInterval(5 * 60 * 1000);
        } else {
            option.setInterval(5 * 1000);
        }
        mLocationClient.setLocationOption(option);
    }

    private void begin() {
        if (mLocationClient != null) {
            // 设置定位回调监听
            mLocationClient.setLocationListener(mAMapLocationListener);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * Does nothing before the first start, since no client exists yet.
     */
    public void end() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            //停止定位
            mLocationClient.stopLocation();
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
    }

    /**
     * 获取高德地图SharePreference信息
     */
    public static MapBean getMapBean() {
        MapBean mapBean = null;
        // With null as the default, an absent value yields null, which TextUtils.isEmpty treats
        // like an empty string, so null is returned when nothing has been saved.
        String json = SharePreferenceUtil.getString("map_bean", null, true);
        if (!TextUtils.isEmpty(json)) {
            mapBean = GsonUtil.gsonToBean(json, MapBean.class);
        }
        return mapBean;
    }

    /**
     * 高德地图转 MapBean
     */
    public static MapBean getMapBean(AMapLocation aMapLocation) {
        MapBean mapBean = new MapBean();
        mapBean.accuracy = aMapLocation.getAccuracy();
        mapBean.time = aMapLocation.getTime();
        mapBean.adCode = aMapLocation.getAdCode();
        mapBean.address = aMapLocation.getAddress();
        mapBean.aoiName = aMapLocation.getAoiName();
        mapBean.city = aMapLocation.getCity();
        mapBean.cityCode = aMapLocation.getCityCode();
        mapBean.country = aMapLocation.getCountry();
        mapBean.district = aMapLocation.getDistrict();
        mapBean.errorCode = aMapLocation.getErrorCode();
        mapBean.errorInfo = aMapLocation.getErrorInfo();
        mapBean.latitude = aMapLocation.getLatitude();
        mapBean.longitude = aMapLocation.getLongitude();
        mapBean.locationDetail = aMapLocation.getLocationDetail();
        mapBean.locationType = aMapLocation.getLocationType();
        mapBean.poiName = aMapLocation.getPoiName();
        mapBean.province = aMapLocation.getProvince();
        mapBean.street = aMapLocation.getStreet();
        mapBean.streetNum = aMapLocation.getStreetNum();
        return mapBean;
    }

    /**
     * MapBean 转高德地图
     */
    public static AMapLocation getAMapLocation(MapBean mapBean) {
        // Only latitude and longitude carry over; every other MapBean field is left at the
        // Location and AMapLocation defaults.
        Location location = new Location("");
        location.setLatitude(mapBean.latitude);
        location.setLongitude(mapBean.longitude);

        return new AMapLocation(location);
    }

    public interface OnLocationListener {

        void onSuccess(MapBean mapBean);

        void onFailed(int errorCode, String errorInfo);
    }

    /**
     * 定位
     */
    public static void startLocation(Context context, OnLocationListener listener) {
        // Uses its own client in high-accuracy mode, separate from the singleton's polling client,
        // and never touches mIsInit.
        AMapLocationClient client;
        //初始化定位
        client = new AMapLocationClient(context);
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        client.setLocationOption(option);
        // The callback stops and destroys the client after its first result, success or failure,
        // so each call yields at most one callback.
        client.setLocationListener(aMapLocation -> {
            if (listener != null) {
                // The EventBus post and the saved "map_bean" JSON happen only when a listener was
                // passed; with a null listener the result is discarded.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    MapBean mapBean = getMapBean(aMapLocation);
                    String result = GsonUtil.gsonToString(mapBean);
                    LogUtil.d(result);
                    //EventBus传递
                    EventBus.getDefault().post(mapBean);
                    //保存文件
                    SharePreferenceUtil.setValue("map_bean", result, true);
                    listener.onSuccess(mapBean);
                } else {
                    // A null location is reported as error code -1 with empty error info.
                    listener.onFailed(
                            aMapLocation != null ? aMapLocation.getErrorCode() : -1,
                            aMapLocation != null ? aMapLocation.getErrorInfo() : "");
                }
            }
            //停止定位
            client.stopLocation();
            //销毁定位客户端
            client.onDestroy();
        });
        //开始获取
        client.startLocation();
    }


    /**
     * Supplies the label that the Logable interface requires; this object is passed as the source
     * in each UploadLogUtil.addLog call in this class.
     */
    @Override
    public String getPageNameCN() {
        return "高德地图定位管理类";
    }
}
