package com.mineria.eh.bean;

import com.android.yfc.bean.BaseResponseBean;

/**
 * Server envelope {"code", "msg", "data"}. Any 2xx code is a success, as EhConsumer expects.
 */
public class Result<T> extends BaseResponseBean<T> {

    private static final long serialVersionUID = 1816421947103226470L;

    @Override
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
