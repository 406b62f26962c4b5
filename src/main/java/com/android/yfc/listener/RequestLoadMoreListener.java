/*
 * Paged-loading callback: subclasses load a page; handleData returns data unchanged unless
 * overridden.
 */
package com.android.yfc.listener;

import java.util.List;

public abstract class RequestLoadMoreListener<T> {
    public abstract void onLoadData(int pageIndex, int pageSize);

    public List<T> handleData(List<T> data) {
        return data;
    }
}
