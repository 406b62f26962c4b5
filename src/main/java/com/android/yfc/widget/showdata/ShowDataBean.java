/*
 * Holds one key and value row for the show-data layouts; isTitle makes both texts of that row
 * bold, and any field left unset stays null or false.
 */
package com.android.yfc.widget.showdata;

import com.android.yfc.bean.BaseBean;

public class ShowDataBean extends BaseBean {

    private static final long serialVersionUID = -6945245575969324350L;

    public String key;

    public String value;

    public boolean isTitle;

    public ShowDataBean() {
    }

    public ShowDataBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ShowDataBean(String key, String value, boolean isTitle) {
        this.key = key;
        this.value = value;
        this.isTitle = isTitle;
    }

}
