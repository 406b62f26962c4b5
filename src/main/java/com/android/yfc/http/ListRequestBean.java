/*
 * Request bean for paged lists; the page number starts at 1.
 */
package com.android.yfc.http;

import com.android.yfc.bean.BaseBean;

public class ListRequestBean extends BaseBean {

    private static final long serialVersionUID = 7308724078896650494L;
    public int pageNo = 1;
}
