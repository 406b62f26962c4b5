/*
 * Settings screen that shows the app version and handles taps for back, cancel account, update
 * check, logout and phone change. Cancel account and logout first send a signed-out user to login,
 * then drop rapid repeat taps and show a confirm dialog whose OK callback closes this screen. The
 * update check goes to Bugly's Beta.checkAppUpgrade. Phone change first calls
 * BaseBusiness.shareTreasure and opens ChangePhoneDialog only from its success callback.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.CancelAccountDialog;
import com.mineria.eh.dialog.ChangePhoneDialog;
import com.mineria.eh.dialog.LoginOutDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.util.NoDoubleClickUtils;
import com.android.yfc.util.Util;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rl_login_out)
    RelativeLayout rlLoginOut;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_setting);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("设  置");
        // The label reads "检查更新：" followed by the installed version name.
        tvUpdate.setText("检查更新：" + Util.getVersionName(this));
    }

    /**
     * rl_cancel_account has no field here; the binding class looks it up only to attach the click
     * listener.
     */
    @OnClick({R.id.rl_back, R.id.rl_cancel_account, R.id.rl_check_update, R.id.rl_login_out, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_cancel_account:
                // The login check comes before the double-tap check, so a signed-out tap goes
                // straight to login.
                if (!UserUtil.isLogin()) {
                    UserUtil.goLogin(this);
                    return;
                }
                //取消账号
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CancelAccountDialog cancelAccountDialog = new CancelAccountDialog(this);
                // OK only closes this screen; what the dialog does before calling it is inside
                // CancelAccountDialog.
                cancelAccountDialog.setOKListener(() -> {
                    finish();
                }).show();
                break;
            case R.id.rl_check_update:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Beta.checkAppUpgrade();
                break;
            case R.id.rl_login_out:
                if (!UserUtil.isLogin()) {
                    UserUtil.goLogin(this);
                    return;
                }
                //退出登陆
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LoginOutDialog loginOutDialog = new LoginOutDialog(this);
                // As with cancel account, OK closes the settings screen after the dialog's own
                // work.
                loginOutDialog.setOKListener(() -> {
                    finish();
                }).show();
                break;
            case R.id.rl_phone:
                // The request is sent with an empty parameter map.
                Map<String, Object> params = new HashMap<>();
                BaseBusiness.shareTreasure(this, params, new EhConsumer<String>(this, false) {
                    @Override
                    public void onSuccess(Result<String> info, String body, String msg) {
                        // The repeat-tap check runs after the request returns, so every tap still
                        // sends a request, and only the opening of the dialog is guarded.
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        new ChangePhoneDialog(SettingActivity.this).show();
                    }
                });
                break;
            default:
                break;
        }
    }
}
