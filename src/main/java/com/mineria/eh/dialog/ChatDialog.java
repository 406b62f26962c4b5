/*
 * Shows a notice that can be closed only with its cancel button: initData turns off both closing
 * by an outside tap and general cancelling, and the button's click dismisses the dialog.
 */
package com.mineria.eh.dialog;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ChatDialog extends BaseDialog {
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    private Activity context;

    public ChatDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initData() {
        // Both calls are needed, because the first covers only taps outside the dialog while
        // setCancelable(false) also blocks the back key.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        btCancel.setChangeAlphaWhenPress(true);
        btCancel.setChangeAlphaWhenDisable(true);
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_chat_success;
    }
}
