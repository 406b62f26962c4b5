/*
 * Stand-in written for this project for the TRTC call module (audio/video calls are a device and
 * media service, not rebuilt here): an invite opens the plain call screen naming the caller.
 */
package com.tencent.liteav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;

import java.util.List;

public class AVCallManager {
    public static void processInvite(Context context, String sender, List<String> members, int callType) {
        Intent intent = new Intent(context, TRTCAudioCallActivity.class)
                .putExtra("sender", sender)
                .putExtra("call_type", callType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
