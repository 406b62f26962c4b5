/*
 * Shows images full screen. initView looks up the current url's index in the array. If it is
 * found, a pager of image views created on demand opens at that index, with a position counter. If
 * not, the pager and counter are hidden and only the current url is loaded into a single view.
 * Tapping any image finishes the activity.
 */
package com.mineria.eh.activity.photomodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.android.yfc.util.glide.GlideUtil;

/**
 * 多图浏览: extras imageUrls (String[]) 与当前图 curImageUrl; 左右滑动切换, 点击图片关闭。
 * curImageUrl 不在列表中时只在中间显示这一张。
 */
public class PhotoBrowserActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.photoOrderTv)
    TextView photoOrderTv;
    @BindView(R.id.centerIv)
    ImageView centerIv;

    private String[] imageUrls;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_photo_browser);
    }

    @Override
    public void initView() {
        super.initView();
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        if (imageUrls == null) {
            // An empty array yields no match below, so a missing extra falls back to the
            // single-image view.
            imageUrls = new String[0];
        }
        String curImageUrl = getIntent().getStringExtra("curImageUrl");
        int position = -1;
        for (int i = 0; i < imageUrls.length; i++) {
            // The first equal url wins, so a repeated url opens at its first occurrence; a null
            // curImageUrl never matches.
            if (imageUrls[i].equals(curImageUrl)) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            mPager.setVisibility(View.GONE);
            photoOrderTv.setVisibility(View.GONE);
            centerIv.setVisibility(View.VISIBLE);
            GlideUtil.show(this, curImageUrl, centerIv);
            centerIv.setOnClickListener(v -> finish());
            return;
        }
        centerIv.setVisibility(View.GONE);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so an identity comparison is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.show(PhotoBrowserActivity.this, imageUrls[position], imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pager calls this for pages outside its offscreen limit, so image views are
                // created and dropped as the user pages.
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showOrder(position);
            }
        });
        // No scroll animation. The explicit showOrder call is needed because moving to index 0
        // while it is already current fires no onPageSelected.
        mPager.setCurrentItem(position, false);
        showOrder(position);
    }

    private void showOrder(int position) {
        // One-based counter: position 2 of 5 images shows 3/5.
        photoOrderTv.setText((position + 1) + "/" + imageUrls.length);
    }

    @Override
    public int setTopBarColor() {
        return R.color.black_complete_font;
    }
}
