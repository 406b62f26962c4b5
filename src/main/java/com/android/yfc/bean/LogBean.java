/*
 * Builds one log record from a type, a generation type, a program type, a message and an optional
 * source object whose class names the page. The enum constructor only unwraps the three enums into
 * ints and hands off to the int constructor. Both constructors leave boxId, userId and deviceId
 * null.
 */
package com.android.yfc.bean;

import android.text.TextUtils;

import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.Logable;
import com.android.yfc.util.Util;

public class LogBean extends BaseBean {

    private static final long serialVersionUID = -8937247888238927649L;

    public int type;
    public int generationType;
    public int programType;
    public String pageName;
    public String pageNameCN;
    public String content;
    public long time;
    public String boxId;
    public String userId;
    public String deviceId;

    public LogBean(LogConstant.Type type, LogConstant.GenerationType generationType, LogConstant.ProgramType programType, String content, Object object) {
        this(type.getType(), generationType.getGenerationType(), programType.getProgramType(), content, object);
    }

    public LogBean(int type, int generationType, int programType, String content, Object object) {
        this.type = type;
        this.generationType = generationType;
        this.programType = programType;
        this.content = content;
        if (object != null) {
            // getSimpleName returns an empty string for an anonymous class, and that then falls
            // through to the default below unless the object is Logable.
            this.pageName = object.getClass().getSimpleName();
            if (object instanceof Logable) {
                this.pageNameCN = ((Logable) object).getPageNameCN();
            } else {
                this.pageNameCN = pageName;
            }
        }
        // Reached for a null object, a non-Logable anonymous class, or a Logable that returns null
        // or empty, so pageNameCN is never empty after construction.
        if (TextUtils.isEmpty(pageNameCN)) {
            pageNameCN = "未设置";
        }
        // Integer division truncates, so 1234999 becomes 1234.
        this.time = Util.getNowTime() / 1000;
    }

    @Override
    public String toString() {
        return "LogBean{" +
                "type=" + type +
                ", generationType=" + generationType +
                ", programType=" + programType +
                ", pageName='" + pageName + '\'' +
                ", pageNameCN='" + pageNameCN + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", boxId='" + boxId + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
