/*
 * Keeps province, city and district lists for address pickers, built from the area tree cached
 * under "city_info", or fetched from the server when that cache is empty. start() builds them at
 * once and again every 10 minutes. Each run parses the JSON on a new thread and then swaps in the
 * three lists. Data that fails to parse or comes out empty sets the lists to null and clears the
 * cache, so the next run fetches again. Callers should check isAddressDataValid() first, because
 * the getters can return null.
 */
package com.mineria.eh.util;

import android.text.TextUtils;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.bean.AreaBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AreaUtil {
    private static AreaUtil instance;
    private boolean isStart;
    private Disposable disposable;
    /**
     * Refresh period, in minutes.
     */
    private static final long INTERVAL = 10L;
    private volatile List<AreaBean> provinceList = new ArrayList<>();
    private volatile ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private volatile ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();

    public static AreaUtil getInstance() {
        if (instance == null) {
            synchronized (AreaUtil.class) {
                if (instance == null) {
                    instance = new AreaUtil();
                }
            }
        }
        return instance;
    }

    /**
     * interval() first emits after 10 minutes, so doWork() is called directly for the first build;
     * isStart makes repeat calls do nothing until stop().
     */
    public void start() {
        if (!isStart) {
            isStart = true;
            doWork();
            Util.dispose(disposable);
            disposable = Observable.interval(INTERVAL, TimeUnit.MINUTES)
                    .subscribe(aLong -> doWork());
        }
    }

    public void stop() {
        Util.dispose(disposable);
        isStart = false;
    }

    /**
     * With no cache, the fetched JSON is stored here and the lists are filled from it at once.
     */
    private void doWork() {
        String share = SharePreferenceUtil.getString("city_info", "", true);
        if (!TextUtils.isEmpty(share)) {
            prepareData(share);
        } else {
            BaseBusiness.urbanLinkage(BaseApplication.getInstance(), new EhConsumer<List<AreaBean>>(BaseApplication.getInstance()) {
                @Override
                public void onSuccess(Result<List<AreaBean>> result, List<AreaBean> areaBeans, String msg) {
                    super.onSuccess(result, areaBeans, msg);
                    String json = GsonUtil.gsonToString(areaBeans);
                    SharePreferenceUtil.setValue("city_info", json, true);
                    prepareData(json);
                }

                @Override
                public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int code, String msg) {
                    super.onFailed(baseResponseFailedBean, code, msg);

                }
            });
        }
    }

    /**
     * The lists are built in locals and assigned only when complete, so each volatile field holds
     * either the old or the new full list, never a half-filled one. Example: one province with
     * cities X (areas a, b) and Y (area c) gives cityList [[X, Y]] and districtList [[[a, b],
     * [c]]].
     */
    private void prepareData(final String json) {
        Thread t = new Thread(()-> {
            try {
                List<AreaBean> list = GsonUtil.gsonToListBean(json, AreaBean.class);
                ArrayList<ArrayList<String>> newCityList = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> newDistrictList = new ArrayList<>();
                // Indexes line up: cityList.get(i) holds the cities of provinceList.get(i), and
                // districtList.get(i).get(j) holds the districts of city j.
                for (int i = 0; i < list.size(); i++) {// 遍历省份
                    ArrayList<String> cityStringLists = new ArrayList<>();// 该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> districtStringLists = new ArrayList<>();// 该省的所有地区列表（第三级）
                    for (int j = 0; j < list.get(i).city.size(); j++) {// 遍历省份下面的所有城市
                        cityStringLists.add(list.get(i).city.get(j).name);
                        //该城市对应地区所有数据
                        ArrayList<String> cityAreaList = new ArrayList<>(list.get(i).city.get(j).area);
                        districtStringLists.add(cityAreaList);
                    }
                    newCityList.add(cityStringLists);// 添加城市列表
                    newDistrictList.add(districtStringLists);// 添加地区列表
                }
                provinceList = list;
                cityList = newCityList;
                districtList = newDistrictList;
            } catch (Exception e) {
                LogUtil.e(e);
                provinceList = null;
            }

            // An empty area tree such as "[]" also fails this check and is wiped from the cache.
            if (!isAddressDataValid()) {
                provinceList = null;
                cityList = null;
                districtList = null;
                SharePreferenceUtil.setValue("city_info", null, true);
            }
        });
        t.start();
    }

    public boolean isAddressDataValid() {
        return provinceList != null && !provinceList.isEmpty() && cityList != null
                && !cityList.isEmpty() && districtList != null && !districtList.isEmpty();
    }

    public List<AreaBean> getProvinceList() {
        return provinceList;
    }

    public ArrayList<ArrayList<String>> getCityList() {
        return cityList;
    }

    /**
     * Returns the district level despite its name.
     */
    public ArrayList<ArrayList<ArrayList<String>>> getCountryList() {
        return districtList;
    }
}
