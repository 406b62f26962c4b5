/*
 * Describes one selectable server environment: a display name, an environment value, the API,
 * image and log host addresses, and the debug, selected and operable flags. EnvironmentConstant
 * saves such entries as JSON and restores its hosts and debug flag from them.
 */
package com.android.yfc.bean;

public class ConfigBean extends BaseBean {

    private static final long serialVersionUID = -6827043046926247917L;

    public boolean isCanOperate;//是否可以操作
    public boolean isSelected;//是否已经选中
    public String name;//服务器名称
    /**
     * Compared against EnvironmentConstant's CUSTOMIZE, INTRANET_TEST and FORMAL values.
     */
    public int systemEnvironment;//系统环境
    public String hostName;//服务器地址
    public String imageHostName;//图片服务器地址
    public String logHostName;//日志服务器地址
    public boolean isDebug;//是否显示调试界面

    public ConfigBean(String name, int systemEnvironment, String hostName, String imageHostName, String logHostName, boolean isDebug, boolean isCanOperate, boolean isSelected) {
        this.name = name;
        this.systemEnvironment = systemEnvironment;
        this.hostName = hostName;
        this.imageHostName = imageHostName;
        this.logHostName = logHostName;
        this.isDebug = isDebug;
        this.isCanOperate = isCanOperate;
        this.isSelected = isSelected;
    }

}
