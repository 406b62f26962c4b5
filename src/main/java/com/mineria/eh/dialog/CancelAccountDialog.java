/*
 * Asks the user to confirm cancelling their account, then runs the cancellation. Cancel only
 * dismisses. Confirm calls BaseBusiness.cancelAccount and, on success, logs out, posts a
 * finish-all ClassEvent, starts MainActivity and then notifies the optional OkListener. On failure
 * only the base consumer's handling runs and the dialog stays open.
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
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.eventbus.ClassEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class CancelAccountDialog extends BaseDialog {

    /**
     * Optional; set through setOKListener and skipped when null.
     */
    private OkListener okListener;
    private Activity context;

    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;

    public CancelAccountDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        btCancel.setChangeAlphaWhenPress(true);
        btCancel.setChangeAlphaWhenDisable(true);
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
    }

    /**
     * Returns the dialog itself, so the listener can be chained onto the constructor before the
     * dialog is shown.
     */
    public CancelAccountDialog setOKListener(OkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // The context passed here is the Activity the dialog was created with, which both
                // the request and the later logout use.
                BaseBusiness.cancelAccount(context, new EhConsumer<Object>(context, true) {
                    @Override
                    public void onSuccess(Result<Object> objectResult, Object result, String msg) {
                        super.onSuccess(objectResult, result, msg);
                        // Dismissal is handed to logout as a callback, so the dialog closes when
                        // logout invokes it rather than here.
                        UserUtil.logout(CancelAccountDialog.this.context, CancelAccountDialog.this::dismiss);
                        // The finish-all event is posted before MainActivity starts, and the
                        // listener is told last, after the new screen has been requested.
                        EventBus.getDefault().post(new ClassEvent(null,ClassEvent.TYPE_FINISH_ALL));
                        ActivityUtils.startActivity(MainActivity.class);
                        if (okListener != null) {
                            okListener.ok();
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseFailedBean throwable, int code, String msg) {
                        // Only delegates to the base consumer; no extra message is shown here.
                        super.onFailed(throwable, code, msg);
                    }
                });
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_cancel_account;
    }

    public interface OkListener {
        void ok();
    }
}
