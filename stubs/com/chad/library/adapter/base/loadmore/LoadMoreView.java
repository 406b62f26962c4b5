// Stand-in for BaseRecyclerViewAdapterHelper 2.x (LoadMoreView), written for this project:
// the load-more footer's layout and which of its views shows in each state.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        int shown = mLoadMoreStatus == STATUS_LOADING ? getLoadingViewId()
                : mLoadMoreStatus == STATUS_FAIL ? getLoadFailViewId()
                : mLoadMoreStatus == STATUS_END ? getLoadEndViewId() : View.NO_ID;
        for (int id : new int[]{getLoadingViewId(), getLoadFailViewId(), getLoadEndViewId()}) {
            View view = holder.getView(id);
            if (view != null) view.setVisibility(id == shown ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
