package com.mineria.eh.bean;

import com.android.yfc.bean.BaseResponseBean;

import java.util.List;

/**
 * Envelope whose data is the JSON array itself. Success codes follow Result.
 */
public class ResultPageList<L extends List<?>> extends BaseResponseBean<L> {

    private static final long serialVersionUID = -3308815826617424301L;

    @Override
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
