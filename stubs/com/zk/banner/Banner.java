// Stand-in for the zk Banner (images and videos in one banner), written for this project from its callers:
// a ViewPager with one page per item; items whose path names a video file go through the VideoLoader,
// the rest through the ImageLoader. Circle (style 1) or number (style 2) indicator, page taps, auto play
// that stops while a video plays. ProductDetailsActivity sets the indicator fields below by name.
package com.zk.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zk.banner.listener.OnBannerListener;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;
import com.zk.banner.loader.VideoLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener, OnVideoStateListener {
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".webm", ".m3u8"};
    private int mIndicatorSelectedResId, mIndicatorUnselectedResId;
    private int bannerStyle = 1, delayTime = 3000;
    private boolean isAutoPlay = true, videoPlaying;
    private List<?> imageUrls = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private final List<ImageView> indicatorImages = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private ImageLoader imageLoader;
    private VideoLoader videoLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1 && isAutoPlay && !videoPlaying) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, dp(8), 0, dp(8));
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setBackgroundColor(0x44000000);
        numIndicator.setPadding(dp(8), dp(4), dp(8), dp(4));
        addView(numIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(this);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setVideoLoader(VideoLoader videoLoader) {
        this.videoLoader = videoLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    private static boolean isVideo(Object path) {
        if (!(path instanceof String)) return false;
        String p = ((String) path).toLowerCase(Locale.ROOT);
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        for (String type : VIDEO_TYPES) if (p.endsWith(type)) return true;
        return false;
    }

    public Banner start() {
        views.clear();
        indicatorImages.clear();
        indicator.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < imageUrls.size(); i++) {
            Object path = imageUrls.get(i);
            View view;
            if (isVideo(path) && videoLoader != null) {
                view = videoLoader.createView(context);
                videoLoader.displayView(context, path, view, this);
            } else {
                ImageView image = imageLoader != null ? imageLoader.createView(context) : new ImageView(context);
                if (imageLoader != null) imageLoader.displayView(context, path, image, this);
                view = image;
            }
            final int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            views.add(view);
            if (bannerStyle == 1) {
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = lp.rightMargin = dp(4);
                mark(dot, i == 0);
                indicatorImages.add(dot);
                indicator.addView(dot, lp);
            }
        }
        indicator.setVisibility(bannerStyle == 1 ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == 2 && !views.isEmpty() ? VISIBLE : GONE);
        numIndicator.setText("1/" + views.size());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    private void mark(ImageView dot, boolean selected) {
        int res = selected ? mIndicatorSelectedResId : mIndicatorUnselectedResId;
        if (res != 0) {
            dot.setImageResource(res);
        } else {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(selected ? Color.WHITE : 0x88888888);
            dot.setImageDrawable(oval);
        }
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        if (isAutoPlay) handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVideoPlaying() {
        videoPlaying = true;
        stopAutoPlay();
    }

    @Override
    public void onVideoPause() {
        videoPlaying = false;
        startAutoPlay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicatorImages.size(); i++) mark(indicatorImages.get(i), i == position);
        numIndicator.setText((position + 1) + "/" + views.size());
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
    }
}
