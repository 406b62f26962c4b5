/*
 * Holds one page of a paged result: the items in list, paging counters and next/previous flags,
 * and a spare string in extraData.
 */
package com.android.yfc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 基本分页列表数据
 */
public class BasePageListBean<D> implements Serializable {

    private static final long serialVersionUID = -2845472967640765323L;

    public int count;

    /**
     * 分页
     */
    public int total;

    /**
     * 总页数
     */
    public int totalPage;

    /**
     * 当前页数
     */
    public int pageNo;

    /**
     * 是否可以向下翻页
     */
    public boolean hasNextPage;

    /**
     * 是否可以向上翻页
     */
    public boolean hasPreviousPage;

    /**
     * 分页数据
     */
    public List<D> list;

    /**
     * 其他数据
     */
    public String extraData;

    public BasePageListBean() {

    }

    /**
     * Sets only count; total, the paging flags and list keep their defaults, so list is null.
     */
    public BasePageListBean(int count) {
        this.count = count;
    }

}
