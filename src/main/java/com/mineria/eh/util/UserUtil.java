/*
 * Keeps the logged-in user's UserBean in a static field and mirrors it as JSON in
 * SharePreferenceUtil under USER_INFO. Getters return placeholders when no user is stored. init
 * must run first: it sets up the preference store, reloads the saved bean, and registers a
 * re-login handler. setUserBean pushes the id and token into FileUtil, the preference store and
 * HeaderInterceptor, and doLogout and the re-login handler undo those steps.
 */
package com.mineria.eh.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.bean.UserBean;
import com.mineria.eh.helper.IMManager;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.jpush.JTagAliasOperatorHelper;
import com.mineria.eh.service.BaseBusiness;
import com.android.yfc.constant.SharePreferenceConstant;
import com.android.yfc.http.HeaderInterceptor;
import com.android.yfc.http.HttpUtil;
import com.android.yfc.http.OKHttpManager;
import com.android.yfc.util.FileUtil;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 管理用户信息
 */
public class UserUtil implements SharePreferenceConstant {
    private static final String USER_INFO = "user_info";

    public static void init(Application application) {
        SharePreferenceUtil.init(application,"er_hu_setting_","");
        userBean = GsonUtil.gsonToBean(SharePreferenceUtil.getString(USER_INFO, "", true), UserBean.class);
        if (userBean != null) {
            // Re-applying the loaded bean puts the saved token on request headers from startup.
            setUserBean(userBean);
        }
        // 用户token过期等准备重新登录
        HttpUtil.setReLoginListener((errCtx, erroCode, errmsg) -> {
            // The cleanup runs only for an Activity context while LoginActivity.loginOpen is
            // false. Setting loginOpen at the end stops repeated token errors from repeating the
            // cleanup.
            if (errCtx instanceof Activity && !LoginActivity.loginOpen) {
                IMManager.loginOut();
                JTagAliasOperatorHelper.getInstance().stopPush();
                FileUtil.setUserFlag(null);
                SharePreferenceUtil.set("er_hu_setting_", null);
                HeaderInterceptor.setToken(null);
                OKHttpManager.clearCookie();
                clearData();
                LoginActivity.loginOpen = true;
            }
        });
    }

    // 保存用户数据
    private static UserBean userBean;

    public static void setUserInfo(UserBean.UserInfo data) {
        // Needs a bean to be present already, from init or setUserBean.
        userBean.userInfo = data;
        reSaveUserInfo();
    }

    public static void setUserBean(UserBean data) {
        // A new bean that has no userInfo takes the stored profile, so a bean carrying only
        // session fields keeps the profile.
        if (getUserInfoBean() != null && data != null && data.userInfo == null) data.userInfo = getUserInfoBean();
        UserUtil.userBean = data;
        reSaveUserInfo();
        // userBean is assigned first, so getId and getToken here read the new bean.
        FileUtil.setUserFlag(getId());
        SharePreferenceUtil.set("er_hu_setting_", getId());
        HeaderInterceptor.setToken(getToken());
    }

    private static void reSaveUserInfo() {
        // JSON is written only for a non-null bean, so this never erases stored data; clearData
        // does that.
        if (userBean != null && !TextUtils.isEmpty(GsonUtil.gsonToString(userBean)))
            SharePreferenceUtil.setValue(USER_INFO, GsonUtil.gsonToString(userBean), true);
    }

    public static UserBean getUserBean() {
        // Lazily reloads from storage when the static copy is missing.
        if (userBean == null)
            userBean = GsonUtil.gsonToBean(SharePreferenceUtil.getString(USER_INFO, "", true), UserBean.class);
        return userBean;
    }

    private static UserBean.UserInfo getUserInfoBean() {
        return getUserBean() != null ? getUserBean().userInfo : null;
    }

