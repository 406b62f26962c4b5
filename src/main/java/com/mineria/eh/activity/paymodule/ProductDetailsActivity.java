/*
 * Shows one shared item's details, sourced from a server lookup, and drives the item's collect,
 * share, report, buy and navigation actions. initView reads the item keys from the Intent and
 * calls treasureDetails, whose success callback fills every view, rebuilds the image/video banner
 * and, when a stored current location exists, starts two AMap distance searches. Fields set there
 * (id, status, isMine, isCollect, lat/lon, distanceZx) are shared state that the click handlers
 * later read, so actions are only meaningful after that callback has run. Collect toggles are
 * mirrored back to a calling list through EventBus when the caller passed a list position.
 */
package com.mineria.eh.activity.paymodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.mineinfomodule.ShareActivity;
import com.mineria.eh.activity.photomodule.SinglePhotoActivity;
import com.mineria.eh.adapter.TimeAdapter;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.GoodDetailBean;
import com.mineria.eh.bean.OrderDetailBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.camera.TakePhotosActivity;
import com.mineria.eh.dialog.OrderDetailDialog;
import com.mineria.eh.dialog.ReportDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.CheckMapUtil;
import com.mineria.eh.util.DecimalFormatUtils;
import com.mineria.eh.util.SpannableUtil;
import com.mineria.eh.util.UserUtil;
import com.mineria.eh.widget.HHXRatingBar;
import com.mineria.eh.widget.MyJzvdStd;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceSearch;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.EnvironmentConstant;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.rc.RCImageView;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zk.banner.Banner;
import com.zk.banner.listener.OnBannerListener;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;
import com.zk.banner.loader.VideoLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TImage;
import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

/**
 * Also acts as its own banner click listener and as AMap info-window, marker, map-click and
 * reverse-geocode listener. Those map callbacks come into play only through initMap, which needs
 * mAMap assigned first.
 */
