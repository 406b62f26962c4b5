/*
 * Pairs each negative transport error code, the values BaseResponseBean.httpCode documents, with a
 * message for the user; ERROR_LOGIN is a separate positive code.
 */
package com.android.yfc.constant;

public interface HttpErrorConstant {

    int ERROR_IO = -100;//网络异常
    String ERROR_IO_STR = "网络异常,请稍后再试.";

    int ERROR_DATA_RESPONSE_HANDLE = -200; //返回数据处理失败
    String ERROR_DATA_RESPONSE_HANDLE_STR = "返回数据处理失败,请稍后再试.";

    int ERROR_DATA_REQUSET_HANDLE = -300;//发送请求失败
    String ERROR_DATA_REQUSET_HANDLE_STR = "发送请求失败,请稍后再试.";

    int ERROR_LOGIN = 99;//登录失败

}
