/*
 * Checks which payment apps are present: the WeChat SDK is asked directly, and Alipay is detected
 * by intent resolution.
 */
package com.mineria.eh.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtil {
    //判断是否安装微信
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        // The app must be registered with the SDK before it is queried.
        wxApi.registerApp("YOUR_WX_APP_ID");
        return wxApi.isWXAppInstalled();
    }
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Non-null only if some installed activity handles this URI scheme.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
