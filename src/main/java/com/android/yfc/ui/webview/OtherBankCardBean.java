/*
 * Serializable holder for one bank card's name, number, validity, CVV2 and type, all as strings,
 * with no logic.
 */
package com.android.yfc.ui.webview;

import com.android.yfc.bean.BaseBean;

public class OtherBankCardBean extends BaseBean {
    private static final long serialVersionUID = 2367794557153297025L;
    public String bankName;
    public String bankCardNo;
    public String bankCardValid;
    public String bankCardCvv2;
    public String bankCardType;
}
