/*
 * Sets per-item offsets for a grid RecyclerView: a left inset that grows with the item's column,
 * and a 10dp top gap for every row after the first.
 */
package com.mineria.eh.wxapi;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Activity mContext;
    private int mColumnCount;

    private int space;

    public SpaceItemDecoration(int space, Activity context, int mColumnCount) {
        this.space = space;
        this.mContext = context;
        this.mColumnCount = mColumnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Left inset = column × (space/(columns−1) − space/columns) with integer division; e.g.
        // space 30 and 3 columns give 5px per step, so the columns get 0, 5 and 10.
        outRect.left = (parent.getChildAdapterPosition(view) % mColumnCount) * (space / (mColumnCount - 1) - (space / mColumnCount));
        // 第一行之后的条目与上一行间隔10dp
        if (parent.getChildAdapterPosition(view) >= mColumnCount) {
            outRect.top = QMUIDisplayHelper.dp2px(mContext, 10);
        } else {
            outRect.top = 0;
        }
    }
}
