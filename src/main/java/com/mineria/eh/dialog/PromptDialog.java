/*
 * Shows a two-button dialog that stays open against back presses and outside taps. Cancel
 * dismisses it without notifying the listener. Confirm passes the dialog itself to
 * PromptCallBackListener.back and does not dismiss it.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PromptDialog extends BaseDialog {
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btCancel;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;

    private PromptCallBackListener listener;
    /**
     * The same object as this, kept so back() receives the dialog and can dismiss it.
     */
    private PromptDialog promptDialog=this;
    private Activity context;

    public PromptDialog(Activity context, PromptCallBackListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        btCancel.setChangeAlphaWhenPress(true);
        btCancel.setChangeAlphaWhenDisable(true);
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_prompt;
    }


    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // Does not dismiss; the listener receives the dialog and decides when to close it.
                listener.back(promptDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Notified only for bt_confirm; a null listener throws on that tap.
     */
    public interface PromptCallBackListener {
        void back(PromptDialog dialog);
    }
}
