/*
 * Shows a launch advert image with a countdown on the skip label, then opens MainActivity.
 * initView reads a LaunchBean from the "ad" extra, and a SimpleTimer drives the countdown. Its
 * completion and error callbacks both lead to the same exit method. Tapping an advert of type "1"
 * pauses the timer and opens HtmlActivity, and onRestart starts the timer again when the user
 * comes back.
 */
package com.mineria.eh.activity.loginmodule;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.LaunchBean;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.SimpleTimer;
import com.android.yfc.util.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

public class AdvertActivity extends BaseActivity {
    @BindView(R.id.iv_launch_top)
    ImageView ivLaunchTop;
    @BindView(R.id.tv_launch_skip)
    TextView tvLaunchSkip;

    private long countDownCounting;
    private SimpleTimer simpleTimer;

    @Override
    public boolean queryThStatus() {
        return false;
    }

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_advert);
    }

    @Override
    public void initView() {
        super.initView();
        // Without an "ad" extra, or without its image, the advert is skipped and MainActivity
        // opens at once.
        final LaunchBean launchBean = (LaunchBean) getIntent().getSerializableExtra("ad");
        if (launchBean != null) {
            tvLaunchSkip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(launchBean.getImage())) {
                // The bean's show value becomes the countdown length handed to SimpleTimer. Both
                // the completion and the error callback end in doStartToMainActivity, the error
                // path after a toast.
                countDownCounting = launchBean.getShow();
                simpleTimer = new SimpleTimer(tvLaunchSkip, countDownCounting, new SimpleTimer.CallBack() {
                    @Override
                    public void onComplete() {
                        doStartToMainActivity();
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showShort("倒计时异常");
                        doStartToMainActivity();
                    }
                });
                simpleTimer.start();
                Glide.with(this).load(launchBean.getImage()).into(ivLaunchTop);
                // Only type "1" reacts to a tap, and other types ignore it. The timer is paused
                // first so the countdown cannot leave this screen while the page is open; its URL
                // goes under "city_info".
                ivLaunchTop.setOnClickListener(v -> {
                    if (launchBean.getType() != null && launchBean.getType().equals("1")) {
                        simpleTimer.pause();
                        Intent intent = new Intent(AdvertActivity.this, HtmlActivity.class);
                        intent.putExtra("city_info", launchBean.getUrl());
                        startActivity(intent);
                    }
                });
                tvLaunchSkip.setOnClickListener(v -> simpleTimer.stop());
            } else {
                doStartToMainActivity();
            }
        } else {
            doStartToMainActivity();
        }

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // simpleTimer is null when the advert was skipped at start, so the check keeps onRestart
        // from failing in that case.
        if (simpleTimer != null) {
            simpleTimer.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Starts the location helper, then opens MainActivity and finishes, so Back does not return to
     * the advert.
     */
    private void doStartToMainActivity() {
        AMapUtil.getInstance().start(BaseApplication.getInstance());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
