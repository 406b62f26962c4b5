/*
 * Shows a one-button result dialog with a title, message and button label, plus an optional image
 * loaded with Glide and an optional countdown that closes it by itself. The constructors fill
 * different subsets of the fields, and initData applies them once the layout is bound. The
 * countdown ticks on a java.util.Timer thread, which decrements countDown and posts to a
 * main-thread Handler. That Handler updates the label and, at zero, dismisses the dialog and
 * cancels the timer.
 */
package com.mineria.eh.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.util.Time;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Timer;
import java.util.TimerTask;

public class SuccessDialog extends BaseDialog {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.bt_cancel)
    QMUIRoundButton btConfirm;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;

    private String text;
    private String title = "操作成功";
    private String buttonString = "确    定";
    /**
     * -1, or any value not above zero, means no countdown.
     */
    private int countDown = -1;
    private Context context;
    /**
     * Controls both touch-outside and back cancelling; it stays false unless a constructor sets
     * it, so the shorter forms close only through the button.
     */
    private boolean canCel;
    /**
     * Drawable resource id for the logo; -1 keeps the layout's own image.
     */
    private int img = -1;
    private CallBack callBack;

    public SuccessDialog(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
    }

    /**
     * Takes text before title, while the longer constructors take title first.
     */
    public SuccessDialog(Context context, String text, String title) {
        super(context);
        this.context = context;
        this.text = text;
        this.title = title;
    }

    /**
     * @param callBack 按钮回调
     * @param title    标题
     * @param text     内容
     * @param canCel   点击外部关闭
     */
    public SuccessDialog(Context context, String title, String text, boolean canCel, CallBack callBack) {
        super(context);
        this.context = context;
        this.text = text;
        this.title = title;
        this.canCel = canCel;
        this.callBack = callBack;
    }

    /**
     * @param callBack buttonString+img+can
     * @param title    标题
     * @param text     内容
     * @param canCel   点击外部关闭
     */
    public SuccessDialog(Context context, String title, String text, boolean canCel, String buttonString, int img, CallBack callBack) {
        super(context);
        this.context = context;
        this.text = text;
        this.title = title;
        this.canCel = canCel;
        this.img = img;
        this.buttonString = buttonString;
        this.callBack = callBack;
    }

    /**
     * @param callBack buttonString+countDown+img+can
     * @param title    标题
     * @param text     内容
     * @param canCel   点击外部关闭
     */
    public SuccessDialog(Context context, String title, String text, boolean canCel, String buttonString, int countDown, int img, CallBack callBack) {
        super(context);
        this.context = context;
        this.text = text;
        this.title = title;
        this.canCel = canCel;
        this.img = img;
        this.buttonString = buttonString;
        this.countDown = countDown;
        this.callBack = callBack;
    }


    @Override
    protected int initLayout() {
        return R.layout.dialog_withdrawal_success;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(canCel);
        setCancelable(canCel);
        tvSuccess.setText(text);
        tvTitle.setText(title);
        btConfirm.setText(buttonString);
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
        if (img != -1)
            Glide.with(context).load(img).into(ivLogo);
        if (countDown > 0) {
            tvDownTime.setVisibility(View.VISIBLE);
            startCountDown();
        }
    }

    @OnClick({R.id.bt_cancel})
    public void onViewClicked() {
        // The callback runs before dismiss, while the dialog is still showing.
        if (null != this.callBack)
            this.callBack.back();

        if (countDownTimer != null)
            countDownTimer.onFinish();


        dismiss();
    }

    /**
     * Timer, task and handler are created only when a countdown starts; destroy cancels the timer.
     */
    private Timer mTimer;
    private MyTask mTask;
    private Handler mHandler;

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so the views are touched only inside mHandler on the
            // main thread.
            countDown -= 1;
            Message msg = mHandler.obtainMessage();
            mHandler.sendMessage(msg);
        }
    }

    private void startCountDown() {
        // The first tick fires at once. So countDown 3 shows the value for 2 immediately and 1 a
        // second later, then reaches 0 at the next tick and closes, about countDown minus one
        // seconds in all.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (countDown > 0) {
                    try {
                        tvDownTime.setText(Time.formatDateTime(countDown));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // At zero the label is hidden, the dialog dismissed and the timer cancelled so
                    // no further ticks arrive; failures to touch the view are printed and do not
                    // stop the dismissal.
                    try {
                        tvDownTime.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    destroy();
                }
            }
        };
        mTask = new MyTask();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * Clears mTimer after cancelling, so a later startCountDown builds a new Timer. A cancelled Timer
     * cannot schedule again.
     */
    public void destroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    private CountDownTimer countDownTimer;

    /**
     * Implemented by callers to react to the button; onViewClicked invokes it.
     */
    public interface CallBack {
        void back();
    }
}
