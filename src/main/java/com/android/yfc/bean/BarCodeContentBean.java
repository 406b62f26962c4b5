/*
 * Carries one scan result: the scanned text and an int scan type, which stays 0 when either of the
 * two shorter constructors is used.
 */
package com.android.yfc.bean;

public class BarCodeContentBean extends BaseBean {

    private static final long serialVersionUID = 4920334620012624073L;

    public String content;
    public int scanType;

    public BarCodeContentBean() {
    }

    public BarCodeContentBean(String content) {
        this.content = content;
    }

    public BarCodeContentBean(String content, int scanType) {
        this.content = content;
        this.scanType = scanType;
    }
}
