/*
 * Shows a blocking agreement notice whose text holds two tappable titles, each opening
 * HtmlActivity with a page address built on EnvironmentConstant.mHost. Views are found directly
 * with findViewById rather than through a binding class. Accepting stores setRead(true) and closes
 * the dialog. Declining closes it, stores setRead(false) and posts a finish-all event.
 */
package com.mineria.eh.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.constant.EnvironmentConstant;
import com.android.yfc.eventbus.ClassEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class ReadDialog extends BaseDialog {

    public ReadDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_read;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // A missing textView id yields null here, and the setText call below would then throw.
        TextView tv = (TextView) findViewById(R.id.textView);

        // The span offsets below count characters in this exact string, so changing any text
        // before the two bracketed titles moves them off target.
        SpannableString spannableString = new SpannableString("尊敬的用户，在使用注册我们APP前请您仔细阅读《用户协议》及《隐私政策》，\n了解我们对您使用我们APP制定的规则，您个人信息的收集以及申请权限等的方式、目的和使用范围。\n 经您确认后，本用户协议和隐私权政策即在您和本应用之间产生法律效力。\n请您务必在使用注册之前认真阅读全部服务协议内容，如有任何疑问，可向本应用客服咨询。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                // The page address is passed under the extra key city_info.
                intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/privacy");
                ActivityUtils.startActivity(intent);
            }
        }, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/userAgreement");
                ActivityUtils.startActivity(intent);
            }
        }, 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // Without a LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        tv.setMovementMethod(new LinkMovementMethod());

        final QMUIRoundButton cancel = (QMUIRoundButton) findViewById(R.id.bt_cancel);
        QMUIRoundButton confirm = (QMUIRoundButton) findViewById(R.id.bt_ok);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining dismisses first, then records setRead(false), then posts a ClassEvent
                // with null and TYPE_FINISH_ALL on the default EventBus.
                dismiss();
                UserUtil.setRead(false);
                EventBus.getDefault().post(new ClassEvent(null, ClassEvent.TYPE_FINISH_ALL));
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The accepted flag is stored before dismiss, the reverse of the order the cancel
                // path uses.
                UserUtil.setRead(true);
                dismiss();
            }
        });
    }
}
