/*
 * Entry activity for WeChat SDK callbacks; intent handling and responses are passed straight to
 * the Umeng WXCallbackActivity parent. When WeChat asks to show a message from this app, onReq
 * takes the message's messageExt as a product id and opens LaunchActivity with it in the
 * "productId" extra.
 */
package com.mineria.eh.wxapi;

import android.content.Intent;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override           // 处理Intent
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override           // 获取分享之后，第三方应用的回调
    public void onResp(BaseResp resp) {

        super.onResp(resp);
    }

    //接收到第三方请求发起的请求，微信终端请求打开第三方
    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        // Other request types are handled only by the parent.
        if (baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req wxMsgReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = wxMsgReq.message;
            String productId = wxMsg.messageExt;

            // Targets LaunchActivity through the application context but is started from this
            // activity.
            Intent intent = new Intent(BaseApplication.getInstance(), LaunchActivity.class);
            intent.putExtra("productId", productId);
            startActivity(intent);
        }
    }
}
