/*
 * Shows a full-window confirmation dialog with a title, linkified content and one or two buttons,
 * configured through chained setters. Each text setter stores its value and pushes it to the views
 * at once if onCreate has already bound them. Before that point, onCreate applies all stored
 * values, so the setters work both before and after show(). Button taps are logged through
 * UploadLogUtil and passed to an OnDialogClickListener, whose boolean return decides whether the
 * dialog stays open. The static helpers build three preset dialogs, one of which counts down and
 * then dismisses itself.
 */
package com.mineria.eh.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mineria.eh.R;
import com.mineria.eh.util.NotificationUtil;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ShopDialog extends QMUIDialog implements View.OnClickListener {


    private CharSequence titleText;

    private CharSequence contentText;

    private CharSequence leftText;

    private CharSequence rightText;

    private boolean singleBtn;

    /**
     * Copy of the flag last passed to setCancelable. onCreate reads it to decide whether tapping
     * the root layout dismisses the dialog.
     */
    private boolean mCancelable;

    private TextView tv_title;

    private TextView tv_content;

    private QMUIRoundButton btn_left;

    private QMUIRoundButton btn_right;

    private OnDialogClickListener onDialogClickListener;

    private Activity activity;

    /**
     * Delegates with null content and a null listener. With no listener, either button simply
     * dismisses the dialog.
     */
    public ShopDialog(Activity context) {
        this(context, null, null);
    }

    public ShopDialog(Activity activity, String contentText, OnDialogClickListener listener) {
        super(activity, R.style.ShopDialogTheme);
        this.activity = activity;
        this.onDialogClickListener = listener;
        this.contentText = contentText;
        // This goes through the overridden setCancelable, so mCancelable starts false. Callers who
        // want outside taps to close the dialog must call setCancelable(true) before show().
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_layout_shop);
        FrameLayout fl_root = findViewById(R.id.fl_root);
        this.tv_title = findViewById(R.id.titleTV);
        this.tv_content = findViewById(R.id.contentTV);
        this.btn_left = findViewById(R.id.btn_left);
        this.btn_right = findViewById(R.id.btn_right);
        // The window is sized to match its parent below, so the root FrameLayout's click listener
        // acts as the outside-tap handler. Setting it to null removes any handler when the dialog
        // is not cancelable.
        if (fl_root != null) {
            if (mCancelable) {
                fl_root.setOnClickListener(v -> dismiss());
            } else {
                fl_root.setOnClickListener(null);
            }
        }
        if (btn_left != null) {
            btn_left.setChangeAlphaWhenDisable(true);
            btn_left.setChangeAlphaWhenPress(true);
            btn_left.setOnClickListener(this);
        }
        if (btn_right != null) {
            btn_right.setChangeAlphaWhenDisable(true);
            btn_right.setChangeAlphaWhenPress(true);
            btn_right.setOnClickListener(this);
        }
        Window window = getWindow();
        if (window != null) {
            // A full-size, transparent and undimmed window means the window itself adds no
            // background or dimming.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.0f);
        }
        // The do-methods do nothing while their views are still null. This pass is therefore what
        // makes setter calls made before show() visible.
        doSetTitleText();
        doSetContentText();
        doSetLeftText();
        doSetRightText();
    }


    public ShopDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        doSetTitleText();
        return this;
    }

    public ShopDialog setContentText(CharSequence contentText) {
        this.contentText = contentText;
        doSetContentText();
        return this;
    }

    public ShopDialog setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        doSetLeftText();
        return this;
    }

    public ShopDialog setRightText(CharSequence rightText) {
        this.rightText = rightText;
        doSetRightText();
        return this;
    }

    private void doSetTitleText() {
        if (tv_title != null) {
            // A null or empty title falls back to a default string, and the field itself is
            // overwritten. Later refreshes therefore keep the default.
            if (TextUtils.isEmpty(titleText)) {
                titleText = "提示";
            }
            tv_title.setText(titleText);
        }
    }

    private void doSetContentText() {
        if (tv_content != null) {
            // Linkify.ALL makes web addresses, emails, phone numbers and map addresses in the
            // content tappable.
            tv_content.setAutoLinkMask(Linkify.ALL);
            tv_content.setText(contentText);
        }
    }

    private void doSetLeftText() {
        if (btn_left != null) {
            // Only the left button's visibility is decided here. The right button's setter never
            // changes its visibility.
            if (!singleBtn) {
                if (TextUtils.isEmpty(leftText)) {
                    leftText = "取消";
                }
                btn_left.setText(leftText);
                btn_left.setVisibility(View.VISIBLE);
            } else {
                btn_left.setVisibility(View.GONE);
            }
        }
    }

    private void doSetRightText() {
        if (btn_right != null) {
            if (TextUtils.isEmpty(rightText)) {
                rightText = "确定";
            }
            btn_right.setText(rightText);
        }
    }

    /**
     * This only stores the flag. It reaches the left button at onCreate or at the next setLeftText
     * call, so it should be set before show().
     */
    public ShopDialog setSingleBtn(boolean singleBtn) {
        this.singleBtn = singleBtn;
        return this;
    }

    public ShopDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The superclass call still governs back-key cancelling. The copy kept here is only what
        // onCreate uses for root-layout taps.
        super.setCancelable(cancelable);
        this.mCancelable = cancelable;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        // Exceptions from the listener or from logging are caught, logged and uploaded. A callback
        // that throws therefore leaves the dialog open instead of crashing the app.
        try {
            switch (v.getId()) {
                case R.id.btn_left:
                    UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "点击" + ((Button) v).getText() + "按钮", activity);
                    // With no listener, a tap always dismisses the dialog.
                    if (onDialogClickListener != null) {
                        if (!onDialogClickListener.onClickLeft()) {
                            //返回false，关闭dialog
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                    break;
                case R.id.btn_right:
                    UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "点击" + ((Button) v).getText() + "按钮", activity);
                    if (onDialogClickListener != null) {
                        if (!onDialogClickListener.onClickRight()) {
                            //返回false，关闭dialog
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e);
            UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, LogUtil.getStackTraceString(e), activity);
        }
    }


    public interface OnDialogClickListener {
        //ture:拦截dismiss，需要手动操作Dialog的显示隐藏，false:直接关闭Dialog
        boolean onClickLeft();

        //ture:拦截dismiss，需要手动操作Dialog的显示隐藏，false:直接关闭Dialog
        boolean onClickRight();
    }


    public static void showReLoginDialog(Activity activity) {
        // Only the right button is shown. Its callback returns false, so the tap just dismisses.
        // setCancelable(true) is called before show(), so a root-layout tap or the back key can
        // also close this dialog.
        ShopDialog dialog = new ShopDialog(activity)
                .setTitleText("您确定要退出登录?")
                .setContentText("退出后将无法购买商品")
                .setSingleBtn(true)
                .setRightText("退出登录")
                .setOnDialogClickListener(new ShopDialog.OnDialogClickListener() {
                    @Override
                    public boolean onClickLeft() {
                        return false;
                    }

                    @Override
                    public boolean onClickRight() {
                        return false;
                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void showChangPwdSuccessDialog(Activity activity) {
        // Non-cancelable, with a single right button whose false return dismisses the dialog. The
        // timer below fills in the content text.
        ShopDialog dialog = new ShopDialog(activity)
                .setTitleText("修改成功！")
                .setSingleBtn(true)
                .setRightText("立即登录")
                .setOnDialogClickListener(new ShopDialog.OnDialogClickListener() {
                    @Override
                    public boolean onClickLeft() {
                        return false;
                    }

                    @Override
                    public boolean onClickRight() {
                        return false;
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
        // With 6000 ms and a 1000 ms interval, onTick fires about once a second. Integer division
        // truncates, so 5999 ms left shows "5s". onFinish writes the 0s text itself before
        // dismissing.
        CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                dialog.setContentText(millisUntilFinished / 1000 + "s后自动跳转至登录页面");
            }

            @Override
            public void onFinish() {
                dialog.setContentText("0" + "s后自动跳转至登录页面");
                dialog.dismiss();
            }
        };
        countDownTimer.start();
        // Cancelling on dismiss stops further ticks once a button tap closes the dialog early. It
        // also runs harmlessly after the timer's own dismiss.
        dialog.setOnDismissListener(dialog1 -> countDownTimer.cancel());
    }

    public static void showNotifySettingDialog(Activity activity) {
        // setSingleBtn is not called, so both buttons appear, and the left one uses the default
        // text and just dismisses. The right button opens notification settings through
        // NotificationUtil and then returns false, which closes the dialog as well.
        ShopDialog dialog = new ShopDialog(activity)
                .setTitleText("示例应用需要使用您的通知权限")
                .setContentText("打开以获得实时消息和推送通知")
                .setRightText("设置")
                .setOnDialogClickListener(new ShopDialog.OnDialogClickListener() {
                    @Override
                    public boolean onClickLeft() {
                        return false;
                    }

                    @Override
                    public boolean onClickRight() {
                        NotificationUtil notificationUtil = new NotificationUtil(activity);
                        notificationUtil.goNotificationSetting();
                        return false;
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }
}
