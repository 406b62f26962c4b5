/*
 * Runs the sign-in screen, which supports two flows: phone number plus SMS code, or third-party
 * authorization through UMShareAPI followed by a server login. Two text watchers and a 30-second
 * countdown control when the get-code and login buttons are enabled and how they look. Both flows
 * share the uid field. A third-party login whose server response has status 1 keeps the platform
 * uid, then the phone login sends it as openid. Every successful path goes through getUserInf,
 * then TUIKit.login, then doStartToMainActivity. The platform used last is stored in preferences
 * and drives the hint popup and the agreement bypass.
 */
package com.mineria.eh.activity.loginmodule;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.jpush.JTagAliasOperatorHelper;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.UserBean;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.util.UserUtil;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.EnvironmentConstant;
import com.android.yfc.constant.LogConstant;
import com.android.yfc.eventbus.ClassEvent;
import com.android.yfc.log.UploadLogUtil;
import com.android.yfc.util.GsonUtil;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.Util;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.android.yfc.widget.EditTextDel;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditTextDel etPhone;
    @BindView(R.id.et_yzm)
    EditTextDel etYzm;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.QMUIRoundButton)
    QMUIRoundButton qmuiRoundButton;
    @BindView(R.id.iv_wechat)
    DrawableTextView ivWechat;
    @BindView(R.id.iv_weibo)
    DrawableTextView ivWeibo;
    @BindView(R.id.iv_qq)
    DrawableTextView ivQq;
    @BindView(R.id.ll_there)
    LinearLayout llThere;
    @BindView(R.id.re_login_view)
    View reloginView;
    @BindView(R.id.checked)
    View checked;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.cl_phone)
    ConstraintLayout clPhone;
    @BindView(R.id.cl_yzm)
    ConstraintLayout clYzm;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    /**
     * Platform user id from the last third-party authorization; stays empty for a plain phone
     * login and is reset by the re-login button.
     */
    private String uid = "";
    /**
     * Seconds shown on the get-code label; onTick decrements it and onFinish restores 30, so it
     * must be declared before countDownTimer reads it for the total duration.
     */
    private int countDown = 30;
    /**
     * True from the moment a code is requested until the countdown finishes; blocks repeat
     * requests during that window.
     */
    private boolean isSendMsg;
    private long lastClickBackTime;
    private UMShareAPI mShareAPI;
    /**
     * Runs 30000 ms with 1000 ms ticks; the first tick shows 30, the next 29 and so on. onFinish
     * makes the label blue and active again and clears isSendMsg.
     */
    CountDownTimer countDownTimer = new CountDownTimer(countDown * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText("重新获取(" + countDown + ")");
            countDown--;
        }

        @Override
        public void onFinish() {
            tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.white));
            tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_blue_radius30));
            tvGetCode.setText("重新获取");
            countDown = 30;
            isSendMsg = false;
        }
    };
    /**
     * Platform key ("qq", "weibo", "wechat") read from preferences in onWindowFocusChanged;
     * onViewClicked compares the tapped platform against it.
     */
    private String lastTimeLogin;
    private PopupWindow popup;
    /**
     * Screen pixel size from initView, sent as resolving_power, e.g. "1080*2340".
     */
    private int width;
    private int height;
    /**
     * True while a LoginActivity exists: set in initView, cleared in onDestroy.
     */
    public static boolean loginOpen;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        super.initView();
        loginOpen = true;
        // Starts disabled; afterTextChanged enables it only once both fields have valid lengths.
        qmuiRoundButton.setEnabled(false);
        qmuiRoundButton.setChangeAlphaWhenDisable(true);
        qmuiRoundButton.setChangeAlphaWhenPress(true);

        // Screen metrics are captured once here and reused by both login requests.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        initEdit();


        // 协议
        String string = "我已阅读并同意" + "《青禾隐私条款》" + "和" + "《用户协议》";//点击的内容
        // The span ranges come from indexOf on the assembled string: the 7-character prefix puts
        // the first 8-character title at 7..15, and the second 6-character title at 16..22.
        SpannableString spannableString = new SpannableString(string);//需要操作的文本
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/privacy");
                startActivity(intent);
            }
        }, string.indexOf("《青禾隐私条款》"), string.indexOf("《青禾隐私条款》") + "《青禾隐私条款》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                intent.putExtra("city_info", EnvironmentConstant.mHost + "/index/index/userAgreement");
                startActivity(intent);
            }
        }, string.indexOf("《用户协议》"), string.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        tvPrivacy.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Runs on every focus change, not just once, so popupWindow dismisses the previous popup
     * before showing another.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // The assignment also refreshes lastTimeLogin. Only the three known keys show a hint, and
        // any other stored value shows nothing.
        if (!TextUtils.isEmpty(lastTimeLogin = SharePreferenceUtil.getString(Constant.CHOOSE_THIRD_TYPE, "", false))) {
            switch (lastTimeLogin) {
                case "qq":
                    popupWindow(ivQq);
                    break;
                case "weibo":
                    popupWindow(ivWeibo);
                    break;
                case "wechat":
                    popupWindow(ivWechat);
                    break;
            }
        }
    }


    /**
     * Shows a non-touchable hint just above the given icon and returns it. Only one popup is kept
     * in the popup field, so onDestroy can dismiss it.
     */
    public PopupWindow popupWindow(View view) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        View contentView = View.inflate(this, R.layout.icon_last_time_login, null);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];  //获取自己的坐标
        view.getLocationOnScreen(location);
        // The content is measured before it is shown so its height is known for placing it above
        // the anchor.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();

        popup.setOutsideTouchable(false);
        popup.setTouchable(false);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // 显示在控件上方
        popup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - height - 45);

        return popup;
    }


    /**
     * Focus swaps the field background between a black outline and a grey fill. The same watcher
     * instance is attached to both fields.
     */
    private void initEdit() {
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clPhone.setBackgroundResource(R.drawable.btn_ra30_line_black);
            } else {
                clPhone.setBackgroundResource(R.drawable.btn_bg_gray_radius30);
            }
        });
        etYzm.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clYzm.setBackgroundResource(R.drawable.btn_ra30_line_black);
            } else {
                clYzm.setBackgroundResource(R.drawable.btn_bg_gray_radius30);
            }
        });

        etYzm.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
    }

    /**
     * Shared by both fields. It strips spaces as they are typed and then recomputes the enabled
     * state of both buttons from the current text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, "138 12" becomes "13812". The setText call runs this watcher again, but
            // that second pass has no spaces and does nothing.
            if (s.toString().contains(" ")) {
                String[] strings = s.toString().split(" ");

                StringBuilder stringBuilder = new StringBuilder();

                for (String s1 : strings) {
                    stringBuilder.append(s1);
                }

                // The field is identified by comparing the Editable reference itself, since this
                // single watcher serves both fields.
                EditTextDel changed = s == etPhone.getText() ? etPhone : etYzm;
                changed.setText(stringBuilder.toString());

                // start is the index where the space was typed, so the cursor stays at the point
                // of editing.
                changed.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (TextUtils.isEmpty(etPhone.getText()) || Objects.requireNonNull(etPhone.getText()).length() != 11) {
                tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_gray_radius30));
            } else {
                // While the countdown is running the label shows the remaining seconds, so an
                // 11-digit number does not turn it blue until the label is back to an idle text.
                if (TextUtils.equals(tvGetCode.getText(), "获取验证码") || TextUtils.equals(tvGetCode.getText(), "重新获取")) {
                    tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.white));
                    tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_blue_radius30));
                }
            }

            // Login is allowed only with exactly 11 phone digits and exactly 4 code characters.
            // The card elevation (0 or 4 dp) matches the enabled state.
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etYzm.getText()) || Objects.requireNonNull(etPhone.getText()).length() != 11 || Objects.requireNonNull(etYzm.getText()).length() != 4) {
                qmuiRoundButton.setEnabled(false);
                card.setCardElevation(QMUIDisplayHelper.dp2px(LoginActivity.this, 0));
                qmuiRoundButton.setTextColor(ResourcesUtil.getColor(R.color.white));
                qmuiRoundButton.setBackgroundColor(ResourcesUtil.getColor(R.color.btn_bg_gray));
            } else {
                qmuiRoundButton.setEnabled(true);
                card.setCardElevation(QMUIDisplayHelper.dp2px(LoginActivity.this, 4));
                qmuiRoundButton.setTextColor(ResourcesUtil.getColor(R.color.white));
                qmuiRoundButton.setBackgroundColor(ResourcesUtil.getColor(R.color.btn_bg_blue));
            }
        }
    };

    @OnClick({R.id.linearLayout, R.id.tv_get_code, R.id.QMUIRoundButton, R.id.iv_qq, R.id.iv_weibo, R.id.iv_wechat, R.id.re_login_button, R.id.cl_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                // The agreement checkbox can be skipped only for the platform that was used last
                // time.
                if (lastTimeLogin.equals("qq") || checked.isSelected()) {
                    mShareAPI = UMShareAPI.get(this);
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    showToast("请先勾选同意《青禾隐私协议》");
                }
                break;
            case R.id.iv_weibo:
                if (lastTimeLogin.equals("weibo") || checked.isSelected()) {
                    mShareAPI = UMShareAPI.get(this);
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                } else {
                    showToast("请先勾选同意《青禾隐私协议》");
                }

                break;
            case R.id.iv_wechat:
                if (lastTimeLogin.equals("wechat") || checked.isSelected()) {
                    mShareAPI = UMShareAPI.get(this);
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    showToast("请先勾选同意《青禾隐私协议》");
                }
                break;
            // Checks run in order: empty phone, phone format, empty code, agreement. Only the
            // first failure shows a toast.
            case R.id.QMUIRoundButton:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showToast("手机号不能为空");
                } else if (!isChinaPhoneLegal(Objects.requireNonNull(etPhone.getText()).toString())) {
                    showToast("手机号格式不对");
                } else if (TextUtils.isEmpty(etYzm.getText())) {
                    showToast("验证码不能为空");
                } else if (!checked.isSelected()) {
                    showToast("请先勾选同意《青禾隐私协议》");
                } else {
                    login();
                }
                break;
            case R.id.tv_get_code:
                // Focus moves to the code field before any check, so it happens even when the
                // request is refused.
                etYzm.requestFocus();
                if (!isSendMsg) {
                    if (TextUtils.isEmpty(etPhone.getText())) {
                        // An empty number is ignored without any message.
                        return;
                    }
                    if (!isChinaPhoneLegal(Objects.requireNonNull(etPhone.getText()).toString())) {
                        showToast("手机号格式不对");
                    } else {
                        isSendMsg = true;
                        // The countdown and the grey style start before the request is sent,
                        // whatever the server later answers.
                        countDownTimer.start();
                        tvGetCode.setTextColor(ResourcesUtil.getColor(R.color.text_gray));
                        tvGetCode.setBackground(ResourcesUtil.getDrawable(R.drawable.btn_bg_gray_radius30));
                        getVerificationCode();
                    }
                } else {
                    showToast("短信已发送，请稍后再试");
                }
                break;
            case R.id.re_login_button:
                // Clears the stored platform uid and swaps the bind-phone view back to the
                // third-party icon row.
                uid = "";
                reloginView.setVisibility(View.GONE);
                llThere.setVisibility(View.VISIBLE);
                break;
            case R.id.linearLayout:
                // The agreement state is kept only as the selected flag of the checked view,
                // toggled by tapping its row.
                checked.setSelected(!checked.isSelected());
                break;
            case R.id.cl_bg:
                QMUIKeyboardHelper.hideKeyboard(etPhone);
                QMUIKeyboardHelper.hideKeyboard(etYzm);
                break;
        }
    }

    /**
     * Returns false for null or for any length other than 11. Otherwise the number must be 1, then
     * 3 to 9, then nine digits: "13812345678" passes and "12812345678" fails.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str == null) {
            return false;
        }
        if (str.length() != 11) {
            return false;
        }
        Pattern p = Pattern.compile("[1][3456789]\\d{9}");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Receives the UMShareAPI authorization results for all three platform buttons.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.e("第三方登录" + platform + "onStart-------");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("第三方登录" + platform + "onComplete-------" + GsonUtil.gsonToString(data));
            // Each platform maps to the same key that is stored in preferences after a successful
            // server login.
            String name = "", avatar = "", type = "";

            switch (platform) {
                case WEIXIN:
                    type = "wechat";
                    if (data != null) {
                        uid = data.get("uid");
                        name = data.get("name");
                        avatar = data.get("iconurl");
                    }
                    break;
                case QQ:
                    type = "qq";
                    if (data != null) {
                        uid = data.get("uid");
                        name = data.get("name");
                        avatar = data.get("iconurl");
                    }
                    break;
                case SINA:
                    type = "weibo";
                    if (data != null) {
                        uid = data.get("uid");
                        name = data.get("name");
                        avatar = data.get("iconurl");
                    }
                    break;
            }
            // A platform other than the three handled here leaves type empty and stops the flow.
            if (TextUtils.isEmpty(type)) {
                return;
            }

            loginByThird(type, name, avatar);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.e("第三方登录" + platform + "onError-------" + GsonUtil.gsonToString(t));
            switch (platform) {
                case WEIXIN:
                    showToast("微信登陆失败");
                    break;
                case QQ:
                    showToast("qq登陆失败");
                    break;
                case SINA:
                    showToast("微博登陆失败");
                    break;
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.e("第三方登录" + platform + "onCancel-------取消");
            switch (platform) {
                case WEIXIN:
                    showToast("微信登陆取消");
                    break;
                case QQ:
                    showToast("qq登陆取消");
                    break;
                case SINA:
                    showToast("微博登陆取消");
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so that the authorization started by
        // getPlatformInfo can report back to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the platform identity and device details to the server. Status 1 means the account
     * still needs a phone number: the stored platform is cleared, uid is kept, and the bind view
     * is shown so the phone login can link them.
     */
    private void loginByThird(String type, String name, String imageUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", type);
        params.put("uid", uid);
        params.put("name", name);
        params.put("iconurl", imageUrl);
        params.put("models", Build.MODEL);
        params.put("resolving_power", width + "*" + height);
        params.put("equipment_type", "android");
        params.put("equipment", BaseApplication.getRegistrationID());
        BaseBusiness.loginThird(this, params, new EhConsumer<UserBean>(this) {
            @Override
            public void onSuccess(Result<UserBean> result, UserBean userBean, String msg) {
                super.onSuccess(result, userBean, msg);
                if (userBean.status == 1) {
                    SharePreferenceUtil.setValue(Constant.CHOOSE_THIRD_TYPE, "", false);
                    showToast("请绑定手机号");
                    reloginView.setVisibility(View.VISIBLE);
                    llThere.setVisibility(View.INVISIBLE);
                } else {
                    // The platform is stored only on a full login, so the next visit shows the
                    // hint and skips the agreement for it.
                    SharePreferenceUtil.setValue(Constant.CHOOSE_THIRD_TYPE, type, false);
                    UserUtil.setUserBean(userBean);
                    getUserInf();
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean error, int code, String msg) {
                super.onFailed(error, code, msg);
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * Requests an SMS code with the event "mobilelogin". Both success and failure show the server
     * message.
     */
    private void getVerificationCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", Objects.requireNonNull(etPhone.getText()).toString());
        params.put("event", "mobilelogin");
        BaseBusiness.getCode(this, params, new EhConsumer<Object>(this, false) {
            @Override
            public void onSuccess(Result<Object> result, Object response, String msg) {
                super.onSuccess(result, response, msg);
                showToast(msg);
            }

            @Override
            public void onFailed(BaseResponseFailedBean error, int code, String msg) {
                super.onFailed(error, code, msg);
                showToast(msg);
            }
        });
    }

    /**
     * The button is disabled here to block duplicate submits. It is enabled again only on failure
     * or on an empty response, because on success the screen moves on.
     */
    private void login() {
        qmuiRoundButton.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        // An empty string for a plain phone login, or the platform uid kept from a loginByThird
        // status-1 reply.
        params.put("openid", uid);
        params.put("mobile", Objects.requireNonNull(etPhone.getText()).toString());
        params.put("captcha", Objects.requireNonNull(etYzm.getText()).toString());
        params.put("models", Build.MODEL);
        params.put("resolving_power", width + "*" + height);
        params.put("equipment_type", "android");
        params.put("equipment", BaseApplication.getRegistrationID());

        BaseBusiness.login(this, params, new EhConsumer<UserBean>(this) {
            @Override
            public void onSuccess(Result<UserBean> result, UserBean response, String msg) {
                super.onSuccess(result, response, msg);
                if (response != null) {
                    UserUtil.setUserBean(response);
                    getUserInf();
                } else {
                    ToastUtils.showLong("获取用户信息失败,请您稍后再试.");
                    qmuiRoundButton.setEnabled(true);
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean error, int code, String msg) {
                super.onFailed(error, code, msg);
                qmuiRoundButton.setEnabled(true);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Needs the token saved by UserUtil.setUserBean just before this call. A "hidden" status stops
     * the login with a toast, and any other status stores the info and signs in to TUIKit.
     */
    private void getUserInf() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getToken());
        BaseBusiness.userInfo(this, params, new EhConsumer<UserBean.UserInfo>(this) {
            @Override
            public void onSuccess(Result<UserBean.UserInfo> result, UserBean.UserInfo response, String msg) {
                super.onSuccess(result, response, msg);
                if (response != null) {
                    if (response.status.equals("hidden")) {
                        ToastUtils.showShort("账号已禁用");
                    } else {
                        UserUtil.setUserInfo(response);
                        TUIKit.login(UserUtil.getId(), UserUtil.getUserSig(), new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // The nickname is set only after TUIKit login succeeds, just
                                // before navigating.
                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(response.nickname);
                                doStartToMainActivity();
                            }

                            @Override
                            public void onError(String module, int code, String desc) {
                                // If the TUIKit login fails, the app exits instead of opening the
                                // main screen.
                                BaseApplication.exitApp(false);
                            }
                        });

                    }
                } else {
                    ToastUtils.showLong("获取用户信息失败,请您稍后再试.");
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean error, int code, String msg) {
                super.onFailed(error, code, msg);
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Resumes the push tag helper and posts a finish-all event before MainActivity is started. It
     * then starts location tracking, opens the main screen and closes this one.
     */
    private void doStartToMainActivity() {
        JTagAliasOperatorHelper.getInstance().resume();
        EventBus.getDefault().post(new ClassEvent(null, ClassEvent.TYPE_FINISH_ALL));
        AMapUtil.getInstance().start(BaseApplication.getInstance());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        loginOpen = false;

        // Cancelling stops onTick from writing to the label after the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The popup belongs to this window, so it is dismissed together with the activity.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

    }

    /**
     * Back closes only this screen and does not exit the app.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出
     */
    public void doExit() {
        UploadLogUtil.addLog(LogConstant.Type.TYPE_OPERATE, "用户点击手机返回按钮", this);

        // A second press within 2000 ms exits. For example, a press at t+1500 exits, while one at
        // t+2500 shows the prompt again and restarts the window.
        if (Util.getNowTime() - lastClickBackTime > 2000) {
            Snackbar.make(getWindow().getDecorView(), "再按一次退出程序", Snackbar.LENGTH_SHORT).show();
            lastClickBackTime = Util.getNowTime();
        } else {
            BaseApplication.exitApp(false);
        }
    }

    @Override
    public int setTopBarColor() {
        // Colour resource for the top bar.
        return R.color.btn_bg_blue;
    }

}
