package com.mineria.eh.bean;

/**
 * Payment order (api/payment/pay, api/pay/pay): the WeChat PayReq fields, or aliSign, the order
 * string for Alipay.
 */
public class PayBean extends BaseBean {

    private static final long serialVersionUID = -3540342771306994364L;

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String aliSign;

    public String getAppid() { return appid; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getSign() { return sign; }
    public String getAliSign() { return aliSign; }
}
