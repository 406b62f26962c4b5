/*
 * Wraps a ShowDataLinearLayout in a NestedScrollView so a long list of rows scrolls vertically,
 * and passes the size and data getters and setters straight to that inner layout. Every
 * constructor runs init, so the inner layout exists before any delegate is called.
 */
package com.android.yfc.widget.showdata;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

public class ShowDataNestedScrollView extends NestedScrollView {

    private ShowDataLinearLayout linearLayout;

    public ShowDataNestedScrollView(Context context) {
        super(context);
        init();
    }

    public ShowDataNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowDataNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The child is added first so the FrameLayout params that NestedScrollView supplies exist to
     * be cast; full width with wrapped height lets the content grow past the viewport and scroll.
     */
    private void init() {
        linearLayout = new ShowDataLinearLayout(getContext());
        addView(linearLayout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(layoutParams);
    }

    public boolean isBig() {
        return linearLayout.isBig();
    }

    public void setBig(boolean big) {
        linearLayout.setBig(big);
    }

    public List<ShowDataBean> getData() {
        return linearLayout.getData();
    }

    public void setData(List<ShowDataBean> data) {
        linearLayout.setData(data);
    }

}