public class ProductDetailsActivity extends BaseActivity implements OnBannerListener, AMap.InfoWindowAdapter,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ry_attr_time)
    RecyclerView ryAttr;
    @BindView(R.id.iv_detail_head)
    RCImageView ivDetailHead;
    @BindView(R.id.iv_detail_report)
    ImageView ivDetailReport;
    @BindView(R.id.btn_buy)
    QMUIRoundButton btnBuy;
    @BindView(R.id.iv_detail_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_detail_report_sp)
    ImageView ivReport;
    @BindView(R.id.iv_detail_share)
    ImageView ivShare;

    @BindView(R.id.tv_dh)
    TextView tvDh;


    @BindView(R.id.layout_detail_report)
    ViewGroup layout_detail_report;

    /**
     * 宝贝详情
     */
    @BindView(R.id.custom_banner)
    Banner banner;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.my_rat_cs)
    HHXRatingBar myRatCs;
    /**
     * Banner source list: after a successful detail load, index 0 holds the cover image URL and
     * index 1 the item's file, so banner position 0 is always the cover.
     */
    List<String> list = new ArrayList<>();
    @BindView(R.id.tv_attr_one)
    TextView tvAttrOne;
    @BindView(R.id.iv_attr_two)
    ImageView ivAttrTwo;
    @BindView(R.id.tv_attr_two)
    TextView tvAttrTwo;
    @BindView(R.id.tv_attr_there)
    TextView tvAttrThere;
    @BindView(R.id.iv_attr_four)
    ImageView ivAttrFour;
    @BindView(R.id.tv_attr_four)
    TextView tvAttrFour;
    @BindView(R.id.iv_detail_bz)
    ImageView ivDetailBz;
    @BindView(R.id.tv_detail_bz)
    TextView tvDetailBz;
    @BindView(R.id.iv_detail_gn)
    ImageView ivDetailGn;
    @BindView(R.id.tv_deatil_gn)
    TextView tvDeatilGn;
    @BindView(R.id.iv_detail_clear)
    ImageView ivDetailClear;
    @BindView(R.id.tv_detail_clear)
    TextView tvDetailClear;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.my_rat_ms)
    AndRatingBar myRatMs;
    @BindView(R.id.my_rat_feel)
    AndRatingBar myRatFeel;
    @BindView(R.id.tv_deatil_content)
    TextView tvDeatilContent;
    @BindView(R.id.iv_detail_jfms)
    ImageView ivDetailJfms;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_detail_jfms)
    TextView tvDetailJfms;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.ll_detail_original_price)
    LinearLayout llDetailOriginalPrice;
    @BindView(R.id.tv_detail_original_price)
    TextView tvDetailOriginalPrice;
    @BindView(R.id.tv_deatil_data)
    TextView tvDeatilData;
    @BindView(R.id.tv_pr_detail)
    TextView tvPrDetail;


    /**
     * select_id from the Intent, -1 when absent; the value 10 picks COLLECT_TEST1 events in
     * delCollection and any other value picks COLLECT_TEST2.
     */
    private int select;
    /**
     * Starts as the product_info_id extra (-1 when absent) and is overwritten with the server's id
     * once details load, so every later request sends the server's value.
     */
    private int id;
    private LatLonPoint searchLatlonPoint;
    private AMap mAMap;
    private GeocodeSearch geocoderSearch;
    /**
     * Shown in the marker info window; it holds the literal text "null" until a reverse-geocode
     * result replaces it.
     */
    private String detailAddress = "null";
    private String code = "";
    private MyJzvdStd jzVideo;
    private String coverImage;
    private String idStr;
    /**
     * Item status from the server; it starts as "" so the equals("7") checks in the click handlers
     * cannot throw before details arrive.
     */
    private String status = "";

    private double lat;
    private double lon;
    /**
     * Driving distance in kilometres, filled by the TYPE_DRIVING_DISTANCE callback.
     */
    private Double distance = 0d;
    private boolean isMine = false;// 是否我的发布
    private OrderDetailDialog detailDialog;
    /**
     * Straight-line distance in kilometres, filled by the TYPE_DISTANCE callback; showDetailDialog
     * tests it against 10.
     */
    private Double distanceZx = 0d;
    /**
     * List position of this item in the calling screen, -1 when the caller passed none; it is
     * echoed back in collect events.
     */
    private int position;
    /**
     * Mirrors the server's collection_status (10 means collected) and is flipped locally after
     * each successful collect request.
     */
    private boolean isCollect;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_recommended)
    TextView tvRecommended;
    @BindView(R.id.tv_brandauthor)
    TextView tvBrandauthor;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_pr_city)
    TextView tvPrCity;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_attr_two)
    LinearLayout llAttrTwo;
    @BindView(R.id.ll_there)
    LinearLayout llThere;
    @BindView(R.id.ll_attr_four)
    LinearLayout llAttrFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;

    private String cityName;


    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_product_detail);
    }

    @Override
    public void initView() {
        super.initView();
        btnBuy.setChangeAlphaWhenDisable(true);
        btnBuy.setChangeAlphaWhenPress(true);
        // Both a numeric and a string id may arrive; treasureDetails prefers the string one when
        // it is non-empty.
        id = getIntent().getIntExtra("product_info_id", -1);
        idStr = getIntent().getStringExtra("product_info_id_str");
        position = getIntent().getIntExtra("product_position", -1);
        select = getIntent().getIntExtra("select_id", -1);
        // The single network load; everything the page shows waits for its success callback.
        treasureDetails();
    }

    /**
     * Called from each successful detail load, after list has been refilled, so the banner always
     * reflects the latest cover and file. The two reflective writes set the banner's private
     * indicator drawable fields before start() so the dots use these icons, and the println reads
     * one field back. Auto-play is off, so pages change only by swiping or tapping.
     */
    private void initBanner() {
        //初始化显示指示器圆点
        ReflectUtils.reflect(banner).field("mIndicatorUnselectedResId", R.mipmap.icon_banner_indicator_select);
        ReflectUtils.reflect(banner).field("mIndicatorSelectedResId", R.mipmap.icon_banner_indicator);
        System.out.println(((Integer) ReflectUtils.reflect(banner).field("mIndicatorSelectedResId").get()).intValue());

        //设置banner样式
        banner.setImages(list).setBannerStyle(1)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .setVideoLoader(new IjkVideoLoader())

                //关闭自动轮播
                .isAutoPlay(false)
                .start();

        // Leaving a page while the video is in STATE_PLAYING pauses both the media engine and the
        // player UI, so sound does not keep playing from an off-screen page. jzVideo is set by
        // IjkVideoLoader when the video page is built.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 视频正在播放时（STATE_PLAYING）切换页面则暂停
                if (jzVideo.state == MyJzvdStd.STATE_PLAYING) {
                    jzVideo.mediaInterface.pause();
                    jzVideo.onStatePause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the cover page (position 0) responds to taps: it opens the full-size cover in
     * SinglePhotoActivity; the video page ignores taps here.
     */
    @Override
    public void OnBannerClick(int position) {
        if (position == 0) {
            Intent intent = new Intent(this, SinglePhotoActivity.class);
            intent.putExtra("photo_url", coverImage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_detail_report_sp, R.id.iv_detail_collect, R.id.iv_detail_share, R.id.layout_detail_report,
            R.id.rl_back, R.id.tv_deatil_data, R.id.btn_buy, R.id.tv_dh})
    public void onViewClicked(View view) {
        Intent intent;
        // Shared request body for the shareTreasure checks; id is sent as text, so id 42 becomes
        // "42".
        Map<String, Object> map = new HashMap<>();
        map.put("id", id + "");

        switch (view.getId()) {
            case R.id.iv_detail_report_sp:
                // Report on the item: a guest is sent to login, the poster's own item and status
                // "7" items are refused with a toast, and ReportDialog type 1 opens only after
                // shareTreasure succeeds.
                if (!UserUtil.isLogin()) {
                    UserUtil.goLogin(this);
                    return;
                }
                if (isMine) {
                    ToastUtils.showShort("不支持该操作");
                    return;
                }
                if (status.equals("7")) {
                    ToastUtils.showShort("整改宝贝暂不支持操作");
                } else {
                    // shareTreasure acts as a gate here: the dialog is built only inside
                    // onSuccess, so a failed call leaves the screen unchanged.
                    BaseBusiness.shareTreasure(this, map, new EhConsumer<String>(this, false) {
                        @Override
                        public void onSuccess(Result<String> result, String s, String message) {
                            new ReportDialog(ProductDetailsActivity.this, 1, id).show();
                        }
                    });
                }
                break;
            case R.id.iv_detail_collect:
                delCollection();

                break;
            case R.id.iv_detail_share:

                // Share also waits for shareTreasure to succeed, but checks status "7" inside the
                // callback, after the request, unlike report and buy which check before sending
                // it.
                BaseBusiness.shareTreasure(this, map, new EhConsumer<String>(this, false) {
                    @Override
                    public void onSuccess(Result<String> result, String s, String message) {
                        if (status.equals("7")) {
                            ToastUtils.showShort("整改宝贝暂不支持操作");
                        } else {
                            Intent intent = new Intent(ProductDetailsActivity.this, ShareActivity.class);
                            intent.putExtra("product_info_id", id);
                            startActivity(intent);
                        }
                    }
                });

                break;
            case R.id.layout_detail_report:
                if (!UserUtil.isLogin()) {
                    UserUtil.goLogin(this);
                    return;
                }
                if (isMine) {
                    ToastUtils.showShort("不支持该操作");
                    return;
                }
                // Second report entry point: same login and own-item checks, no status check, and
                // ReportDialog opens with type 2 instead of 1.
                BaseBusiness.shareTreasure(this, map, new EhConsumer<String>(this, false) {
                    @Override
                    public void onSuccess(Result<String> result, String s, String message) {
                        new ReportDialog(ProductDetailsActivity.this, 2, id).show();
                    }
                });

                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_deatil_data:
                intent = new Intent(this, HtmlActivity.class);
                // Opens the in-app help page on the host given by EnvironmentConstant.mHost; the
                // fragment after '#' is kept percent-encoded as written.
                intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/usingHelp#%E4%BA%AB%E5%85%A5%E5%91%A8%E6%9C%9F");
                startActivity(intent);
                break;
            case R.id.btn_buy:
                // Buying needs login, refuses status "7", then needs shareTreasure to succeed
                // before confirmOrder sends the order request.
                if (UserUtil.isLogin()) {
                    if (status.equals("7")) {
                        ToastUtils.showShort("整改宝贝暂不支持操作");
                        return;
                    }
                    BaseBusiness.shareTreasure(this, map, new EhConsumer<String>(this, false) {
                        @Override
                        public void onSuccess(Result<String> result, String s, String message) {
                            confirmOrder();
                        }
                    });

                } else {
                    UserUtil.goLogin(this);
                }
                break;
            case R.id.tv_dh:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("gd_lng", lon);
                map1.put("gd_lat", lat);
                // Navigation target: the item's coordinates plus the detail address text currently
                // shown, handed to CheckMapUtil to offer map apps.
                map1.put("destination", tvPrDetail.getText());
                CheckMapUtil.showList(this, map1);
                break;
        }
    }

    /**
     * Sends the numeric id to confirmOrder; on success the order dialog opens, and on failure the
     * server message is toasted after the base class's own failure handling.
     */
    private void confirmOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.confirmOrder(ProductDetailsActivity.this, map, new EhConsumer<OrderDetailBean>(ProductDetailsActivity.this, false) {
            @Override
            public void onSuccess(Result<OrderDetailBean> result, OrderDetailBean orderDetailBean, String message) {
                super.onSuccess(result, orderDetailBean, message);
                showDetailDialog();
            }

            @Override
            public void onFailed(BaseResponseFailedBean failedSuperBean, int code, String message) {
                super.onFailed(failedSuperBean, code, message);
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * distanceZx >= 10 passes whether the straight-line distance is at least 10 km, e.g. 12.5
     * gives true and 3.2 gives false. goOrderCenter is handed over as the dialog's callback.
     */
    private void showDetailDialog() {
        detailDialog = new OrderDetailDialog(ProductDetailsActivity.this, id, distanceZx >= 10,
                this::goOrderCenter);
        detailDialog.show();
    }

    /**
     * Jumps to MainActivity with fragmentIndex 2 and the item id, then dismisses the dialog and
     * closes this screen, so Back does not return to the detail page.
     */
    private void goOrderCenter() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragmentIndex", 2);
        intent.putExtra("product_info_id", id);
        startActivity(intent);
        detailDialog.dismiss();
        finish();
    }

    /**
     * Receives images picked for a report and hands their original paths to the report UI through
     * a REPORT_CHOOSE_IMG EventBus event.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo picker's request code is handled; resultCode is not inspected, and any
        // exception, including a null data Intent, is logged rather than thrown.
        if (requestCode == TakePhotosActivity.TAKE_PHOTO_REQUEST_CODE) {
            try {
                ArrayList<TImage> tImageArrayList = (ArrayList<TImage>) data.getSerializableExtra("result_images");//得到从图库选择的图片
                if (tImageArrayList != null && !tImageArrayList.isEmpty()) {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < tImageArrayList.size(); i++) {
                        strings.add(tImageArrayList.get(i).getOriginalPath());
                    }
                    EventBus.getDefault().post(new EventType(EventType.REPORT_CHOOSE_IMG, strings));
                } else {
                    ToastUtils.showLong("图片上传失败，请重新选择");
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    /**
     * 详情
     */
    private void treasureDetails() {
        // Loads the item and fills the page; each visible value and the shared fields read by the
        // click handlers come from this callback.
        Map<String, Object> map = new HashMap<>();

        if (idStr != null && !idStr.isEmpty()) {
            map.put("id", idStr);
        } else {
            map.put("id", id);
        }
        BaseBusiness.treasureDetails(this, map, new EhConsumer<GoodDetailBean>(this, false) {
            @Override
            public void onSuccess(Result<GoodDetailBean> result, GoodDetailBean goodDetailBean, String message) {
                super.onSuccess(result, goodDetailBean, message);
                list.clear();
                isMine = goodDetailBean.getIsSelf() == 1;
                status = goodDetailBean.getStatus();
                coverImage = goodDetailBean.getImage();
                list.add(coverImage);
                list.add(goodDetailBean.getFile());
                initBanner();
                // From here on id holds the server's id, even when the page was opened with the
                // string key.
                id = goodDetailBean.getId();

                if (goodDetailBean.getIsSelf() == 1) {
                    btnBuy.setVisibility(View.INVISIBLE);
                } else {
                    btnBuy.setVisibility(View.VISIBLE);
                }

                // collection_status 10 means collected; the filled heart icon and isCollect are
                // set together so delCollection can toggle from a consistent state.
                if (goodDetailBean.getCollection_status() == 10) {
                    isCollect = true;
                    ivCollect.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_product_loved));
                } else {
                    isCollect = false;
                    ivCollect.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_product_love));
                }

                tvDetailTitle.setText(goodDetailBean.getName());
                tvBrandauthor.setText(goodDetailBean.getBrandauthor() + "(" + goodDetailBean.getOriginpublisher() + ")");
                // quality_status arrives as text and is parsed to a float rating; non-numeric text
                // would throw NumberFormatException inside this callback. The bar is disabled so
                // the rating is display-only.
                myRatCs.setRating(Float.parseFloat(goodDetailBean.getQuality_status()));
                myRatCs.setEnabled(false);
                // age_status codes "1" to "5" map to an age label and a 10dp icon drawn left of
                // the text; any other code leaves the label as the layout defines it. setBounds is
                // needed because setCompoundDrawables draws nothing without bounds.
                switch (goodDetailBean.getAge_status()) {
                    case "1":
                        tvAttrThere.setText("0-1岁");
                        Drawable drawable = ResourcesUtil.getDrawable(R.mipmap.icon_age_0_1);
                        drawable.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case "2":
                        tvAttrThere.setText("1-3岁");
                        Drawable drawable1 = ResourcesUtil.getDrawable(R.mipmap.icon_age_1_3);
                        drawable1.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable1, null, null, null);
                        break;
                    case "3":
                        tvAttrThere.setText("3-5岁");
                        Drawable drawable2 = ResourcesUtil.getDrawable(R.mipmap.icon_age_3_5);
                        drawable2.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable2, null, null, null);
                        break;
                    case "4":
                        tvAttrThere.setText("5-7岁");
                        Drawable drawable3 = ResourcesUtil.getDrawable(R.mipmap.icon_age_5_7);
                        drawable3.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable3, null, null, null);
                        break;
                    case "5":
                        tvAttrThere.setText("7+岁");
                        Drawable drawable4 = ResourcesUtil.getDrawable(R.mipmap.icon_age_7);
                        drawable4.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrThere.setCompoundDrawables(drawable4, null, null, null);
                        break;
                }
                // gender_status "1", "2" and "3" pick the label and icon; other codes leave the
                // view as laid out.
                switch (goodDetailBean.getGender_status()) {
                    case "1":
                        tvAttrOne.setText("男宝");
                        Drawable drawable5 = ResourcesUtil.getDrawable(R.mipmap.icon_man);
                        drawable5.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrOne.setCompoundDrawables(drawable5, null, null, null);
                        break;
                    case "2":
                        tvAttrOne.setText("中性");
                        Drawable drawable6 = ResourcesUtil.getDrawable(R.mipmap.icon_zhong);
                        drawable6.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrOne.setCompoundDrawables(drawable6, null, null, null);
                        break;
                    case "3":
                        tvAttrOne.setText("女宝");
                        Drawable drawable7 = ResourcesUtil.getDrawable(R.mipmap.icon_woman);
                        drawable7.setBounds(0, 0, QMUIDisplayHelper.dpToPx(10), QMUIDisplayHelper.dpToPx(10));
                        tvAttrOne.setCompoundDrawables(drawable7, null, null, null);
                        break;
                }
                tvAttrTwo.setText("零件" + goodDetailBean.getPart_num() + "件");
                ivAttrTwo.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_part_num));
                // One attribute shows its name and remote icon; two show both names joined by "/"
                // with a fixed combined icon set as background; any other count leaves these views
                // unchanged.
                if (goodDetailBean.getAttributes_ids().size() == 1) {
                    tvAttrFour.setText(goodDetailBean.getAttributes_ids().get(0).getName());
                    GlideUtil.shortCut(ProductDetailsActivity.this, goodDetailBean.getAttributes_ids().get(0).getUn_image(), ivAttrFour);
                }
                if (goodDetailBean.getAttributes_ids().size() == 2) {
                    tvAttrFour.setText(goodDetailBean.getAttributes_ids().get(0).getName() + "/" + goodDetailBean.getAttributes_ids().get(1).getName());
                    ivAttrFour.setBackground(ResourcesUtil.getDrawable(R.mipmap.icon_attr_double));
                }

                // Package, function and cleaning states: "2" means no original package and "2"
                // means missing function, while cleaning "3" is disinfected, "2" deep-cleaned and
                // anything else simple cleaning.
                if (goodDetailBean.getPackage_status().equals("2")) {
                    ivDetailBz.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_ybz_no));
                    tvDetailBz.setText("无原包装");
                } else {
                    ivDetailBz.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_ybz_yes));
                    tvDetailBz.setText("有原包装");
                }

                if (goodDetailBean.getFeatures_status().equals("2")) {
                    ivDetailGn.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_gn_bad));
                    tvDeatilGn.setText("功能缺失");
                } else {
                    ivDetailGn.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_gn_good));
                    tvDeatilGn.setText("功能完好");
                }

                if (goodDetailBean.getClean_status().equals("3")) {
                    ivDetailClear.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_clear_disinfect));
                    tvDetailClear.setText("清洁消毒");
                } else if (goodDetailBean.getClean_status().equals("2")) {
                    ivDetailClear.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_clear_depth));
                    tvDetailClear.setText("深度清洁");
                } else {
                    ivDetailClear.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_clear_simple));
                    tvDetailClear.setText("简单清洁");
                }


                GlideUtil.shortCut(ProductDetailsActivity.this, goodDetailBean.getAvatar(), ivDetailHead);
                tvDetailName.setText(goodDetailBean.getNickname());
                myRatMs.setRating(goodDetailBean.getDescribe());
                myRatFeel.setRating(goodDetailBean.getLevel());
                // An empty or null description falls back to a fixed friendly sharing message.
                if (TextUtils.isEmpty(goodDetailBean.getContent())) {
                    tvDeatilContent.setText("分享是既简单又快乐的收获！\n" +
                            "很荣幸给乐享家人们分享这件宝贝，愿它能陪伴家人们度过一段美好时光。希望大家能像我一样爱惜它、呵护它，让快乐得以持续传递！");
                } else {
                    tvDeatilContent.setText(goodDetailBean.getContent());
                }


                tvDetailJfms.setText("交付模式:" + goodDetailBean.getDelivery_mode());

                // Delivery periods are copied into a fresh list and shown three per row by
                // TimeAdapter.
                List<String> stringList = new ArrayList<>();
                stringList.clear();
                stringList.addAll(goodDetailBean.getDeliveryperiod_ids());

                ryAttr.setLayoutManager(new GridLayoutManager(ProductDetailsActivity.this, 3));
                TimeAdapter timeAdapter = new TimeAdapter(R.layout.item_time_list, stringList);
                ryAttr.setAdapter(timeAdapter);

                // In the prefix text, index 5 is the currency sign; SpannableUtil applies the 14sp
                // size to the 5..6 span so the sign differs in size from the rest.
                SpannableUtil.setMixSizeTextViewString(tvDetailPrice, "享入押金 ¥ " +
                        goodDetailBean.getDeposit_setting(), (int) ResourcesUtil.getDimension(R.dimen.sp_14), 5, 6);

                // The counter price is drawn struck through, to be read as the original price next
                // to the deposit.
                tvDetailOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvDetailOriginalPrice.setText(goodDetailBean.getCounter_price());

                tvDeatilData.setText("享入周期：" + goodDetailBean.getSingle_period() + "天");

                // The address views and the navigation target are filled either way; without a
                // stored current location, no distance is computed.
                cityName = goodDetailBean.getProvince();
                tvPrCity.setText(cityName);
                tvPrDetail.setText(goodDetailBean.getDetail());
                // Coordinates arrive as text; they feed both the navigation button and the
                // distance queries below.
                lat = Double.parseDouble(goodDetailBean.getLatitude());
                lon = Double.parseDouble(goodDetailBean.getLongitude());
                // AMapUtil.getMapBean() holds the stored current location; when it is null, the
                // distance text is blanked and the no-location message is shown.
                if (AMapUtil.getMapBean() != null) {
                    DistanceSearch distanceSearch = new DistanceSearch(ProductDetailsActivity.this);
                    DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
                    DistanceSearch.DistanceQuery distanceQuery2 = new DistanceSearch.DistanceQuery();
                    // Both queries share one origin list (the current location) and one
                    // destination (the item) and differ only in type.
                    LatLonPoint point = new LatLonPoint(AMapUtil.getMapBean().latitude, AMapUtil.getMapBean().longitude);
                    LatLonPoint point1 = new LatLonPoint(lat, lon);
                    List<LatLonPoint> latLonPoints = new ArrayList<>();
                    latLonPoints.add(point);
                    distanceQuery2.setOrigins(latLonPoints);
                    distanceQuery2.setDestination(point1);
                    // 驾车距离
                    distanceQuery2.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
                    distanceQuery.setOrigins(latLonPoints);
                    distanceQuery.setDestination(point1);
                    // 直线距离
                    distanceQuery.setType(DistanceSearch.TYPE_DISTANCE);
                    distanceSearch.calculateRouteDistanceAsyn(distanceQuery);

                    // The listener is registered after the first asynchronous request is sent, and
                    // one listener serves both queries. Each callback checks the query type to
                    // decide whether it holds the straight-line result (TYPE_DISTANCE, into
                    // distanceZx) or the driving result (TYPE_DRIVING_DISTANCE, into distance).
                    distanceSearch.setDistanceSearchListener((distanceResult, rCode) -> {
                        Log.d("距离", "onDistanceSearched: " + GsonUtil.gsonToString(distanceResult));
                        //                距离
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (distanceResult.getDistanceQuery().getType() == DistanceSearch.TYPE_DISTANCE) {
                                // getDistance() is in metres, so 2345 m becomes 2.345 km; only the
                                // first result is read because each query has one origin.
                                distanceZx = (double) distanceResult.getDistanceResults().get(0).getDistance() / 1000;
                            } else {
                                distance = (double) distanceResult.getDistanceResults().get(0).getDistance() / 1000;
                            }
                            //                    时间
                            long time = (long) distanceResult.getDistanceResults().get(0).getDuration();
                            // Duration is in seconds and split into days, hours and minutes; e.g.
                            // 93784 s gives day 1, hour 2, minute 3, shown as "1天2小时3分钟", while
                            // 600 s shows only "10分钟".
                            long day = time / (3600 * 24);
                            long hour = time % (3600 * 24) / 3600;
                            long minute = time % 3600 / 60;
                            long second = time % 60;
                            String timeStr;
                            if (day > 0) {
                                timeStr = day + "天" + hour + "小时" + minute + "分钟";
                            } else if (hour > 0) {
                                timeStr = hour + "小时" + minute + "分钟";
                            } else {
                                timeStr = minute + "分钟";
                            }
                            // 直线距离算完后再查驾车距离
                            if (distanceResult.getDistanceQuery().getType() == DistanceSearch.TYPE_DISTANCE) {
                                distanceSearch.calculateRouteDistanceAsyn(distanceQuery2);
                            }
                            // The text is rebuilt on each callback from both fields, so after the
                            // driving callback it carries the straight-line and driving figures
                            // together. Below 1 km the value is shown in whole metres, e.g. 0.85
                            // becomes 850m; otherwise kilometres go through keepTwo.
                            StringBuilder builder = new StringBuilder();
                            if (distanceZx < 1) {
                                int meters = (int) (distanceZx * 1000);
                                tvDistance.setText("距离" + meters + "m");
                                builder.append("距离" + goodDetailBean.getDetail() + meters + "m");
                            } else {
                                tvDistance.setText("距离" + DecimalFormatUtils.keepTwo(distanceZx) + "Km");
                                builder.append("距离" + goodDetailBean.getDetail() + DecimalFormatUtils.keepTwo(distanceZx) + "km");
                            }
                            // Driving distance uses the same metre/kilometre split, e.g. 0.4 gives
                            // "，驾车400m".
                            if (distance < 1) {
                                int meters = (int) (distance * 1000);
                                builder.append("，驾车" + meters + "m");
                            } else {
                                builder.append("，驾车" + DecimalFormatUtils.keepTwo(distance) + "km");
                            }


                            // The travel-time text comes from whichever query fired this callback.
                            tvRecommended.setText(builder + "，全程约" + timeStr);
                        } else {
                            // A failed search code replaces the summary with the no-location
                            // message, and the distance view keeps its previous text.
                            tvRecommended.setText("暂无定位信息");
                        }
                    });
                } else {
                    tvDistance.setText("");
                    tvRecommended.setText("暂无定位信息");
                }


            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errorCode, String message) {
                super.onFailed(baseResponseFailedBean, errorCode, message);
            }
        });
    }

    /**
     * 收藏/取消收藏
     */
    private void delCollection() {
        // One endpoint both collects and uncollects; the local icon and isCollect flip only on
        // success, so a failed request leaves the heart as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        BaseBusiness.delCollection(this, map, new EhConsumer<String>(this, false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<String> result, String s, String message) {
                super.onSuccess(result, s, message);
                ToastUtils.showShort(message);
                if (isCollect) {
                    isCollect = false;
                    ivCollect.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_product_love));
                    // The list-sync event is posted only when the caller supplied both
                    // product_position and select_id. The second argument is 1 after collecting
                    // and 0 after uncollecting, and select 10 picks event COLLECT_TEST1 while
                    // anything else picks COLLECT_TEST2.
                    if (position != -1 && select != -1) {
                        if (select == 10) {
                            EventBus.getDefault().post(new EventType(EventType.COLLECT_TEST1, 0, position));
                        } else {
                            EventBus.getDefault().post(new EventType(EventType.COLLECT_TEST2, 0, position));
                        }

                    }
                } else {
                    isCollect = true;
                    ivCollect.setImageDrawable(ResourcesUtil.getDrawable(R.mipmap.icon_product_loved));
                    if (position != -1 && select != -1) {
                        if (select == 10) {
                            EventBus.getDefault().post(new EventType(EventType.COLLECT_TEST1, 1, position));
                        } else {
                            EventBus.getDefault().post(new EventType(EventType.COLLECT_TEST2, 1, position));
                        }

                    }
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int errorCode, String message) {
                super.onFailed(baseResponseFailedBean, errorCode, message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up a static, non-interactive map preview centred on the given coordinates and starts a
     * reverse-geocode there. mAMap must be assigned before this runs. Coordinates come in as text
     * and are parsed twice, once for the camera and once for searchLatlonPoint.
     */
    private void initMap(String lat, String lon) {
        mAMap.setInfoWindowAdapter(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        // Every gesture and control is switched off, so the map works only as a picture; taps
        // still reach onMapClick.
        UiSettings settings = mAMap.getUiSettings();
        settings.setZoomControlsEnabled(false);                    //是否显示缩放控件
        settings.setScrollGesturesEnabled(false);               //是否可以拖动地图
        settings.setCompassEnabled(false);                          //方向盘显示
        settings.setZoomGesturesEnabled(false);                  //可以通过手势放大缩小地图
        settings.setRotateGesturesEnabled(false);             //旋转
        settings.setTiltGesturesEnabled(false);               //压缩变形
        settings.setAllGesturesEnabled(false);             //设置地图的所有手势不可用
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        // Zoom 15, tilt 0 and bearing 30, in CameraPosition's (target, zoom, tilt, bearing) order.
        CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 30);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mAMap.moveCamera(cameraUpdate);
        searchLatlonPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon));
        geoAddress();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The marker bubble is built fresh on each call and shows the current detailAddress, so it
        // reflects the latest reverse-geocode result.
        View infoWindow = getLayoutInflater().inflate(R.layout.item_map_view, null);
        TextView textView = infoWindow.findViewById(R.id.tv_address_name);
        textView.setText(detailAddress);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole bubble to getInfoWindow.
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets AMap's default marker handling run after this callback.
        return false;
    }

    private void initMarker() {
        // Uses searchLatlonPoint, so it must run after initMap has set it; showInfoWindow triggers
        // getInfoWindow right away.
        LatLng latLng = new LatLng(searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_serach)).draggable(true);
        final Marker marker = mAMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped point is ignored: navigation always targets the stored point and the geocoded
        // address, with the same keys as the tv_dh button.
        Map<String, Object> map = new HashMap<>();
        map.put("gd_lng", searchLatlonPoint.getLongitude());
        map.put("gd_lat", searchLatlonPoint.getLatitude());
        map.put("destination", detailAddress);
        CheckMapUtil.showList(ProductDetailsActivity.this, map);
    }

    public void geoAddress() {
        if (searchLatlonPoint != null) {
            // Asks AMap for the address within 200 m of the point, with the point given in AMap's
            // own coordinate system; the reply arrives in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // CODE_AMAP_SUCCESS is the AMap search success code. Any other code is shown raw in a
        // toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // The address text is built from province, city, district and township only, and
                // the marker is added only after a usable result, so its bubble never shows the
                // placeholder text.
                detailAddress = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity() +
                        regeocodeResult.getRegeocodeAddress().getDistrict() + regeocodeResult.getRegeocodeAddress().getTownship();
                code = regeocodeResult.getRegeocodeAddress().getCityCode();

                initMarker();
            }
        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the banner's video page. The created player is kept in jzVideo so page changes,
     * onStop and the lifecycle calls can reach it; its poster shows the cover image with 4dp
     * rounded corners.
     */
    public class IjkVideoLoader extends VideoLoader {

        private static final long serialVersionUID = -2517185413012235869L;

        @Override
        public void displayView(Context context, Object path, View imageView, OnVideoStateListener onVideoStateListener) {
            // The view comes from createView below, so the cast to MyJzvdStd holds; the path is
            // the file URL from list.
            jzVideo = (MyJzvdStd) imageView;
            jzVideo.setUp((String) path, "");
            RCImageView vView = jzVideo.posterImageView;
            vView.setRadius(QMUIDisplayHelper.dp2px(ProductDetailsActivity.this, 4));
            GlideUtil.shortCut(context, coverImage, vView);
            jzVideo.setOnVideoStateListener(onVideoStateListener);
        }

        @Override
        public View createView(Context context) {
            return new MyJzvdStd(context);
        }
    }

    public class GlideImageLoader extends ImageLoader {

        private static final long serialVersionUID = 4492370330156481533L;

        @Override
        public void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener onVideoStateListener) {
            // createView always returns an RCImageView, which is what makes this cast and the
            // corner radius work.
            RCImageView vView = (RCImageView) imageView;
            vView.setRadius(QMUIDisplayHelper.dp2px(ProductDetailsActivity.this, 4));
            GlideUtil.show(context, (String) path, (RCImageView) imageView);
        }

        @Override
        public ImageView createView(Context context) {
            // FIT_XY stretches each image to fill the page exactly, ignoring its aspect ratio.
            RCImageView imageView = new RCImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static player helpers resume on onResume and pause on onPause, which keeps video
        // playback in step with the screen being visible.
        MyJzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // jzVideo exists only once the video page has been built, hence the null check before
        // reset.
        if (jzVideo != null) {
            jzVideo.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
