/*
 * Keeps the process-wide server selection in static fields: the API, image and log hosts, the
 * environment value and the debug flag. setHost must run after the formal and intranet-test host
 * fields are assigned, because it copies them into mHost, mHostImage and mHostLog. A FORMAL
 * default always gets the formal hosts. Any other default restores a selection saved as JSON in
 * shared preferences, and falls back to the default and prunes the saved entries when the saved
 * hosts no longer match.
 */
package com.android.yfc.constant;

import android.text.TextUtils;

import com.android.yfc.bean.ConfigBean;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class EnvironmentConstant {

    public static final int INTRANET_TEST = 300;
    public static final int FORMAL = 600;
    public static final int CUSTOMIZE = 0;

    public static final int UNKONW = -1;//未知
    public static final int SERVER_TYPE_EH = 1;//二环服务器类型

    public static final String HOST_LIST_DATA = "host_list_data";
    public static final String HOST_SELECTED_DATA = "host_selected_data";

    /**
     * These six fields must be set before setHost runs, because setSystemEnvironment and
     * isAddressChanged read them.
     */
    public static String formalHost;
    public static String formalHostImage;
    public static String formalHostLog;
    public static String intranetTestHost;
    public static String intranetTestHostImage;
    public static String intranetTestHostLog;

    private static int mServerType;//服务器类型
    public static int mSystemEnvironment;//当前服务器选择

    public static String mHost;//接口请求地址
    public static String mHostImage;//图片服务器地址
    public static String mHostLog;//日志服务器地址

    protected static boolean mIsDebug;//是否显示调试界面
    /**
     * Remembers the default passed to setHost, so isShowConfig keeps answering from it even after
     * another environment is chosen.
     */
    private static int mFirstSystemEnvironment;//默认系统选择

    public static String device;//设备名

    protected static void setHost(int defaultSystemEnvironment, int type, String deviceStr) {
        device = deviceStr;
        mFirstSystemEnvironment = defaultSystemEnvironment;
        mSystemEnvironment = defaultSystemEnvironment;
        mServerType = type;
        // A FORMAL default ignores any saved selection: the hosts become the formal ones and debug
        // is turned off.
        if (mFirstSystemEnvironment == FORMAL) {
            setSystemEnvironment();
            setDebugModel();
        } else {
            String content = SharePreferenceUtil.getString(HOST_SELECTED_DATA, "", true);
            if (!TextUtils.isEmpty(content)) {
                ConfigBean configBean = GsonUtil.gsonToBean(content, ConfigBean.class);
                // In this branch mSystemEnvironment still holds the default set above, so the
                // reset applies the default's hosts, not those of the saved entry.
                if (isAddressChanged(configBean)) {
                    clearConfig();
                    setSystemEnvironment();
                    setDebugModel();
                } else {
                    // Saved values win here, including isDebug, which is taken as stored rather
                    // than derived from the environment.
                    mSystemEnvironment = configBean.systemEnvironment;
                    mHost = configBean.hostName;
                    mHostImage = configBean.imageHostName;
                    mHostLog = configBean.logHostName;
                    setDebug(configBean.isDebug);
                    // An empty host forces a reset even for CUSTOMIZE. mSystemEnvironment returns
                    // to the default, so the default hosts and debug setting are applied.
                    if (TextUtils.isEmpty(mHost) || TextUtils.isEmpty(mHostImage) || TextUtils.isEmpty(mHostLog)) {
                        mSystemEnvironment = mFirstSystemEnvironment;
                        clearConfig();
                        setSystemEnvironment();
                        setDebugModel();
                    }
                }
            } else {
                setSystemEnvironment();
                setDebugModel();
            }
        }
    }

    /**
     * 清除已选服务器, 列表中只保留自定义服务器
     */
    private static void clearConfig() {
        SharePreferenceUtil.setValue(HOST_SELECTED_DATA, "", true);
        List<ConfigBean> list = new ArrayList<>();
        String listContent = SharePreferenceUtil.getString(HOST_LIST_DATA, "", true);
        if (!TextUtils.isEmpty(listContent)) {
            list = GsonUtil.gsonToListBean(listContent, ConfigBean.class);
        }
        if (!list.isEmpty()) {
            // Walks from the end so that removing an entry does not shift entries still to be
            // visited.
            for (int i = list.size() - 1; i >= 0; i--) {
                ConfigBean bean = list.get(i);
                // Null entries and every non-CUSTOMIZE entry are removed; a list of FORMAL,
                // CUSTOMIZE and INTRANET_TEST leaves only the CUSTOMIZE one.
                if (bean == null || bean.systemEnvironment != EnvironmentConstant.CUSTOMIZE) {
                    list.remove(bean);
                }
            }
        }
        SharePreferenceUtil.setValue(HOST_LIST_DATA, GsonUtil.gsonToString(list), true);
    }

    private static boolean isAddressChanged(ConfigBean configBean) {
        // A null entry counts as changed, which forces a reset.
        if (configBean != null) {
            // CUSTOMIZE entries are never compared, so their hosts are kept as saved.
            if (configBean.systemEnvironment == CUSTOMIZE) {
                return false;
            }
            if (configBean.systemEnvironment == INTRANET_TEST) {
                if (!TextUtils.equals(configBean.hostName, intranetTestHost) || !TextUtils.equals(configBean.imageHostName, intranetTestHostImage) || !TextUtils.equals(configBean.logHostName, intranetTestHostLog)) {
                    return true;
                }
            } else {
                // Any environment other than INTRANET_TEST and CUSTOMIZE, FORMAL or UNKONW for
                // instance, is checked against the formal hosts; one differing host of the three
                // is enough.
                if (!TextUtils.equals(configBean.hostName, formalHost) || !TextUtils.equals(configBean.imageHostName, formalHostImage) || !TextUtils.equals(configBean.logHostName, formalHostLog)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    private static void setDebugModel() {
        setDebug(mSystemEnvironment != FORMAL);
    }

    private static void setSystemEnvironment() {
        // Only INTRANET_TEST selects the intranet hosts; CUSTOMIZE (0), UNKONW (-1) and FORMAL all
        // get the formal ones.
        if (mSystemEnvironment != INTRANET_TEST) {
            mHost = formalHost;
            mHostImage = formalHostImage;
            mHostLog = formalHostLog;
        } else {
            mHost = intranetTestHost;
            mHostImage = intranetTestHostImage;
            mHostLog = intranetTestHostLog;
        }
    }

    public static boolean isFormal() {
        // Compares hosts, not mSystemEnvironment, so a CUSTOMIZE entry whose three hosts equal the
        // formal ones also counts as formal.
        return TextUtils.equals(mHost, formalHost) && TextUtils.equals(mHostImage, formalHostImage) && TextUtils.equals(mHostLog, formalHostLog);
    }

    public static boolean isShowConfig() {
        // Depends only on the default given to setHost; before setHost runs the field is 0, so
        // this returns true.
        return mFirstSystemEnvironment != FORMAL;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }

    public static void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

}
