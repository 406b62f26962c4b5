/*
 * Extends the youth banner widget with a switchable loop mode and an option to hide the title
 * view, reaching the parent's private fields and methods by reflection through ReflectUtils. With
 * loop on, every override defers to the parent. With loop off, start repeats the parent's setup
 * steps but drops the edge views added for looping and opens on item 0. In that mode the page
 * callbacks pass raw pager positions to the stored listener and update indicators, counters and
 * titles themselves. setLoop and setNoTitle are read inside start, so they must be called before
 * it.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mineria.eh.R;
import com.blankj.utilcode.util.ReflectUtils;
import com.youth.banner.BannerConfig;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends com.youth.banner.Banner {

    /**
     * Read by start and on every page callback; true keeps the parent's looping behaviour.
     */
    private boolean loop = true;

    private boolean noTitle;

    public Banner(Context context) {
        super(context);
        init();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the super constructor returns, so these writes replace whatever indicator
     * drawables the parent stored in the fields.
     */
    private void init() {
        ReflectUtils.reflect(this).field("mIndicatorSelectedResId", R.drawable.indicator_blue_radius);
        ReflectUtils.reflect(this).field("mIndicatorUnselectedResId", R.drawable.indicator_white_radius);
    }

    @Override
    public com.youth.banner.Banner setImages(List<?> list) {
        // One blank title per page, so the title lookups by position in onPageSelected find an
        // entry for every page.
        if (list != null && !list.isEmpty()) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                titles.add("");
            }
            // Only non-empty lists reset the titles to blanks, which also replaces any titles set
            // earlier; a null or empty list leaves them untouched.
            this.setBannerTitles(titles);
        }
        return super.setImages(list);
    }

    /**
     * Only start reads this flag, so changing it afterwards has no effect until start runs again.
     */
    public Banner setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
        return this;
    }

    /**
     * The page callbacks and toRealPosition read this flag on every call, so a change affects them
     * at once, while the setup it selects only happens in start.
     */
    public Banner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    @Override
    public Banner start() {
        if (loop) {
            super.start();
        } else {
            // The parent's private members are looked up by name at run time, so they must keep
            // these names in the banner library.
            ReflectUtils.reflect(this).method("setBannerStyleUI");
            List imageUrls = ReflectUtils.reflect(this).field("imageUrls").get();
            //设置图片集合
            ReflectUtils.reflect(this).method("setImageList", imageUrls);
            List imageViews = ReflectUtils.reflect(this).field("imageViews").get();
            // At least three views are needed so one real view remains after both ends are removed
            // (3 becomes 1); smaller lists stay as they are, and the pager position is not reset.
            boolean hasLoopExtras = imageViews != null && imageViews.size() >= 3;
            if (hasLoopExtras) {
                //去掉为循环滚动而在首尾添加的图片
                imageViews.remove(0);
                imageViews.remove(imageViews.size() - 1);
                // The trimmed list is written back into the parent's field before setData is
                // called.
                ReflectUtils.reflect(this).field("imageViews", imageViews);
            }
            //设置数据
            ReflectUtils.reflect(this).method("setData");
            //从第一张开始显示
            if (hasLoopExtras) {
                BannerViewPager viewPager = ReflectUtils.reflect(this).field("viewPager").get();
                // With the leading extra view removed, pager item 0 is the first image.
                viewPager.setCurrentItem(0);
            }
        }
        // 不显示标题
        if (noTitle) {
            View titleView = ReflectUtils.reflect(this).field("titleView").get();
            titleView.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (loop) {
            super.onPageScrollStateChanged(state);
        } else {
            // The parent's handling is skipped, and only the listener stored in the parent's
            // mOnPageChangeListener field receives the state.
            ViewPager.OnPageChangeListener mOnPageChangeListener = ReflectUtils.reflect(this).field("mOnPageChangeListener").get();
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (loop) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        } else {
            ViewPager.OnPageChangeListener mOnPageChangeListener = ReflectUtils.reflect(this).field("mOnPageChangeListener").get();
            if (mOnPageChangeListener != null) {
                // With loop false, toRealPosition returns the position unchanged.
                mOnPageChangeListener.onPageScrolled(toRealPosition(position),
                        positionOffset,
                        positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (loop) {
            super.onPageSelected(position);
        } else {
            ViewPager.OnPageChangeListener mOnPageChangeListener = ReflectUtils.reflect(this).field("mOnPageChangeListener").get();
            // These values are read before currentItem and lastPosition are updated, so
            // mLastPosition still holds the previously selected page.
            int mBannerStyle = ReflectUtils.reflect(this).field("bannerStyle").get();
            int mLastPosition = ReflectUtils.reflect(this).field("lastPosition").get();
            int count = ReflectUtils.reflect(this).field("count").get();
            List<ImageView> mIndicatorImages = ReflectUtils.reflect(this).field("indicatorImages").get();
            int mIndicatorUnselectedResId = ReflectUtils.reflect(this).field("mIndicatorUnselectedResId").get();
            int mIndicatorSelectedResId = ReflectUtils.reflect(this).field("mIndicatorSelectedResId").get();

            //设置当前位置
            ReflectUtils.reflect(this).field("currentItem", position);
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(toRealPosition(position));
            }
            if (mBannerStyle == BannerConfig.CIRCLE_INDICATOR || mBannerStyle ==
                    BannerConfig.CIRCLE_INDICATOR_TITLE || mBannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE) {
                // With no extra edge views, the pager position is used directly as the indicator
                // index; e.g. moving from page 0 to 1 resets indicator 0 and highlights indicator
                // 1.
                mIndicatorImages.get(mLastPosition).setImageResource(mIndicatorUnselectedResId);
                mIndicatorImages.get(position).setImageResource(mIndicatorSelectedResId);
                // lastPosition advances only for circle styles, the only styles that read it here.
                ReflectUtils.reflect(this).field("lastPosition", position);
            }
            TextView numIndicator = ReflectUtils.reflect(this).field("numIndicator").get();
            TextView numIndicatorInside = ReflectUtils.reflect(this).field("numIndicatorInside").get();
            TextView bannerTitle = ReflectUtils.reflect(this).field("bannerTitle").get();
            List<String> titles = ReflectUtils.reflect(this).field("titles").get();
            switch (mBannerStyle) {
                case BannerConfig.CIRCLE_INDICATOR_TITLE:
                case BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE:
                    // titles.get(position) needs a title for every page, which setImages supplies
                    // with blanks.
                    bannerTitle.setText(titles.get(position));
                    break;
                case BannerConfig.NUM_INDICATOR_TITLE:
                    // The counter is one-based: position 0 of 4 shows 1/4.
                    numIndicatorInside.setText((position + 1) + "/" + count);
                    bannerTitle.setText(titles.get(position));
                    break;
                case BannerConfig.NUM_INDICATOR:
                    numIndicator.setText((position + 1) + "/" + count);
                    break;
            }
        }
    }

    @Override
    public int toRealPosition(int position) {
        // Without looping, pager positions are already image indexes and are returned unchanged.
        return loop ? super.toRealPosition(position) : position;
    }
}
