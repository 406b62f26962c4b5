/*
 * Receives WeChat pay results: onCreate and onNewIntent hand the current intent to the IWXAPI,
 * which calls back onResp on this activity. For a pay response the error code is mapped to a
 * WX_PAY_CALLBACK EventType posted on EventBus, then the activity finishes. Responses of other
 * types leave it open.
 */
package com.mineria.eh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mineria.eh.bean.EventType;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private String app_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, app_id);

        registerWeChatCallback();//微信支付回调
    }

    /**
     * 注册微信回调
     */
    private void registerWeChatCallback() {
        api.handleIntent(getIntent(), this);
    }

    /**
     * 微信请求新的Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because registerWeChatCallback reads getIntent(); without it
        // the old intent would be handled again.
        setIntent(intent);
        registerWeChatCallback();
    }


    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 微信支付回调类
     */
    @Override
    public void onResp(BaseResp resp) {
        // Logged for every response, before the type check.
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Log.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    // All three outcomes post WX_PAY_CALLBACK, and subscribers tell them apart by
                    // "success", "fail" or "cancel".
                    EventBus.getDefault().post(new EventType(EventType.WX_PAY_CALLBACK, "success"));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // Only a general error shows a toast, with the code and the SDK's message.
                    Toast.makeText(this, "支付错误" + resp.errCode + "错误原因：" + resp.errStr, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    EventBus.getDefault().post(new EventType(EventType.WX_PAY_CALLBACK, "fail"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    EventBus.getDefault().post(new EventType(EventType.WX_PAY_CALLBACK, "cancel"));
                    break;
                // Any other code posts nothing, but the activity still finishes below.
                default:
                    break;
            }
            // Finishes only for pay responses, since this sits inside the type check.
            finish();
        }

    }

}
