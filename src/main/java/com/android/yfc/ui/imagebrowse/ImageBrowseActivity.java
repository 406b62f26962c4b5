/*
 * A full-screen, swipeable image viewer whose images come from Intent extras keyed by
 * ImageBrowseIntent constants. initData reads a mode flag, builds one PhotoView page per image
 * from URLs or resource ids, and loads each page through GlideUtil with a placeholder and an
 * empty-image fallback. It then hands the pages to MyPagerAdapter and links the circle indicator.
 * A tap anywhere on the container closes the viewer, while drags on it turn pages.
 */
package com.android.yfc.ui.imagebrowse;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.yfc.R;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.util.glide.GlideUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ImageBrowseActivity extends BaseActivity {
    private RelativeLayout container;

    /**
     * The four values accepted for PARAM_FLAG_ENUM: 0 is a URL list, 1 a single URL, 2 a
     * resource-id list and 3 a single resource id. Any other value leaves the pager with no pages.
     */
    public static int[] FLAG_ENUM = {0, 1, 2, 3};
    /**
     * Start page, read from PARAM_POSITION only in the list modes 0 and 2; in the single-image
     * modes it stays 0.
     */
    private int position = 0;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private List<View> views;

    @Override
    public void beforeAddContent() {
        super.beforeAddContent();
        // requestWindowFeature only takes effect before the content view is set, which is why it
        // runs in this hook rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public String getPageNameCN() {
        return "图片浏览页面";
    }

    @Override
    public boolean needHeader() {
        return false;
    }

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_image_browse);
    }

    @Override
    public void initView() {

        container = (RelativeLayout)findViewById(R.id.container);
        // Any click on the container closes the viewer, including single taps that the touch
        // listener in initData turns into performClick calls.
        container.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        indicator = (CircleIndicator)findViewById(R.id.indicator);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // Keeps up to three pages on each side of the current one attached, so nearby pages are
        // not rebuilt while swiping; pages are 10 px apart.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
        views = new ArrayList<>();

        Bundle b = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing flag is treated as the
        // URL-list mode.
        int mode = b.getInt(ImageBrowseIntent.PARAM_FLAG_ENUM);
        switch (mode) {
            case 0:
                ArrayList<String> urlGroup = (ArrayList<String>) b.get(ImageBrowseIntent.PARAM_URL_GROUP);
                for (int i = 0; i < urlGroup.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                    PhotoView photoView = (PhotoView)view.findViewById(R.id.photo_view);
                    GlideUtil.load(this, urlGroup.get(i), photoView, R.mipmap.img_placeholder, R.drawable.icon_empty_img, true);
                    views.add(view);
                }
                indicator.setVisibility(View.VISIBLE);
                position = b.getInt(ImageBrowseIntent.PARAM_POSITION);
                break;
            case 1:
                View view = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView photoView = (PhotoView)view.findViewById(R.id.photo_view);
                GlideUtil.load(this, b.get(ImageBrowseIntent.PARAM_URL_SINGLE), photoView, R.mipmap.img_placeholder, R.drawable.icon_empty_img, true);
                views.add(view);
                indicator.setVisibility(View.GONE);
                break;
            case 2:
                ArrayList<Integer> resIdGroup = b.getIntegerArrayList(ImageBrowseIntent.PARAM_RES_ID_GROUP);
                // A null resource list produces no pages, yet the indicator is still made visible
                // below.
                if (resIdGroup != null) {
                    for (int i = 0; i < resIdGroup.size(); i++) {
                        View view1 = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                        PhotoView photoView1 = (PhotoView)view1.findViewById(R.id.photo_view);
                        GlideUtil.load(this, resIdGroup.get(i), photoView1, R.mipmap.img_placeholder,
                                R.drawable.icon_empty_img, true);
                        views.add(view1);
                    }
                }
                indicator.setVisibility(View.VISIBLE);
                position = b.getInt(ImageBrowseIntent.PARAM_POSITION);
                break;
            case 3:
                View view2 = LayoutInflater.from(this).inflate(R.layout.adapter_image, null);
                PhotoView photoView2 = (PhotoView)view2.findViewById(R.id.photo_view);
                GlideUtil.load(this, b.get(ImageBrowseIntent.PARAM_RES_ID_SINGLE), photoView2, R.mipmap.img_placeholder,
                        R.drawable.icon_empty_img, true);
                views.add(view2);
                indicator.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The views list is fully built before the adapter is set, so the adapter and the
        // indicator see the final page count.
        viewPager.setAdapter(new MyPagerAdapter(views));
        indicator.setViewPager(viewPager);


        container = (RelativeLayout)findViewById(R.id.container);
        // Called after setAdapter because the pager needs the page count; ViewPager clamps the
        // index, so a position past the end opens the last page.
        viewPager.setCurrentItem(position);
        // Touches on the container are forwarded to the pager, so swipes outside the pager area
        // still turn pages; a single tap is a click on the container.
        GestureDetector tap = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return container.performClick();
            }
        });
        // Returning true consumes every event. The gesture detector sees each event first, so a
        // single tap becomes a click that closes the viewer, and the same event then goes to the
        // pager so drags still turn pages.
        container.setOnTouchListener((v, event) -> {
            tap.onTouchEvent(event);
            viewPager.dispatchTouchEvent(event);
            return true;
        });

    }

}
