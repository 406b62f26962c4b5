/*
 * Supplies one segment of a segmented rating bar from the my_rating2 layout. getRatingView
 * inflates and stores the view, and setCurrentState then picks the drawable for the iv_star2 image
 * from the segment's state and position. The two calls share mViewGroup, so getRatingView has to
 * be called first, and a later call replaces the view that state changes apply to.
 */
package com.mineria.eh.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mineria.eh.R;

public class MyRatingView2 implements IRatingView {
    /**
     * Holds the most recently inflated segment view. It is null until getRatingView runs.
     */
    ViewGroup mViewGroup;

    @Override
    public void setCurrentState(int state, int index, int partIndex) {
        // The star image is found again on each call. States other than 0, 1 and 2 fall through
        // the switch without touching it.
        ImageView imageView = (ImageView) mViewGroup.findViewById(R.id.iv_star2);
        // state: 0 = gray, 1 = half, 2 = full; index 0 and 9 are the rounded end pieces
        switch (state) {
            case 2:
                if (index == 0) {
                    imageView.setImageResource(R.drawable.ic_yj_left_all);
                } else if (index == 9) {
                    imageView.setImageResource(R.drawable.ic_yj_right_all);
                } else {
                    imageView.setImageResource(R.drawable.icon_rect_green);
                }
                break;
            case 0:
                if (index == 0) {
                    imageView.setImageResource(R.drawable.ic_gray_left_all);
                } else if (index == 9) {
                    imageView.setImageResource(R.drawable.ic_gray_right_all);
                } else {
                    imageView.setImageResource(R.drawable.icon_rect_gray);
                }
                break;
            case 1:
                // For example, state 1 at index 0 shows ic_yj_left_half, and state 1 at index 5
                // shows ic_fj_center_half.
                if (index == 0) {
                    imageView.setImageResource(R.drawable.ic_yj_left_half);
                } else if (index == 9) {
                    imageView.setImageResource(R.drawable.ic_yj_right_half);
                } else {
                    imageView.setImageResource(R.drawable.ic_fj_center_half);
                }
                break;
        }
    }

    @Override
    public ViewGroup getRatingView(Context context, int index, int partIndex) {
        mViewGroup = (ViewGroup) View.inflate(context, R.layout.my_rating2, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal weights let a LinearLayout parent split its spare width evenly across all the
        // segment views. The weight is ignored under any other parent type.
        params.weight = 1;
        mViewGroup.setLayoutParams(params);
        return mViewGroup;
    }
}
