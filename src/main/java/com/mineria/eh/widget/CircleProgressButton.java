/*
 * Turns a press-and-hold into a timed ring. On ACTION_DOWN the button asks the listener through
 * onPreProgress, then start() records the clock and posts tick on a main-thread handler. Each
 * tick, about every 50 ms, converts the elapsed seconds into progress and an arc angle, reports
 * progress and redraws. Lifting the finger, a cancelled gesture and reaching maxProgress all go
 * through release(), which stops the ticks and uses minProgress to choose between cancel and keep.
 * The running flag keeps ticks, touches and drawing in step.
 */
package com.mineria.eh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按住录制按钮: 按下后外圈进度在 maxProgress 秒内走满一圈。
 * 松开时已满 minProgress 秒回调 onReleaseProgress (返回值为保留的进度角度), 不足则回调 onCancelProgress 并清零;
 * 走满 maxProgress 秒按松开处理。
 */
public class CircleProgressButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private OnCircleProgressButtonListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long startTime;
    /**
     * In seconds; it is both the time a full 360° sweep takes and the cap on progress.
     */
    private int maxProgress = 15;
    /**
     * The press must last this many seconds to count; the default 0 means every release keeps the
     * recording.
     */
    private int minProgress;
    /**
     * Elapsed seconds in 0..maxProgress; sweepAngle is the arc actually drawn, in degrees.
     */
    private float progress;
    private float sweepAngle;

    public CircleProgressButton(Context context) {
        this(context, null);
    }

    public CircleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setOnCircleProgressButtonListener(OnCircleProgressButtonListener listener) {
        this.listener = listener;
    }

    /**
     * 停止并清空进度
     */
    public void reset() {
        stop();
        progress = 0;
        sweepAngle = 0;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN returns true even when nothing starts, so the matching UP still reaches
                // this view. If onPreProgress returns false, the button stays idle.
                if (!running && (listener == null || listener.onPreProgress(this))) {
                    start();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After an automatic release at maxProgress, running is already false, so the
                // later UP does not release a second time.
                if (running) {
                    release();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        progress = 0;
        // uptimeMillis is monotonic and does not jump when the wall clock is changed.
        startTime = SystemClock.uptimeMillis();
        running = true;
        handler.post(tick);
    }

    /**
     * Follows the clock (not an animator, which system animation settings can shorten or skip).
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            progress = elapsed();
            // Example: with maxProgress 15 and 7.5 s elapsed, 360 × 7.5 / 15 = 180°, which draws
            // half a ring.
            sweepAngle = 360f * progress / maxProgress;
            if (listener != null) {
                listener.onProgress(CircleProgressButton.this, progress);
            }
            invalidate();
            // elapsed() caps at maxProgress, so this branch is reached exactly when time is up,
            // and release() then runs from inside the tick.
            if (progress >= maxProgress) {
                release();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    private float elapsed() {
        return Math.min(maxProgress, (SystemClock.uptimeMillis() - startTime) / 1000f);
    }

    private void release() {
        stop();
        // Progress is read again from the clock rather than taken from the last tick, so a release
        // up to 50 ms after a tick still counts that time.
        progress = elapsed();
        // Example: with minProgress 3, a release at 2.4 s clears the ring and calls
        // onCancelProgress, while a release at 3.0 s calls onReleaseProgress.
        if (progress < minProgress) {
            progress = 0;
            sweepAngle = 0;
            if (listener != null) {
                listener.onCancelProgress(this);
            }
        } else if (listener != null) {
            // The listener's returned angle replaces the computed one. With no listener, the arc
            // keeps the angle from the last tick.
            sweepAngle = listener.onReleaseProgress(this);
        }
        invalidate();
    }

    private void stop() {
        running = false;
        // Pending ticks must be removed because tick reposts itself; running = false also stops a
        // tick that is already dequeued.
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The ring is a twelfth of the smaller side. For 120 px, ring is 10, so the inner white
        // disc has radius 35 while running and 45 when idle, and visibly shrinks.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, ring = size / 12f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#99DDDDDD"));
        canvas.drawCircle(cx, cy, size / 2f, paint);
        paint.setColor(isEnabled() ? Color.WHITE : Color.LTGRAY);
        canvas.drawCircle(cx, cy, size / 2f - ring * (running ? 2.5f : 1.5f), paint);
        if (sweepAngle > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            paint.setColor(Color.parseColor("#1AAD19"));
            // The rectangle is inset by half the stroke so the ring stays inside the view;
            // starting at -90 puts the arc's start at 12 o'clock, sweeping clockwise.
            arcRect.set(cx - size / 2f + ring / 2, cy - size / 2f + ring / 2, cx + size / 2f - ring / 2, cy + size / 2f - ring / 2);
            canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
        }
    }

    public interface OnCircleProgressButtonListener {
        /**
         * @param progress 已录制秒数
         */
        void onProgress(CircleProgressButton button, float progress);

        /**
         * 按下时调用, 返回 true 开始走进度
         */
        boolean onPreProgress(CircleProgressButton button);

        /**
         * 满足最短时长后松开 (或走满) 时调用, 返回要保留显示的进度角度 (0-360)
         */
        int onReleaseProgress(CircleProgressButton button);

        /**
         * 不足最短时长松开时调用
         */
        void onCancelProgress(CircleProgressButton button);
    }
}
