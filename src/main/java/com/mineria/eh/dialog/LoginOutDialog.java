/*
 * Asks the user to confirm logging out. Cancel just closes the dialog. Confirm asks UserUtil to
 * log out and closes the dialog from its completion callback. It then posts a finish-all
 * ClassEvent on the default EventBus, starts MainActivity and calls the optional OkListener. The
 * dialog also closes on outside touches, and both buttons fade when pressed or disabled.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.eventbus.ClassEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class LoginOutDialog extends BaseDialog {

    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    private Activity context;

    /**
     * Set through setOKListener, which returns this so the call can be chained after the
     * constructor; when it is null, confirm does nothing extra.
     */
    private OkListener okListener;

    public LoginOutDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_login_out;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        btCancel.setChangeAlphaWhenPress(true);
        btCancel.setChangeAlphaWhenDisable(true);
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
    }

    public LoginOutDialog setOKListener(OkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // dismiss runs from the logout completion callback, so the steps below start
                // without waiting for logout to finish.
                UserUtil.logout(context,   () -> dismiss());
                // Posted before MainActivity is started, so the new MainActivity is not yet among
                // the subscribers that receive this finish-all event.
                EventBus.getDefault().post(new ClassEvent(null, ClassEvent.TYPE_FINISH_ALL));
                ActivityUtils.startActivity(MainActivity.class);
                // The listener runs last, after the event is posted and MainActivity has been
                // requested.
                if (okListener!=null){
                    okListener.ok();
                }
                break;
        }
    }

    public interface OkListener{
        void ok();
    }
}
