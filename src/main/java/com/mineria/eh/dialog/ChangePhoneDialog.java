/*
 * Lets the user change their mobile number by asking for an SMS code and then submitting the new
 * number with that code. Typing in the phone field strips spaces at once and turns the get-code
 * button blue only at exactly 11 characters. Tapping get-code checks the number, sets isSendMsg,
 * starts the 30-second countdown and requests the code, and isSendMsg blocks further sends until
 * the timer's onFinish clears it. Confirm checks the number and the code, then submits them,
 * keeping the button disabled until a reply arrives. onStop cancels the timer.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.loginmodule.LoginActivity;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.EditTextDel;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ChangePhoneDialog extends BaseDialog {
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.et_phone)
    EditTextDel etPhone;
    @BindView(R.id.et_code)
    EditTextDel etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    private Activity context;
    private boolean isSendMsg;
    /**
     * Field initializers run in order, so countDown is already 30 when the timer below is built,
     * which gives a 30000 ms run with 1000 ms ticks.
     */
    private int countDown = 30;
    CountDownTimer countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows the current value and then decrements it, so the first tick shows
            // 30, the next 29, and so on.
            tvGetCode.setText("重新获取(" + countDown + ")");
            countDown--;
        }

        @Override
        public void onFinish() {
            // Restores the blue button style and clears isSendMsg so get-code works again, and
            // resets countDown so the next run starts from 30.
            tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.white));
            tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_blue_radius30));
            tvGetCode.setText("重新获取");
            countDown = 30;
            isSendMsg = false;
        }
    };

    public ChangePhoneDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip any spaces typed or pasted into the phone number
                if (s.toString().contains(" ")) {
                    // Splitting on spaces and joining the pieces removes every space, e.g. "138
                    // 0013 8000" becomes "13800138000".
                    String[] str = s.toString().split(" ");
                    StringBuilder builder = new StringBuilder();
                    for (String s1 : str) {
                        builder.append(s1);
                    }
                    // setText runs this listener again, but the new text has no spaces, so the
                    // branch does not repeat. The caret is then put back at the index where the
                    // edit began.
                    etPhone.setText(builder.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's look changes here; the click handler still checks the number's
                // format itself.
                if (TextUtils.isEmpty(s) || s.length() != 11) {
                    tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                    tvGetCode.setBackground(null);
                } else {
                    tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.white));
                    tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_blue_radius30));
                }
            }
        });
    }

    private void changeMobile() {
        // Disabled so repeated taps cannot send duplicate requests; both callbacks enable it
        // again.
        btConfirm.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", Objects.requireNonNull(etPhone.getText()).toString());
        map.put("captcha", Objects.requireNonNull(etCode.getText()).toString());
        BaseBusiness.changeMobile(context, map, new EhConsumer<Object>(context, false) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String message) {
                super.onSuccess(result, data, message);
                // The dialog closes only on success; after a failure it stays open with its input
                // kept.
                dismiss();
                btConfirm.setEnabled(true);
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String message) {
                super.onFailed(bean, code, message);
                btConfirm.setEnabled(true);
            }
        });
    }

    private void getVerificationCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", Objects.requireNonNull(etPhone.getText()).toString());
        map.put("event", "changemobile");
        BaseBusiness.getCode(context, map, new EhConsumer<Object>(context, false) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String message) {
                super.onSuccess(result, data, message);
                // The server's message is shown whether the request succeeds or fails.
                ToastUtils.showShort(message);
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String message) {
                super.onFailed(bean, code, message);
                ToastUtils.showShort(message);
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code: {
                // isSendMsg stays true from a successful tap until the countdown finishes, so a
                // second tap only shows the "already sent" toast.
                if (!isSendMsg) {
                    // An empty number returns without a toast, unlike the confirm branch.
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        return;
                    }
                    if (!LoginActivity.isChinaPhoneLegal(Objects.requireNonNull(etPhone.getText()).toString())) {
                        ToastUtils.showShort("手机号格式不对");
                        return;
                    }
                    // The flag and countdown are set before the request is sent, and a failed
                    // request does not reset them, so the user waits the full 30 seconds either
                    // way.
                    isSendMsg = true;
                    countDownTimer.start();
                    tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                    tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_gray_radius30));
                    getVerificationCode();
                } else {
                    ToastUtils.showShort("短信已发送，请稍后再试");
                }
            }
            break;
            case R.id.bt_confirm:
                // The checks run in order (number not empty, number format, code not empty), and
                // the first failure shows its toast and stops.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShort("电话不能为空");
                    return;
                }
                if (!LoginActivity.isChinaPhoneLegal(Objects.requireNonNull(etPhone.getText()).toString())) {
                    ToastUtils.showShort("手机号格式不对");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                changeMobile();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops further ticks from updating views after the dialog has stopped.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_change_phone;
    }
}
