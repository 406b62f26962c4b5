/*
 * Event bean that pairs a class name with one of the three TYPE_ codes, telling that screen to
 * close, to refresh, or to close along with every other screen.
 */
package com.android.yfc.eventbus;

import com.android.yfc.bean.BaseBean;

public class ClassEvent extends BaseBean {
    private static final long serialVersionUID = 7744688733124199236L;
    public static final int TYPE_FINISH = 0;// 只关闭指定界面
    public static final int TYPE_REFRESH = 1;// 刷新指定界面
    public static final int TYPE_FINISH_ALL = 2;// 关闭包括此界面的所有界面
    public String className;
    public int type;

    public ClassEvent(String className, int type) {
        this.className = className;
        this.type = type;
    }
}
