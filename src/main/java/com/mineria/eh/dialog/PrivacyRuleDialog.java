/*
 * Shows a privacy-rule dialog whose text holds a clickable range that opens PrivacyRuleActivity,
 * with cancel and confirm taps handled by onViewClicked. initData styles that range through
 * SpannableUtil using MyClickableSpan. The binding class routes clicks on three views to
 * onViewClicked. Cancel only shows a toast and leaves the dialog open; confirm hands control to
 * the confirmCallBack.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.loginmodule.PrivacyRuleActivity;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.util.SpannableUtil;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 说明：隐私政策弹窗
 */
public class PrivacyRuleDialog extends BaseDialog {

    @BindView(R.id.tv_privacy_rule)
    TextView tvPrivacyRule;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_privacy_rule)
    LinearLayout llPrivacyRule;

    private Activity context;
    /**
     * Receives confirm taps; a null value makes a confirm tap throw.
     */
    private confirmCallBack callBack;

    public PrivacyRuleDialog(Activity context,confirmCallBack callBack) {
        super(context);
        this.context=context;
        this.callBack=callBack;
    }


    @Override
    protected int initLayout() {
        return R.layout.dialog_privacy_rule;
    }

    @Override
    protected void initData() {
        // Marks positions 7 to 18 of the text the layout gives tv_privacy_rule, passing the
        // textColor_blue and textColor_1 colors. Editing that layout string means updating these
        // offsets.
        SpannableUtil.setEnableClickSpannableString(tvPrivacyRule,
                new MyClickableSpan(),
                7, 18,
                context.getResources().getColor(R.color.textColor_blue),
                context.getResources().getColor(R.color.textColor_1));
        setCanceledOnTouchOutside(false);

    }

    @OnClick({R.id.tv_privacy_rule, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_rule:
                break;
            case R.id.tv_cancel:
                // Outside taps do not close the dialog and this branch does not dismiss it, so
                // declining only shows the privacy_hint toast.
                ToastUtils.showLong(context.getString(R.string.privacy_hint));
                break;
            case R.id.tv_confirm:
                // This branch does not dismiss the dialog.
                callBack.confirm();
                break;
        }
    }

    /**
     * Starting from an Activity context needs no new-task flag on the intent.
     */
    private void startToPrivacyRuleActivity() {
        Intent intent = new Intent(context, PrivacyRuleActivity.class);
        context.startActivity(intent);
    }

    class MyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look without calling super, so the span adds no underline
            // and no link color of its own.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            startToPrivacyRuleActivity();

        }
    }

    public interface confirmCallBack{
        void confirm();
    }

}
