/*
 * Drives page-by-page loading into a BaseQuickAdapter list. A pull-to-refresh view resets the page
 * to 1, the adapter's load-more footer advances it, and both ask the listener for
 * `onLoadData(pageIndex, pageSize)`. The caller must answer each request with `handleData`. That
 * method fills the adapter, marks load-more as ended, complete or failed, and on failure steps the
 * page back. `isLoadingData` blocks overlapping requests and is cleared only when `handleData` or
 * `setLoadingData(false)` runs, so a request left unanswered stops all further refresh and
 * load-more calls.
 */
package com.mineria.eh.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mineria.eh.R;
import com.android.yfc.listener.RequestLoadMoreListener;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class PageUtil<T> {
    /**
     * When false, the footer is disabled and `loadMore` falls back to reloading page 1.
     */
    private boolean isEnableLoadMore;
    private Context context;
    /**
     * 1-based index of the page last requested. It is rolled back when a request fails.
     */
    private int pageIndex;
    private int pageSize;
    private BaseQuickAdapter<T, ? extends RecyclerView.ViewHolder> adapter;
    private RecyclerView recyclerView;
    private RequestLoadMoreListener<T> listener;
    private View headerRefreshView;//刷新控件
    /**
     * Set by `doRefresh`/`doLoadMore` and cleared in `handleData`'s finally block. While true, new
     * requests are ignored.
     */
    private boolean isLoadingData;//是否正在加载数据
    private OnOperatingListener operatingListener;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setListener(RequestLoadMoreListener<T> listener) {
        this.listener = listener;
    }

    public PageUtil(Context context, int pageSize, View headerRefreshView, RecyclerView recyclerView, BaseQuickAdapter<T, ? extends RecyclerView.ViewHolder> adapter) {
        this(context, pageSize, headerRefreshView, recyclerView, adapter, true);
    }

    public PageUtil(Context context, int pageSize, View headerRefreshView, RecyclerView recyclerView, BaseQuickAdapter<T, ? extends RecyclerView.ViewHolder> adapter, boolean isEnableLoadMore) {
        this(context, pageSize, headerRefreshView, recyclerView, adapter, isEnableLoadMore, R.layout.layout_empty_view);
    }

    public PageUtil(Context context, int pageSize, View headerRefreshView, RecyclerView recyclerView, BaseQuickAdapter<T, ? extends RecyclerView.ViewHolder> adapter, boolean isEnableLoadMore, @LayoutRes int emptyId) {
        // A non-positive `emptyId` makes `inflate` return null, so no empty view is set.
        this(context, pageSize, headerRefreshView, recyclerView, adapter, isEnableLoadMore, inflate(context, emptyId));
    }

    public PageUtil(Context context, int pageSize, View headerRefreshView, RecyclerView recyclerView, BaseQuickAdapter<T, ? extends RecyclerView.ViewHolder> adapter, boolean isEnableLoadMore, View emptyView) {
        // Any exception is only logged, so a failure midway leaves the object partly configured.
        try {
            this.isEnableLoadMore = isEnableLoadMore;
            this.context = context;
            pageIndex = 1;
            this.pageSize = pageSize;
            this.headerRefreshView = headerRefreshView;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            // The loading, failed and ended states all use the same view id inside one layout.
            this.adapter.setLoadMoreView(new LoadMoreView() {
                @Override
                public int getLayoutId() {
                    return R.layout.layout_load_more_view;
                }

                @Override
                protected int getLoadingViewId() {
                    return R.id.iv_content;
                }

                @Override
                protected int getLoadFailViewId() {
                    return R.id.iv_content;
                }

                @Override
                protected int getLoadEndViewId() {
                    return R.id.iv_content;
                }
            });
            this.adapter.bindToRecyclerView(recyclerView);
            if (emptyView != null)
                this.adapter.setEmptyView(emptyView);
            this.adapter.setEnableLoadMore(isEnableLoadMore);
            if (isEnableLoadMore) {
                this.adapter.openLoadAnimation();
                // The pre-load threshold equals the page size.
                this.adapter.setPreLoadNumber(pageSize);
                // The operating listener is told first, and then the next page is requested.
                this.adapter.setOnLoadMoreListener(() -> {
                    onFooterLoadMore();
                    doLoadMore();
                }, recyclerView);
            }
            if (headerRefreshView != null) {//绑定处理刷新
                if (headerRefreshView instanceof SwipeRefreshLayout) {
                    SwipeRefreshLayout srl = (SwipeRefreshLayout) headerRefreshView;
                    Util.setSrlColor(srl);
                    srl.setOnRefreshListener(() -> {
                        onHeaderRefresh();
                        doRefresh();
                    });
                } else if (headerRefreshView instanceof RefreshLayout) {
                    RefreshLayout srl = (RefreshLayout) headerRefreshView;
                    // Paging comes from the adapter footer, so the refresh layout's own load-more
                    // is turned off.
                    srl.setEnableLoadMore(false);
                    Util.setSrlColor(srl);
                    srl.setOnRefreshListener(refreshLayout -> {
                        onHeaderRefresh();
                        doRefresh();
                    });
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private static View inflate(Context context, @LayoutRes int layoutResID) {
        View view = null;
        try {
            if (layoutResID > 0)
                view = View.inflate(context, layoutResID, null);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return view;
    }

    public void setRecyclerEmptyView(@LayoutRes int layoutResID) {
        if (layoutResID > 0 && recyclerView != null)
            adapter.setEmptyView(layoutResID, recyclerView);
    }

    /**
     * Public entry point for the first load as well as for pull-to-refresh. It always requests
     * page 1.
     */
    public void doRefresh() {
        if (!isLoadingData) {
            isLoadingData = true;
            refresh();
            if (listener != null)
                listener.onLoadData(pageIndex, pageSize);
        }
    }

    private void doLoadMore() {
        if (!isLoadingData) {
            isLoadingData = true;
            loadMore();
            if (listener != null)
                listener.onLoadData(pageIndex, pageSize);
        }
    }

    private void refresh() {
        pageIndex = 1;
    }

    private void loadMore() {
        // If load-more is disabled, a footer trigger just reloads page 1.
        if (isEnableLoadMore)
            pageIndex += 1;
        else
            refresh();//不允许加载更多时则刷新
    }

    /**
     * 处理数据-内部处理invalid数据走更多或刷新
     */
    public void handleDataErrorLoadMore() {
        // Null arguments send the call down the failure branch of `handleData`.
        handleData(null, null);
    }

    public void handleData(int dataCount, List<T> datas) {
        // Wraps a fixed total in a `DataCount` lambda.
        handleData(() -> dataCount, datas);
    }

    public void handleData(DataCount dataCount, List<T> datas) {
        try {
            // `dataCount` is the total number of items on the server, not the size of this page.
            if (dataCount != null && datas != null) {
                // Replaces old rows on page 1, so a refresh does not append to the stale list.
                if (pageIndex == 1) adapter.setNewData(null);
                if (listener != null) {
                    // The listener may transform the page before it is shown.
                    adapter.addData(listener.handleData(datas));
                } else
                    adapter.addData(datas);
                if (isEnableLoadMore) {
                    int countNumber = dataCount.getDataCount();
                    if (countNumber <= 0) {
                        adapter.loadMoreEnd();
                    } else {
                        // Compares the total with the number of rows loaded so far. With pageSize
                        // 10 on page 3, a total of 25 ≤ 30 ends paging, while a total of 35 leaves
                        // more to load.
                        if (countNumber <= pageIndex * pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }
            } else {//失败走的情况
                // A failed first page clears the list; a failed later page keeps what is shown.
                if (pageIndex == 1) adapter.setNewData(null);//清除界面
                if (listener != null) listener.handleData(null);//走错误流程判断
                if (isEnableLoadMore) adapter.loadMoreFail();
                // A failed page 3 sets the index back to 2, so the next load-more asks for page 3
                // again. Page 1 stays at 1.
                pageIndex = pageIndex - 1;//递减页码
                if (pageIndex < 1) pageIndex = 1;
            }
        } catch (Exception e) {
            // An exception while filling the adapter is handled like a failed request.
            if (isEnableLoadMore) adapter.loadMoreFail();
            pageIndex = pageIndex - 1;//递减页码
            if (pageIndex < 1) pageIndex = 1;
            LogUtil.e(e);
        } finally {
            // Always releases the request guard and stops the refresh spinner, whatever the
            // outcome.
            setLoadingData(false);
        }
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public void setLoadingData(boolean isLoadingData) {
        this.isLoadingData = isLoadingData;
        // Clearing the flag also stops whichever refresh indicator is bound.
        if (!isLoadingData) {
            final View view = headerRefreshView;
            if (view != null) {
                if (view instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout) view).setRefreshing(false);
                } else if (view instanceof RefreshLayout) {
                    ((RefreshLayout) view).finishRefresh();
                }
            }
        }
    }

    /**
     * Supplies the total item count that decides whether more pages exist.
     */
    public interface DataCount {
        int getDataCount();
    }

    public void setOnOperatingListener(OnOperatingListener listener) {
        this.operatingListener = listener;
    }

    public void onHeaderRefresh() {
        if (operatingListener != null)
            operatingListener.onHeaderRefresh();
    }

    public void onFooterLoadMore() {
        if (operatingListener != null)
            operatingListener.onFooterLoadMore();
    }

    public interface OnOperatingListener {
        void onHeaderRefresh();

        void onFooterLoadMore();
    }
}