    public static void clearData() {
        userBean = null;
        // The stored JSON is overwritten as well as the field, so the lazy reload in getUserBean
        // cannot restore the old user from it.
        SharePreferenceUtil.setValue(USER_INFO, "", true);
    }

    /**
     * 用户协议是否阅读
     */
    public static void setRead(boolean read) {
        // Kept in its own userread preferences, which none of the logout paths here touch.
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences("userread", Context.MODE_PRIVATE).edit();
        editor.putBoolean("read", read).apply();
    }

    public static boolean getRead() {
        SharedPreferences pref = BaseApplication.getInstance().getSharedPreferences("userread", Context.MODE_PRIVATE);
        return pref.getBoolean("read", false);
    }

    public static String getToken() {
        return getUserBean() != null ? getUserBean().token : null;
    }

    /**
     * Profile getters read through getUserInfoBean and fall back to fixed placeholders such as 0
     * score, 0.00 money or is_first 2. The session getters further down read the bean itself.
     */
    public static int getScore() {
        return getUserInfoBean() != null ? getUserInfoBean().score : 0;
    }

    public static String getMoney() {
        return getUserInfoBean() != null ? getUserInfoBean().money : "0.00";
    }


    public static String getId() {
        return getUserBean() != null ? getUserBean().user_id : "";
    }

    public static String getNickname() {
        return getUserInfoBean() != null ? getUserInfoBean().nickname : "个人昵称";
    }

    public static String getAvatar() {
        return getUserInfoBean() != null ? getUserInfoBean().avatar : "";
    }

    public static String getPhone() {
        return getUserInfoBean() != null ? getUserInfoBean().phone : "手机号";
    }

    //用户本地记录参考
    public static float getLevel() {
        return getUserInfoBean() != null ? getUserInfoBean().level : 0;
    }

    public static int geTreasure_num() {
        return getUserInfoBean() != null ? getUserInfoBean().treasure_num : 0;
    }

    public static int geCollect_num() {
        return getUserInfoBean() != null ? getUserInfoBean().collect_num : 0;
    }

    public static int getIsFirst() {
        return getUserInfoBean() != null ? getUserInfoBean().is_first : 2;
    }

    //user
    public static long getCreateTime() {
        return getUserBean() != null ? getUserBean().createtime : 0;
    }

    public static long getExpireTime() {
        return getUserBean() != null ? getUserBean().expiretime : 0;
    }

    public static long getExpiresIn() {
        return getUserBean() != null ? getUserBean().expires_in : 0;
    }

    public static int getStatus() {
        return getUserBean() != null ? getUserBean().status : 1;
    }

    public static String getUserSig() {
        return getUserBean() != null ? getUserBean().usersig : "";
    }


    // 判断是否已经登录
    public static boolean isLogin() {
        // A stored bean without a token counts as logged out.
        return getUserBean() != null && !TextUtils.isEmpty(getUserBean().token);
    }

    // 跳到登录页面
    public static void goLogin(Activity context) {
        ToastUtils.showShort("请登录后继续操作!");
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 退出登录
     **/
    public static void doLogout() {
        try {
            // clearData runs first, so local user data is gone even if a later step throws. Any
            // exception is printed and skips the steps after it.
            clearData();
            HeaderInterceptor.setToken(null);
            FileUtil.setUserFlag(null);
            SharePreferenceUtil.set("er_hu_setting_", null);
            OKHttpManager.clearCookie();
            JTagAliasOperatorHelper.getInstance().stopPush();
            IMManager.loginOut();
            //退出后解绑 离线消息一个账号所有设备
            BaseApplication.getInstance().unregisterOfflineVendors();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 退出登录
    public static void logout(Activity context, LoginCallBackListener listener) {
        // The consumer overrides nothing; doLogout and the listener run right after this call in
        // every case.
        BaseBusiness.logout(context, new EhConsumer<Object>(context) {
        });
        doLogout();
        listener.callBack();
    }

    public interface LoginCallBackListener {
        void callBack();
    }

}
