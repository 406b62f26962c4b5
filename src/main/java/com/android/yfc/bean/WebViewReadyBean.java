/*
 * Serializable holder for one int, needPlay, which starts at 0.
 */
package com.android.yfc.bean;

public class WebViewReadyBean extends BaseBean {

    private static final long serialVersionUID = -8463788674449442502L;

    public int needPlay;

}
