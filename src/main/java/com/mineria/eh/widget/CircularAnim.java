/*
 * Builds a circular reveal that grows a view from a point or shrinks it to that point. show() or
 * hide() picks the direction, triggerView() optionally moves the centre, and go() runs the
 * animation and reports the end. A view that is not attached or has no size skips the animation
 * and jumps straight to its end state.
 */
package com.mineria.eh.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * 圆形揭示动画: show 从触发点(默认控件中心)展开显示, hide 收拢到触发点后隐藏
 * <pre>CircularAnim.show(view).triggerView(button).go(() -> ...);</pre>
 */
public class CircularAnim {
    /**
     * Length of every reveal, in milliseconds.
     */
    private static final long DURATION = 300;

    public static VisibleBuilder show(View view) {
        return new VisibleBuilder(view, true);
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view, false);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static class VisibleBuilder {
        private final View view;
        private final boolean show;
        private View triggerView;

        VisibleBuilder(View view, boolean show) {
            this.view = view;
            this.show = show;
        }

        /**
         * 动画圆心取该控件中心
         */
        public VisibleBuilder triggerView(View triggerView) {
            this.triggerView = triggerView;
            return this;
        }

        public void go(OnAnimationEndListener listener) {
            int w = view.getWidth(), h = view.getHeight();
            // Not laid out yet (or detached): no animation, just the end state.
            if (!view.isAttachedToWindow() || w == 0 || h == 0) {
                end(listener);
                return;
            }
            // The default centre is the middle of the animated view itself.
            int cx = w / 2, cy = h / 2;
            if (triggerView != null) {
                int[] t = new int[2], v = new int[2];
                triggerView.getLocationInWindow(t);
                view.getLocationInWindow(v);
                // Window positions are subtracted so the trigger's centre is expressed in the
                // animated view's own coordinates, which is what createCircularReveal expects.
                cx = t[0] - v[0] + triggerView.getWidth() / 2;
                cy = t[1] - v[1] + triggerView.getHeight() / 2;
            }
            // The radius reaches the farthest corner, so the circle covers the whole view.
            // Example: w 400, h 300, centre (100, 50) gives hypot(300, 250) ≈ 390.5.
            float radius = (float) Math.hypot(Math.max(cx, w - cx), Math.max(cy, h - cy));
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, show ? 0 : radius, show ? radius : 0);
            // The view must be visible while animating: for show so the growing circle can be
            // seen, for hide so there is something to shrink.
            view.setVisibility(View.VISIBLE);
            anim.setDuration(DURATION);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end(listener);
                }
            });
            anim.start();
        }

        private void end(OnAnimationEndListener listener) {
            // Hiding ends as INVISIBLE, so the view keeps its place in the layout. The same end
            // step runs whether or not an animation played.
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    }
}
