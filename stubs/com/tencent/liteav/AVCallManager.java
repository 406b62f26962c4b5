/*
 * Stand-in written for this project for the TRTC call module (audio/video calls are a device and
 * media service, not rebuilt here): an invite opens the plain call screen naming the caller, on the
 * room of the sender's invite that still rings for the logged-in account.
 */
package com.tencent.liteav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class AVCallManager {
    public static void processInvite(Context context, String sender, List<String> members, int callType) {
        String[] invite = V2TIMManager.getSignalingManager().ringingFor(sender);
        Intent intent = new Intent(context, TRTCAudioCallActivity.class)
                .putExtra("sender", sender)
                .putExtra("call_type", callType);
        if (invite != null) {
            try {
                intent.putExtra("invite_id", invite[0]).putExtra("room_id", new JSONObject(invite[2]).optInt("room_id"));
            } catch (JSONException e) {
                intent.putExtra("invite_id", invite[0]);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
