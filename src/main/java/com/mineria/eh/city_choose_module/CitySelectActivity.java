/*
 * Lets the user pick a city in three ways: the grouped city list, the search box, or the
 * current-location banner. The choice goes back to the caller through setResult under
 * Constant.CHOOSE_CITY_NAME. City data arrives from AddressUtils.getData in onCityCallBack, which
 * builds the section keys (keyList), the section contents (lists) and key-to-index lookups
 * (alphaIndexer), then creates the adapter and only after that wires the listeners. The letter
 * side bar jumps to a section and briefly shows a window overlay that OverlayThread hides. Picked
 * cities are saved as a JSON list in shared preferences and shown as the recent section next time.
 */
package com.mineria.eh.city_choose_module;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.City;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.AddressUtils;
import com.mineria.eh.widget.MyLetterListView;
import com.mineria.eh.widget.ShopDialog;
import com.android.yfc.util.DialogUtil;
import com.android.yfc.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.demo.beauty.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * 城市选择
 */

public class CitySelectActivity extends BaseActivity implements AddressUtils.CityListener {

    private RelativeLayout rlBack;
    private MyLetterListView lvLetter;
    private ListView lvCity;
    private ListView lvResult;
    private EditText etSearch;
    private TextView tvNowPos;
    private TextView tvNoResult;
    // 記錄首字母出現位置
    private HashMap<String, Integer> alphaIndexer = new HashMap<>();
    // 按首字母記錄所有城市
    private HashMap<String, ArrayList<City>> listMap = new HashMap<>();
    // 搜索返回的城市列表
    private List<ArrayList<City>> results = new ArrayList<>();
    // 按首字母分组的城市
    private List<ArrayList<City>> lists = new ArrayList<>();
    // 去重后的城市首字母
    private List<String> keyList = new ArrayList<>();
    /**
     * Matches from the latest search; getResultCityList replaces it and the result-list click
     * handler indexes into it.
     */
    private ArrayList<City> resultList;
    /**
     * Holds the two pseudo header entries followed by every city from AddressUtils; the section
     * keys are derived from it.
     */
    private ArrayList<City> allList;
    private FrameLayout frameLayout;
    private TextView tvInitial;
    private WindowManager windowManager;
    private View view;
    /**
     * Stays null until onCityCallBack runs, so setListener must not be called before that.
     */
    private ListAdapter adapter;
    private ListAdapter resultAdapter;
    /**
     * Preference key under which the recent cities are stored as a JSON array of names.
     */
    private String recentCitiesKey = "city";
    /**
     * Main-thread handler that schedules OverlayThread to hide the side-bar overlay.
     */
    private Handler handler;
    private OverlayThread overlayThread;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_city_select);
    }


    @Override
    public void initView() {
        super.initView();
        lvCity = (ListView) findViewById(R.id.list_view);
        lvResult = (ListView) findViewById(R.id.search_result);
        etSearch = (EditText) findViewById(R.id.sh);
        tvNowPos = (TextView) findViewById(R.id.tv_now_pos);
        tvNoResult = (TextView) findViewById(R.id.tv_noresult);
        lvLetter = (MyLetterListView) findViewById(R.id.MyLetterListView01);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        initOverlay();
    }

    @Override
    public void initData() {
        super.initData();
        allList = new ArrayList<>();
        resultList = new ArrayList<>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        // The result adapter starts with no keys and shares the results list, which
        // getResultCityList fills before calling notifyDataSetChanged.
        resultAdapter = new ListAdapter(CitySelectActivity.this, new ArrayList<>(), results);
        lvResult.setAdapter(resultAdapter);
        // The data arrives through onCityCallBack, because this activity is the CityListener;
        // building the list and attaching the listeners both happen there.
        AddressUtils.getData(CitySelectActivity.this, this);
    }


    /**
     * Attaches every listener, including the one on adapter, so it can only run after
     * onCityCallBack has created the adapter.
     */
    private void setListener() {
        lvLetter.setOnTouchingLetterChangedListener(s -> {
            etSearch.clearFocus();
            // The side bar shows short labels, but the section keys are the full names, so the
            // labels are mapped before looking up alphaIndexer.
            if (s.equals("最近")) {
                s = "最近访问";
            } else if (s.equals("热门")) {
                s = "热门城市";
            }
            // A letter with no cities has no entry in alphaIndexer, so touching it does nothing.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                lvCity.setSelection(position);
                tvInitial.setText(s);
                frameLayout.setVisibility(View.VISIBLE);
                // Cancelling the pending hide restarts the one-second delay, so the overlay stays
                // up while the user drags across letters.
                handler.removeCallbacks(overlayThread);
                //延迟一秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1000);
            }
        });
        lvCity.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scrolling by touch or fling brings back the location banner that typing in the
                // search box hides.
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (tvNowPos.getVisibility() == View.GONE) {
                        tvNowPos.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvNowPos.getVisibility() == View.VISIBLE) {
                    tvNowPos.setVisibility(View.GONE);
                }
                // Clearing the search text restores the side bar and the full list and hides the
                // search views.
                if (s.toString() == null || "".equals(s.toString())) {
                    lvLetter.setVisibility(View.VISIBLE);
                    lvCity.setVisibility(View.VISIBLE);
                    lvResult.setVisibility(View.GONE);
                    tvNoResult.setVisibility(View.GONE);
                } else {
                    // Both result holders are emptied before each search so the callback's single
                    // add leaves one group for the result adapter.
                    results.clear();
                    resultList.clear();
                    lvLetter.setVisibility(View.GONE);
                    lvCity.setVisibility(View.GONE);
                    getResultCityList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvNowPos.setOnClickListener(v -> {
            // 6.0 以下
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // 6.0 情况
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The failure text that startLocation sets marks a retry. Location is restarted
                // and, after three seconds, startLocation refreshes the banner from AMapUtil.
                if (tvNowPos.getText().equals("当前定位：定位失败，请重试")) {
                    Util.dispose(disposable);
                    AMapUtil.getInstance().start(CitySelectActivity.this);
                    tvNowPos.setText("获取定位中。。。");
                    disposable = Observable.timer(3, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> startLocation());
                } else {
                    // With a location already shown, the caller receives an empty city name rather
                    // than a city.
                    Intent intent = new Intent();
                    intent.putExtra(Constant.CHOOSE_CITY_NAME, "");
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } else {
                // Without location permission, the right button opens the app details settings
                // with request code 1, which onActivityResult handles by retrying location.
                final ShopDialog dialog = new ShopDialog(CitySelectActivity.this)
                        .setTitleText("贰虎需要使用您的位置")
                        .setContentText("以便为您推荐附近的宝贝");
                dialog.setLeftText("拒绝").setRightText("设置").setOnDialogClickListener(new ShopDialog.OnDialogClickListener() {
                    @Override
                    public boolean onClickRight() {
                        getAppDetailSettingIntent();
                        return false;
                    }

                    @Override
                    public boolean onClickLeft() {
                        return false;
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        });
        // sectionIndex selects from lists, so this depends on lists staying in the same order as
        // keyList.
        adapter.SetOnButtonClickListener((v, sectionIndex, cityIndex) -> {
            // Location service must be on before any city can be chosen. Otherwise the user is
            // sent to the system location settings with request code 0, which onActivityResult
            // ignores.
            if (!AMapUtil.isLocServiceEnable()) {
                DialogUtil.buildTwoBtnMessage(CitySelectActivity.this
                        , "开启定位"
                        , "手机定位未打开，请前往设置中心开启才能正常使用软件"
                        , "取消"
                        , "设置"
                        , false
                        , new DialogUtil.OnBtnClickedListener() {
                            @Override
                            public void onLeftClicked(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClicked(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 0);
                            }
                        }
                ).showDialog();
            } else {
                etSearch.clearFocus();
                String city = lists.get(sectionIndex).get(cityIndex).getShort_name();
                Intent intent = new Intent();
                intent.putExtra(Constant.CHOOSE_CITY_NAME, city);
                setResult(RESULT_OK, intent);
                // The city is recorded in the recent list before finishing so it appears in the
                // recent section next time.
                insertCity(city);
                finish();
            }
        });
        resultAdapter.SetOnButtonClickListener((view, sectionIndex, cityIndex) -> {
            if (!AMapUtil.isLocServiceEnable()) {
                DialogUtil.buildTwoBtnMessage(CitySelectActivity.this
                        , "开启定位"
                        , "手机定位未打开，请前往设置中心开启才能正常使用软件"
                        , "取消"
                        , "设置"
                        , false
                        , new DialogUtil.OnBtnClickedListener() {
                            @Override
                            public void onLeftClicked(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClicked(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 0);
                            }
                        }
                ).showDialog();
            } else {
                Intent intent = new Intent();
                // resultList holds the latest search results, which form the single group in
                // results, so cityIndex indexes straight into it.
                intent.putExtra(Constant.CHOOSE_CITY_NAME, resultList.get(cityIndex).getShort_name());
                setResult(RESULT_OK, intent);
                insertCity(resultList.get(cityIndex).getShort_name());
                Log.e("resultList", resultList.get(cityIndex).getShort_name());
                finish();
            }
        });
        rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onCityCallBack(List<City>mlist) {
        // The hot section is a fixed list. Its "2" marker, like the "1" on the recent entries,
        // matches the markers that getAlpha turns into the section keys.
        ArrayList<City> hotlist = new ArrayList<>();
        hotlist.add(new City("深圳", "2"));
        hotlist.add(new City("北京", "2"));
        hotlist.add(new City("广州", "2"));
        hotlist.add(new City("成都", "2"));
        hotlist.add(new City("重庆", "2"));
        hotlist.add(new City("南京", "2"));
        hotlist.add(new City("上海", "2"));
        hotlist.add(new City("西安", "2"));
        hotlist.add(new City("杭州", "2"));
        ArrayList<City> recentlyList = new ArrayList<>();
        // Gson returns null for a missing or empty stored string, which leaves the recent section
        // empty.
        String string = SPUtils.get().getString(recentCitiesKey);
        List<String> cities = new Gson().fromJson(string, new TypeToken<List<String>>() {
        }.getType());
        if (cities != null) {
            for (String s : cities) {
                City recentCity = new City(s, "1");
                recentlyList.add(recentCity);
            }
        }
        allList.clear();
        // The two pseudo entries go first so their keys lead keyList, making recent and hot the
        // first two sections.
        City city1 = new City("最近访问", "1");
        allList.add(city1);
        City city2 = new City("热门城市", "2");
        allList.add(city2);

        allList.addAll(mlist);
        // 获取所有城市首字母
        for (int i = 0; i < allList.size(); i++) {
            String pinyin = allList.get(i).getPinyin();
            String alpha = getAlpha(pinyin);
            keyList.add(alpha);
        }

        // Sections keep the order in which keys first appear, not alphabetical order; for example
        // [最近访问, 热门城市, B, S, B] becomes [最近访问, 热门城市, B, S].
        removeDuplicateWithOrder(keyList);

        // 有该首字母开头的城市
        for (City info : allList) {
            String alpha = getAlpha(info.getPinyin());
            ArrayList<City> list = listMap.get(alpha);
            // The first city seen with a given key starts a new group.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(info);
            listMap.put(alpha, list);
        }
        // keyList and lists stay parallel by index, and the click handler relies on that through
        // lists.get(sectionIndex).
        for (int i = 0; i < keyList.size(); i++) {
            String s = keyList.get(i);
            // For the two pseudo keys, listMap only holds the marker entry, so the real recent and
            // hot lists are used instead.
            if ("最近访问".equals(s)) {
                lists.add(recentlyList);
            } else if ("热门城市".equals(s)) {
                lists.add(hotlist);
            } else {
                lists.add(listMap.get(s));
            }
            // The side-bar listener passes this index to lvCity.setSelection.
            alphaIndexer.put(keyList.get(i), i);
        }
        adapter = new ListAdapter(CitySelectActivity.this, keyList, lists);
        lvCity.setAdapter(adapter);
        // Listeners are attached only here, once the adapter exists.
        setListener();
        // Fills the location banner from whatever fix AMapUtil already holds.
        startLocation();

    }

    /**
     * Removes duplicates in place, keeping the first occurrence of each element; HashSet.add
     * returns false for repeats.
     */
    private void removeDuplicateWithOrder(List<String> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
    }

    private Disposable disposable;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Disposing the earlier timer leaves at most one pending banner refresh.
            Util.dispose(disposable);
            AMapUtil.getInstance().start(CitySelectActivity.this);
            tvNowPos.setText("获取定位中。。。");
            disposable = Observable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> startLocation());
        }
    }

    /**
     * 启动应用的设置
     */
    final void getAppDetailSettingIntent() {

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }

    /**
     * A city already in the list is ignored and keeps its place. The list holds at most six names:
     * adding a seventh to six stored names makes the size 7, so index 0, the oldest, is dropped.
     */
    private void insertCity(String city) {
        String string = SPUtils.get().getString(recentCitiesKey);
        List<String> cities = new Gson().fromJson(string, new TypeToken<List<String>>() {
        }.getType());
        if (cities == null) {
            cities = new ArrayList<>();
        }
        for (String ss : cities) {
            if (ss.equals(city)) {
                return;
            }
        }
        cities.add(city);
        if (cities.size() > 6) {
            cities.remove(0);
        }
        String json = new Gson().toJson(cities);
        SPUtils.get().put(recentCitiesKey, json);

    }

    /**
     * 搜索后结果
     *
     * @param key 搜索关键字
     */
    private void getResultCityList(final String key) {
        // Reloads all cities and keeps those whose short_name contains key as a case-sensitive
        // substring. The matches are sorted only by the first pinyin character; Collections.sort
        // is stable, so cities sharing a letter keep their source order.
        AddressUtils.getData(CitySelectActivity.this, mlist -> {
            ArrayList<City> results = new ArrayList<>();
            for (City city : mlist) {
                if (city.short_name.contains(key)) {
                    results.add(city);
                }
            }
            Collections.sort(results, comparator);
            // The result click handler reads resultList, so it must point at the same list the
            // adapter shows.
            resultList = results;
            CitySelectActivity.this.results.add(results);
            // No match shows the no-result text instead of an empty list.
            if (results.size() <= 0) {
                tvNoResult.setVisibility(View.VISIBLE);
                lvResult.setVisibility(View.GONE);
            } else {
                tvNoResult.setVisibility(View.GONE);
                lvResult.setVisibility(View.VISIBLE);
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initOverlay() {
        // The overlay is added straight to the window manager, 300 px wide, not focusable and not
        // touchable, so touches pass through it. onDestroy must remove it.
        view = LayoutInflater.from(this).inflate(R.layout.overlay, null);
        tvInitial = view.findViewById(R.id.tv_title);
        frameLayout = view.findViewById(R.id.fl_bg);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                300,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(view, lp);
    }

    /**
     * Orders cities by the first character of their pinyin only, so each pinyin needs at least one
     * character; cities with the same initial compare as equal.
     */
    Comparator comparator = (Comparator<City>) (city, city1) -> {
        String a = city.getPinyin().substring(0, 1);
        String b = city1.getPinyin().substring(0, 1);
        int flag = a.compareTo(b);
        if (flag == 0) {
            return a.compareTo(b);
        } else {
            return flag;
        }
    };

    /**
     * Turns a pinyin into a section key: "beijing" gives "B", "1" gives the recent key, "2" gives
     * the hot key, and null, blank or anything else gives "#".
     */
    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }
        // Only the first character after trimming decides the letter case, so " shanghai" still
        // gives "S".
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            if (str.equals("1")) {
                return "最近访问";
            } else if (str.equals("2")) {
                return "热门城市";
            }
            return "#";
        }
    }

    /**
     * A null map bean means there is no fix yet. The failure text is the exact string the banner
     * click handler compares against to trigger a retry, so both must change together.
     */
    private void startLocation() {
        if (AMapUtil.getMapBean() == null) {
            tvNowPos.setText("当前定位：定位失败，请重试");
        } else {
            tvNowPos.setText("当前定位：" + AMapUtil.getMapBean().city + AMapUtil.getMapBean().district
                    + AMapUtil.getMapBean().street);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay view was added to the window manager by hand, so it must be removed here or
        // it stays attached after the activity is gone.
        windowManager.removeViewImmediate(view);
        // Cancels any pending banner refresh so it cannot run after destruction.
        Util.dispose(disposable);
    }

    /**
     * A Runnable, not a thread: the handler runs it on the main thread to hide the overlay.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            frameLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int setTopBarColor() {
        return R.color.btn_bg_blue;
    }
}
