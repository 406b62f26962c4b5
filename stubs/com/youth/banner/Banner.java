// Stand-in for youth Banner 1.4 (com.youth.banner.Banner), written for this project from its callers:
// a looping ViewPager of images shown through an ImageLoader, with circle or number indicators, titles
// and auto play. com.mineria.eh.widget.Banner reaches the private members below by name: keep the names.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Both stay 0 in this stub, so mark draws plain white and grey ovals; youth Banner starts from
     * its own bundled dot drawables and lets XML attributes replace them.
     */
    private int mIndicatorSelectedResId, mIndicatorUnselectedResId;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private int count, currentItem, lastPosition = 1;
    private List imageUrls = new ArrayList();
    private List<String> titles = new ArrayList<>();
    private List<View> imageViews = new ArrayList<>();
    private final List<ImageView> indicatorImages = new ArrayList<>();
    private final BannerViewPager viewPager;
    private final LinearLayout titleView, indicator, indicatorInside;
    private final TextView bannerTitle, numIndicator, numIndicatorInside;
    private ImageLoader imageLoader;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                if (currentItem >= count + 1) viewPager.setCurrentItem(1, false);
                viewPager.setCurrentItem(currentItem + 1);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike youth Banner, which reads its look and timing from XML attributes (indicator size and
     * drawables, delay, auto play, scale type, title style), this constructor ignores attrs beyond
     * handing them to FrameLayout.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // youth Banner also fits its pager with a slower scroller (its scroll_time, 800 ms by
        // default); this stub leaves ViewPager's own scroll speed.
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = dp(8);
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numIndicator = label(context);
        numIndicator.setBackgroundColor(0x44000000);
        addView(numIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        titleView = new LinearLayout(context);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setBackgroundColor(0x44000000);
        bannerTitle = label(context);
        titleView.addView(bannerTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        numIndicatorInside = label(context);
        titleView.addView(numIndicatorInside);
        indicatorInside = new LinearLayout(context);
        indicatorInside.setPadding(pad, 0, pad, 0);
        titleView.addView(indicatorInside);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(this);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView label(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(dp(8), dp(4), dp(8), dp(4));
        tv.setVisibility(GONE);
        return tv;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        this.count = imageUrls.size();
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicator.setGravity(type == BannerConfig.LEFT ? Gravity.START | Gravity.CENTER_VERTICAL
                : type == BannerConfig.RIGHT ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public Banner start() {
        setBannerStyleUI();
        setImageList(imageUrls);
        setData();
        return this;
    }

    private void setBannerStyleUI() {
        // youth Banner throws when the titles and images differ in number; this stub accepts any
        // count and shows no new title past the list's end.
        boolean hasTitle = titles != null && !titles.isEmpty();
        int s = bannerStyle;
        // youth Banner shows its indicators only for more than one image; here they show for any
        // count.
        indicator.setVisibility(s == BannerConfig.CIRCLE_INDICATOR || s == BannerConfig.CIRCLE_INDICATOR_TITLE ? VISIBLE : GONE);
        numIndicator.setVisibility(s == BannerConfig.NUM_INDICATOR ? VISIBLE : GONE);
        boolean titled = hasTitle && (s == BannerConfig.NUM_INDICATOR_TITLE || s == BannerConfig.CIRCLE_INDICATOR_TITLE
                || s == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        titleView.setVisibility(titled ? VISIBLE : GONE);
        bannerTitle.setVisibility(titled ? VISIBLE : GONE);
        numIndicatorInside.setVisibility(s == BannerConfig.NUM_INDICATOR_TITLE ? VISIBLE : GONE);
        indicatorInside.setVisibility(s == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE ? VISIBLE : GONE);
        if (titled) bannerTitle.setText(titles.get(0));
        String num = "1/" + count;
        numIndicator.setText(num);
        numIndicatorInside.setText(num);
    }

    /** One page per image plus a copy of the last before the first and of the first after the last, for looping. */
    private void setImageList(List<?> urls) {
        imageViews.clear();
        indicatorImages.clear();
        indicator.removeAllViews();
        indicatorInside.removeAllViews();
        // With no images youth Banner shows its default image; this stub leaves an empty pager.
        if (count == 0) return;
        boolean circles = bannerStyle == BannerConfig.CIRCLE_INDICATOR || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        for (int i = 0; circles && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(4);
            mark(dot, i == 0);
            indicatorImages.add(dot);
            (bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE ? indicatorInside : indicator).addView(dot, lp);
        }
        for (int i = 0; i <= count + 1; i++) {
            Object url = urls.get(i == 0 ? count - 1 : i == count + 1 ? 0 : i - 1);
            ImageView view = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(view);
            if (imageLoader != null) imageLoader.displayImage(getContext(), url, view);
        }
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

    private void setData() {
        currentItem = 1;
        lastPosition = 1;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageViews.get(position);
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // For a single image youth Banner also turns off swiping; here the pager still swipes
        // across its three pages.
        viewPager.setCurrentItem(1);
        startAutoPlay();
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        if (isAutoPlay) handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) stopAutoPlay();
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /** Maps a pager position (with the two loop copies) to the image index. */
    public int toRealPosition(int position) {
        if (count == 0) return 0;
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
        if (state != ViewPager.SCROLL_STATE_SETTLING) {
            if (currentItem == 0) viewPager.setCurrentItem(count, false);
            else if (currentItem == count + 1) viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null)
            mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        int real = toRealPosition(position);
        if (mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(real);
        if (!indicatorImages.isEmpty()) {
            mark(indicatorImages.get(toRealPosition(lastPosition)), false);
            mark(indicatorImages.get(real), true);
        }
        lastPosition = position;
        if (titles != null && real < titles.size()) bannerTitle.setText(titles.get(real));
        String num = (real + 1) + "/" + count;
        numIndicator.setText(num);
        numIndicatorInside.setText(num);
    }
}
