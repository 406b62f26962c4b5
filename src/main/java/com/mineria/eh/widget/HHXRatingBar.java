package com.mineria.eh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 成色条: 10 格, 每格 1 分, 可显示半格 (例如 9.5 = 9 满格 + 1 半格)。
 * 每格是一个 IRatingView; 可用时手指在条上滑动按 0.5 分设置分数, setEnabled(false) 只显示
 */
public class HHXRatingBar extends LinearLayout {
    private static final int COUNT = 10;
    private final IRatingView[] parts = new IRatingView[COUNT];
    private float rating;

    public HHXRatingBar(Context context) {
        this(context, null);
    }

    public HHXRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            // MyRatingView1 keeps only the view it inflated last, so each part gets its own.
            parts[i] = new MyRatingView1();
            addView(parts[i].getRatingView(context, i, 0));
        }
        setRating(0);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        for (int i = 0; i < COUNT; i++) {
            float rest = this.rating - i;
            parts[i].setCurrentState(rest >= 1 ? 2 : rest >= 0.5f ? 1 : 0, i, 0);
        }
    }

    /** An indicator only shows its rating; it takes no touches. */
    public void setIsIndicator(boolean indicator) {
        setEnabled(!indicator);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        // Rounds up to the next half point under the finger.
        setRating((float) Math.ceil(event.getX() * COUNT * 2 / getWidth()) / 2);
        return true;
    }
}
