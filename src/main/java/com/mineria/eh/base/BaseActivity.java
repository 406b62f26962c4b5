/*
 * Common base for the app's screens. On resume it records itself in BaseApplication.activity and
 * pins the font scale at 1.0. Unless queryThStatus is overridden to return false, it then asks
 * BaseBusiness.queryTh for a pending offline message and hands a still-valid one to
 * OfflineMessageDispatcher. The status bar and toolbar both take their colour from setTopBarColor,
 * applied in the parent's beforeAddContent and afterAddContent hooks. One QMUITipDialog field
 * holds the loading dialog: setDialog replaces it, and showDialog and dismissDialog act on
 * whatever it currently holds.
 */
package com.mineria.eh.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.R;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.thirdpush.OfflineMessageDispatcher;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.DialogUtils;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.util.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends com.android.yfc.base.BaseActivity {
  private Vibrator       mVibrator;
  protected QMUITipDialog qmuiTipDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  /**
   * Restarts this screen with its own intent. The zero transitions around finish and the
   * no-animation flag suppress both the exit and enter animations.
   */
  public void reload() {
    Intent intent = getIntent();
    overridePendingTransition(0, 0);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    finish();
    overridePendingTransition(0, 0);
    startActivity(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set on each resume, so it points at the most recently resumed screen.
    BaseApplication.activity = this;

    Resources res = getResources();
    Configuration config = res.getConfiguration();
    // Keeps the system font-size setting from resizing text; getResources below enforces the same
    // on every access.
    config.fontScale = 1.0f;
    res.updateConfiguration(config, res.getDisplayMetrics());

    if (queryThStatus()) {
      queryTh();
    }
  }
  
  

  private void queryTh() {
    Map<String,Object> map = new HashMap<>();
    map.put("token", UserUtil.getToken());
    BaseBusiness.queryTh(this, map, new EhConsumer<OfflineMessageContainerBean>(this,false) {
      @Override
      public void onSuccess(Result<OfflineMessageContainerBean> response, OfflineMessageContainerBean data,
                            String code) {
        super.onSuccess(response, data, code);
        try {
          // The content is read as a Gson LinkedTreeMap whose numbers arrive as doubles.
          LinkedTreeMap map = (LinkedTreeMap) data.entity.content;
          double timeout = (double)map.get("timeout");
          // Going through the string form turns a value such as 123.0 into 123.
          int roomId = new Double(map.get("room_id") + "").intValue();
          double sendTime = data.entity.sendTime;
          // sendTime is in seconds, so the expiry in milliseconds is (sendTime + timeout) * 1000.
          // For example, 1000 and 60 give 1,060,000.
          double overTime = (sendTime+timeout)*1000;
            if (overTime>System.currentTimeMillis()){
              // A message for the room the call screen already holds is not redirected again.
              if (roomId != TRTCAudioCallActivity.mCurRoomID){
                OfflineMessageDispatcher.redirect(BaseActivity.this, data.entity);
              }
            }
          } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailed(BaseResponseFailedBean error, int status, String errString) {
        super.onFailed(error, status, errString);
      }
    });
  }




  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    // Any scale other than 1.0 makes the whole configuration reset to defaults, not only the font
    // scale, before the resources are returned.
    if (res.getConfiguration().fontScale != 1.0f) {
      Configuration config = new Configuration();
      //还原default
      config.setToDefaults();
      res.updateConfiguration(config, res.getDisplayMetrics());
    }
    return res;
  }

  @Override
  public void beforeAddContent() {
    super.beforeAddContent();

    //修改状态栏
    setStatusBar();
  }

  @Override
  public void afterAddContent() {
    super.afterAddContent();

    //设置顶部栏背景色
    setToolBar();
  }


  public void changeToolBarColor(int color) {
    // Below API 23 (M) the status bar colour is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StatusBarUtil.setColor(this, ResourcesUtil.getColor(color), 0);
      StatusBarUtil.setLightModeNoFullscreen(this);
    }
  }

  /*************************************修改沉浸式实现*****************************************/
  public void setToolBar() {
    // The toolbar belongs to the parent class and is null-checked because needHeader returns false
    // here.
    if (toolbar != null) {
      toolbar.setBackgroundResource(setTopBarColor());
    }
  }

  public void setStatusBar() {
    // Uses setTopBarColor so the status bar matches the toolbar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StatusBarUtil.setColor(this, ResourcesUtil.getColor(setTopBarColor()), 0);
      StatusBarUtil.setLightModeNoFullscreen(this);
    }
  }

  /**
   * 初始化加载提示dialog
   */
  public BaseActivity setDialog(boolean cancelable) {
    // The old dialog is dismissed before the field is replaced. Returning this lets callers chain
    // showDialog.
    if (qmuiTipDialog != null){
      qmuiTipDialog.dismiss();
    }
    qmuiTipDialog = DialogUtils.create(this, cancelable);
    return this;
  }

  public BaseActivity setDialog(boolean cancelable, String text) {
    if (qmuiTipDialog != null){
      qmuiTipDialog.dismiss();
    }
    qmuiTipDialog = DialogUtils.create(this, cancelable, text);
    return this;
  }

  /**
   * 显示dialog
   */
  public void showDialog() {
    // Does nothing until setDialog has run, and never shows an already visible dialog twice.
    if (qmuiTipDialog != null) {
      if (!qmuiTipDialog.isShowing()) {
        qmuiTipDialog.show();
      }
    }
  }

  /**
   * dismiss dialog
   */
  public void dismissDialog() {
    if (qmuiTipDialog != null) {
      qmuiTipDialog.dismiss();
    }
  }

  /**
   * toast 控件
   */
  @Override
  public void showToast(String toast) {
    ToastUtils.showLong(toast);
  }

  @Override
  public String getPageNameCN() {
    return getClass().getName();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void searchOrRefresh(EventType eventType) {
      eventType.getType();
  }


  //region 以下为可配置项，用以处理导航栏与背景色()
  @Override
  public boolean needHeader() {
    return false;
  }

  /**
   * Subclasses return false to skip the offline-message query on resume.
   */
  public boolean queryThStatus() {
    return true;
  }
  /**
   * Colour resource shared by the status bar and the toolbar; overriding it recolours both.
   */
  public int setTopBarColor(){
    return R.color.white_bg;
  }
  //endregion
}
