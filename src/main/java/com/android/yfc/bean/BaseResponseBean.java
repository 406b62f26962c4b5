/*
 * Wraps one API response: the server's code, msg and typed data, plus request details (URL,
 * header, method, parameters, raw result and timestamps) kept for logging. Success is judged only
 * by code, while httpCode holds the transport outcome separately. toString dumps every field, and
 * getErrorString gives a shorter dump of the request fields for error reports.
 */
package com.android.yfc.bean;

import org.json.JSONObject;

/**
 * 基础响应Bean
 */
public class BaseResponseBean<D> extends BaseBean {

    private static final long serialVersionUID = -2438925321574242988L;

    public String msg;

    public int code;

    public D data;

    public String apiUrl;

    public String header;

    public String method;

    /**
     * 系统打印
     * 他的JsonObject
     */
    public JSONObject jsonObject;

    /**
     * 0:代表数据技术程序错误
     * -100: 网络异常
     * -200: 返回数据处理失败
     * -300: 发送请求失败
     */
    public int httpCode;

    /**
     * 发送请求时间
     */
    public long requestTime;

    /**
     * 返回数据时间
     */
    public long responseTime;

    public String apiParam;

    public String apiResult;

    /**
     * 公共数据中是否继续执行
     *
     * @return
     */
    public boolean isSuccess() {
        // Only code 0 counts as success; httpCode is not consulted here.
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", apiUrl='" + apiUrl + '\'' +
                ", header='" + header + '\'' +
                ", method='" + method + '\'' +
                ", httpCode=" + httpCode +
                ", requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                ", apiParam='" + apiParam + '\'' +
                ", apiResult='" + apiResult + '\'' +
                ", jsonObject='" + jsonObject + '\'' +
                '}';
    }

    /**
     * Leaves out msg, code, data, header and jsonObject; a null string field prints as null inside
     * its quotes.
     */
    public String getErrorString() {
        return "{" +
                "apiUrl='" + apiUrl + '\'' +
                ", method='" + method + '\'' +
                ", httpCode=" + httpCode +
                ", apiParam='" + apiParam + '\'' +
                ", requestTime=" + requestTime +
                ", responseTime=" + responseTime +
                ", apiResult='" + apiResult + '\'' +
                '}';
    }

}
