/*
 * Runs the splash screen and decides where the app goes next. initView shows the logo and version,
 * then shows the reading dialog if UserUtil reports it unread. Permissions are checked after that,
 * and once they are granted changePage waits two seconds and calls doStartToMainActivity. That
 * method logs a signed-in user into TUIKit and routes by what the launch intent carries: a
 * deep-link id, a notice id, a product id or chat extras. When none is present it falls back to
 * startup and guide, and guide asks the server for an advert and opens AdvertActivity or
 * MainActivity.
 */
package com.mineria.eh.activity.loginmodule;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.LaunchBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.ReadDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.AreaUtil;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.StatusBarUtil;
import com.android.yfc.util.Util;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动类
 */
public class LaunchActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_launch_skip)
    TextView tvLaunchSkip;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Holds the two-second delay from changePage; disposing it in onDestroy stops a navigation
     * firing after this screen is gone.
     */
    private Disposable disposable;

    public static final String reqestionLactionTime = "reqestionLactionTime";

    @Override
    public boolean queryThStatus() {
        return false;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_start_page);
    }

    @Override
    public void initView() {

        super.initView();
        // The launch logo loads as an animated GIF, caching only the decoded resource on disk.
        Glide.with(this).asGif().load(R.drawable.icon_launch_logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
        tvVersion.setText("当前版本：" + Util.getVersionName(this));
        // AreaUtil starts before the dialog or permission checks, so it runs on every launch.
        AreaUtil.getInstance().start();
        // Permissions are checked only after the dialog is dismissed, by any means, so the request
        // never overlaps it.
        if (!UserUtil.getRead()) {
            ReadDialog dialog = new ReadDialog(this);
            dialog.setOnDismissListener(dialogInterface -> checkPermission());
            dialog.show();
        } else {
            checkPermission();
        }
    }

    @Override
    protected void onDestroy() {
        Util.dispose(disposable);
        super.onDestroy();
    }

    private void checkPermission() {
        // Both permissions must be held. EasyPermissions reports the outcome of request code 10001
        // back through the callbacks below.
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_TASKS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            changePage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "获取权限", 10001, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        changePage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast; nothing navigates, so the splash screen stays open.
        ToastUtil.toastLongMessage("未打开手机权限，禁止实用");
    }

    private void changePage() {
        // initTM runs once permissions are held and before the delay starts.
        BaseApplication.getInstance().initTM();
        // Disposing any earlier timer first means repeated grants still yield one navigation.
        Util.dispose(disposable);
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> doStartToMainActivity());
    }

    private void doStartToMainActivity() {
        // Location starts before any routing, whatever branch follows.
        AMapUtil.startLocation(BaseApplication.getInstance(), null);
        AMapUtil.getInstance().start(BaseApplication.getInstance());
        String  productId = getIntent().getStringExtra("productId");
        // -111 marks a missing notice_id, since getIntExtra needs a default.
        int notice = getIntent().getIntExtra("notice_id",-111);
        if (UserUtil.isLogin()) {
            // TUIKit login uses the stored user id and signature, and every routing decision for a
            // signed-in user waits for its callback.
            TUIKit.login(UserUtil.getId(), UserUtil.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.e("==``", "登陆成功");
                    // Routing order after login: a deep-link id query parameter wins, then a
                    // notice id, then a productId extra. Each of these finishes all activities and
                    // opens MainActivity with that value, and startup runs only when none is
                    // present.
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String id = uri.getQueryParameter("id");
                        if(id != null && !id.isEmpty()) {
                            ActivityUtils.finishAllActivities();
                            AMapUtil.getInstance().start(BaseApplication.getInstance());
                            Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                            intent.putExtra("product_info_id_str", id);
                            startActivity(intent);
                            return;
                        }
                    }
                    if(notice!=-111){
                            ActivityUtils.finishAllActivities();
                            AMapUtil.getInstance().start(BaseApplication.getInstance());
                            Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                            intent.putExtra("notice_id", notice);
                            startActivity(intent);
                            return;
                    }
                    if(!TextUtils.isEmpty(productId)){
                            ActivityUtils.finishAllActivities();
                            AMapUtil.getInstance().start(BaseApplication.getInstance());
                            Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                            intent.putExtra("product_info_id_str", productId);
                            startActivity(intent);
                    }else {
                        startup();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("==``", "登陆失败");
                    // A failed chat login exits the app with a toast showing the error code rather
                    // than continuing without it.
                    BaseApplication.exitApp(false);
                    ToastUtils.showShort("登录失败" + errCode + "，请稍后重试");
                }
            });
        } else {
            // Without a signed-in user only a productId is honoured directly. Otherwise guide
            // decides, and it also checks the deep-link id.
            if(TextUtils.isEmpty(productId)) {
                guide();
            } else {
                ActivityUtils.finishAllActivities();
                AMapUtil.getInstance().start(BaseApplication.getInstance());
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                intent.putExtra("product_info_id_str", productId);
                startActivity(intent);
            }
        }
    }

    /**
     * Chat extras come first. A group id forwards the group name and id, otherwise a serialized
     * ChatInfo is forwarded, and in both cases this activity finishes.
     */
    private void startup() {
        Intent intent = getIntent();
        String groupName = intent.getStringExtra("chat_nick_name");
        String groupId = intent.getStringExtra("chat_group_id");
        ChatInfo chat = (ChatInfo) intent.getSerializableExtra("CHAT_INFO_2");
        Intent mainIntent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (groupId != null) {
            mainIntent.putExtra("chat_nick_name", groupName);
            mainIntent.putExtra("chat_group_id", groupId);
            startActivity(mainIntent);
            finish();
        } else if (chat != null) {
            mainIntent.putExtra("CHAT_INFO_2", chat);
            startActivity(mainIntent);
            finish();
        } else {
            // With no chat target, BaseBusiness.startUp is called with a consumer that overrides
            // nothing, then guide runs straight after.
            BaseBusiness.startUp(this, new EhConsumer<Object>(this) {

            });
            guide();
        }
    }

    private void guide() {

        // A deep-link id skips the advert request entirely.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            if(id != null && !id.isEmpty()) {
                ActivityUtils.finishAllActivities();
                AMapUtil.getInstance().start(BaseApplication.getInstance());
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                intent.putExtra("product_info_id_str", id);
                startActivity(intent);
                return;
            }
        }
        // The guide request is sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        BaseBusiness.guide(this, map, new EhConsumer<LaunchBean>(this) {

            @Override
            public void onSuccess(Result<LaunchBean> beanResult, LaunchBean bean, String msg) {
                super.onSuccess(beanResult, bean, msg);
                // Only a non-null bean with status "normal" shows the advert, passed as the "ad"
                // extra that AdvertActivity reads. This activity finishes on either branch.
                if (bean != null && bean.getStatus().equals("normal")) {
                    Intent intent = new Intent(LaunchActivity.this, AdvertActivity.class);
                    intent.putExtra("ad", bean);
                    startActivity(intent);
                } else {
                    AMapUtil.getInstance().start(BaseApplication.getInstance());
                    startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                }
                LaunchActivity.this.finish();
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int code, String msg) {
                super.onFailed(baseResponseFailedBean, code, msg);
                // On failure MainActivity opens and this activity finishes.
                AMapUtil.getInstance().start(BaseApplication.getInstance());
                startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                LaunchActivity.this.finish();
            }
        });
    }
}
