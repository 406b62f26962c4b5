/*
 * Lets the user pick a place on an AMap map and returns it along with a saved screenshot of the
 * map. Each time the camera stops, the centre is reverse-geocoded; that fills the nearby list and,
 * unless keepChosen is set, chooses the centre. Keyword searches fill a separate overlay list, and
 * tapping a result chooses it and flies the camera there. confirm requests a map screenshot, and
 * finishWith saves it and returns the result. The MapView gets the activity's lifecycle calls
 * through the overrides below.
 */
package com.mineria.eh.map_choose_address;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.camera.BitmapUtils;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.databinding.ActivityMapChooseBinding;
import com.mineria.eh.util.AMapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.yfc.bean.MapBean;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图选点: 拖动地图列出中心点附近地点, 或按关键字搜索; 确定后返回
 * "location_address" (PoiItem) 和 "choose_pos_image" (地图截图路径)。
 * 入参 "Entry_parameter" 为 AddrChooseBean。
 */
public class MapChooseActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    private ActivityMapChooseBinding binding;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Rebuilt after each successful reverse geocode. Index 0 is the map centre, followed by the
     * nearby places.
     */
    private final List<PoiItem> nearby = new ArrayList<>();
    /**
     * Results of the latest keyword search, read directly by SearchAdapter.
     */
    private final List<PoiItem> searched = new ArrayList<>();
    /**
     * null until the first geocode or tap; confirm refuses while it is null.
     */
    private PoiItem chosen;
    /**
     * The camera moves to a picked search result; that result stays chosen after the move.
     */
    private boolean keepChosen;

    @Override
    public void addViewIntoContent() {
        binding = ActivityMapChooseBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleLeft.setOnClickListener(v -> finish());
        binding.ibSerach.setOnClickListener(v -> search());
        binding.keyWord.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        binding.recySerach.setLayoutManager(new LinearLayoutManager(this));
        binding.recySerach.setAdapter(new SearchAdapter());
        // List positions match nearby, because the SimpleAdapter rows are built from it in the
        // same order.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> choose(nearby.get(position)));
        binding.tvConfirm.setOnClickListener(v -> confirm());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before getMap is used.
        binding.map.onCreate(savedInstanceState);
        aMap = binding.map.getMap();
        aMap.setOnCameraChangeListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Without a known location, the map keeps its default position.
        MapBean location = AMapUtil.getMapBean();
        if (location != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude, location.longitude), 16));
        }
    }

    private void search() {
        String key = binding.keyWord.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请输入搜索关键字");
            return;
        }
        // An empty type filter. The home page city limits the search, and an empty CITY_NAME means
        // no city limit.
        PoiSearch.Query query = new PoiSearch.Query(key, "", Constant.CITY_NAME);
        // Only the first page of up to 20 results is fetched.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Cleared first, so a failed search also removes the old results.
        searched.clear();
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
            searched.addAll(result.getPois());
        }
        if (searched.isEmpty()) {
            ToastUtils.showShort("没有搜索到相关地点");
        }
        // The overlay is hidden when there is nothing to show; it reappears on the next non-empty
        // search.
        binding.recySerach.setVisibility(searched.isEmpty() ? View.GONE : View.VISIBLE);
        binding.recySerach.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        LatLonPoint point = new LatLonPoint(position.target.latitude, position.target.longitude);
        // Looks up places within 500 metres of the centre, in AMap coordinates.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 500, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // On failure the previous nearby list and choice stay as they were; the error code is
        // shown.
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            ToastUtils.showShort("获取附近地址失败: " + code);
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        nearby.clear();
        // The centre itself comes first, then the places around it; all get the area names
        // that the address form needs.
        nearby.add(new PoiItem("", result.getRegeocodeQuery().getPoint(), address.getFormatAddress(), address.getFormatAddress()));
        if (address.getPois() != null) {
            nearby.addAll(address.getPois());
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (PoiItem item : nearby) {
            item.setProvinceName(address.getProvince());
            // When the result has no city name, the province stands in for it.
            item.setCityName(TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity());
            item.setAdName(address.getDistrict());
            Map<String, String> row = new HashMap<>();
            row.put("title", item.getTitle());
            row.put("snippet", item.getSnippet());
            rows.add(row);
        }
        binding.listview.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "snippet"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // Example: tapping a search result sets keepChosen, so the geocode after the camera move
        // keeps that result and only clears the flag. The next drag then chooses the centre again.
        if (keepChosen) {
            keepChosen = false;
        } else {
            choose(nearby.get(0));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
    }

    private void choose(PoiItem item) {
        chosen = item;
        binding.tvChooseAddress.setText(item.getTitle());
    }

    private void confirm() {
        if (chosen == null) {
            ToastUtils.showShort("请选择地址");
            return;
        }
        // The screenshot arrives asynchronously. Both callback variants end the same way, and the
        // status is not checked.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                finishWith(bitmap);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                finishWith(bitmap);
            }
        });
    }

    private void finishWith(Bitmap bitmap) {
        // The callback can arrive after the activity is already finishing; nothing is returned
        // then.
        if (isFinishing()) {
            return;
        }
        String path = null;
        if (bitmap != null) {
            // Saved in the app's private files directory under a timestamped name, for example
            // map_<millis>.jpg.
            path = getFilesDir() + File.separator + "map_" + System.currentTimeMillis() + ".jpg";
            if (!BitmapUtils.saveJPGE_After(this, bitmap, path, 80)) {
                // A failed save still returns the place, with a null image path.
                path = null;
            }
        }
        // Returns the chosen PoiItem and the image path, which may be null.
        setResult(RESULT_OK, new Intent().putExtra("location_address", chosen).putExtra("choose_pos_image", path));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is torn down before the activity's own teardown.
        binding.map.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean needHeader() {
        return false;
    }

    private class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            // Anonymous holder; the two text views are looked up on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Reads searched directly, so each search must call notifyDataSetChanged to keep the
            // count and the rows in step.
            PoiItem item = searched.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getSnippet());
            // Hides the overlay and chooses the result. keepChosen is set before the camera
            // animation, so the geocode that follows the move does not replace the choice.
            holder.itemView.setOnClickListener(v -> {
                binding.recySerach.setVisibility(View.GONE);
                choose(item);
                keepChosen = true;
                LatLonPoint p = item.getLatLonPoint();
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(p.getLatitude(), p.getLongitude()), 16));
            });
        }

        @Override
        public int getItemCount() {
            return searched.size();
        }
    }
}
