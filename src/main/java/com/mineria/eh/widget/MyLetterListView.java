/*
 * Draws a vertical index of 29 labels in equal rows and turns a touch position into a row. The row
 * under the finger is highlighted, and each newly touched label is passed to the listener. Lifting
 * the finger removes the highlight.
 */
package com.mineria.eh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条; 按下或滑动到某个字母时回调该字母
 */
public class MyLetterListView extends View {
    /**
     * The index is 29 labels in fixed order: two Chinese labels for recent and popular, then A-Z
     * and #.
     */
    private static final String[] LETTERS = {"最近", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int choose = -1;

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = (float) getHeight() / LETTERS.length;
        // Text size is the smaller of 70% of a row's height and 45% of the view's width, so the
        // two-character labels fit narrow bars.
        paint.setTextSize(Math.min(h * 0.7f, getWidth() * 0.45f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            // The baseline sits three quarters down each row, e.g. 20 px rows put row 2 ("A") at y
            // = 55.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.75f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a height of 580 gives 20 px rows; y = 250 gives 250 / 580 × 29 = 12.5, which
        // truncates to index 12, "K".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger or cancelling the gesture only clears the highlight and reports
            // nothing.
            choose = -1;
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
