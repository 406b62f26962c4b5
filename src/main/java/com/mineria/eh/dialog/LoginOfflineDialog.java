/*
 * Shows a notice that the account was signed in elsewhere; the user can only leave it through its
 * two buttons. Both buttons run offline. offline dismisses the dialog, logs out, posts an event
 * asking every page to finish, and opens the home page. The right button also opens login.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.eventbus.ClassEvent;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号在其他设备登录、被踢下线: 清除本机登录状态, 回到首页或重新登录。不能取消。
 */
public class LoginOfflineDialog extends BaseDialog {

    public LoginOfflineDialog(Activity context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_layout_login_off_line;
    }

    @Override
    protected void initData() {
        // Back and outside taps are both disabled, so every exit goes through offline and ends the
        // session.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.titleTV)).setText("下线通知");
        ((TextView) findViewById(R.id.contentTV)).setText("您的账号已在其他设备登录，如非本人操作，请重新登录后修改密码");
        TextView left = findViewById(R.id.btn_left);
        TextView right = findViewById(R.id.btn_right);
        left.setText("退出");
        right.setText("重新登录");
        left.setOnClickListener(v -> offline(false));
        right.setOnClickListener(v -> offline(true));
    }

    private void offline(boolean login) {
        // Dismissed before the finish-all event, so the dialog does not outlive the pages being
        // closed.
        dismiss();
        UserUtil.doLogout();
        // Closes every page, then opens home (and the login page over it).
        EventBus.getDefault().post(new ClassEvent(null, ClassEvent.TYPE_FINISH_ALL));
        ActivityUtils.startActivity(MainActivity.class);
        // Started after MainActivity, so backing out of login lands on the home page.
        if (login) {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }
}
