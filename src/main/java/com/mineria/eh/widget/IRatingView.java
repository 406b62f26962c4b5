package com.mineria.eh.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * HHXRatingBar 的一格
 */
public interface IRatingView {

    /**
     * @param state 0 空, 1 半格, 2 满格
     */
    void setCurrentState(int state, int index, int partIndex);

    ViewGroup getRatingView(Context context, int index, int partIndex);
}
