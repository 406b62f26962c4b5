/*
 * Shows a dialog built from pw_first_view that the user cannot cancel, and whose whole background
 * acts as one button. A tap sends the isTreasure request through BaseBusiness. Only when that
 * request reports success does the dialog close, and then it notifies the CallBack given at
 * construction. Within this class, nothing else dismisses it.
 */
package com.mineria.eh.dialog;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;

public class FirstSuccessDialog extends BaseDialog {


    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    private Activity context;
    /**
     * May be null; a successful request then only dismisses the dialog.
     */
    private CallBack callBack = null;

    public FirstSuccessDialog(Activity context, CallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;

        // Back presses cannot close the dialog, so the isTreasure request is the only way out;
        // initData sets this again.
        setCancelable(false);
    }

    @Override
    protected int initLayout() {
        return R.layout.pw_first_view;
    }

    @Override
    protected void initData() {
        setCancelable(false);
    }


    @OnClick(R.id.cl_bg)
    public void onViewClicked() {
        isTreasure();
    }


    private void isTreasure() {
        BaseBusiness.isTreasure(context, new EhConsumer<Object>(context, false) {
            @Override
            public void onSuccess(Result<Object> objectResult, Object o, String message) {
                super.onSuccess(objectResult, o, message);
                // Runs before callBack.success(), so the callback already sees this dialog
                // dismissed.
                dismiss();
                if (callBack != null){
                    callBack.success();
                }
            }
        });
    }

    public interface CallBack {
        void success();
    }
}
