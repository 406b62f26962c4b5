/*
 * Stand-in written for this project for the TRTC call screen: shows who calls and a hang-up
 * button; no audio is carried (a device and media service). Calling (extra "invitee"): rings the
 * user through the IM's signalling, with the offline push a missed call leaves ({"entity": sender,
 * chatType, sendTime, content {room_id, call_type, invited_list, timeout}}). Answering (extras
 * "invite_id", "room_id"): hanging up rejects that invite. mCurRoomID holds the open call's room
 * (0 = none).
 */
package com.tencent.liteav.trtcaudiocalldemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

public class TRTCAudioCallActivity extends Activity {
    /** Seconds an invite rings. */
    private static final int TIMEOUT = 30;
    public static int mCurRoomID;
    private String inviteId;
    private boolean caller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String invitee = getIntent().getStringExtra("invitee");
        int callType = getIntent().getIntExtra("call_type", 1);
        caller = invitee != null;
        mCurRoomID = caller ? 1 + new Random().nextInt(Integer.MAX_VALUE - 1) : getIntent().getIntExtra("room_id", 0);
        inviteId = caller ? ring(invitee, callType) : getIntent().getStringExtra("invite_id");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView peer = new TextView(this);
        peer.setText(getIntent().getStringExtra("sender") + (callType == 2 ? " 视频通话" : " 语音通话"));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        root.addView(peer);
        root.addView(hangUp);
        setContentView(root);
    }

    private String ring(String invitee, int callType) {
        try {
            JSONObject content = new JSONObject().put("room_id", mCurRoomID).put("call_type", callType)
                    .put("invited_list", new JSONArray().put(invitee)).put("timeout", TIMEOUT);
            JSONObject entity = new JSONObject().put("sender", V2TIMManager.getInstance().getLoginUser()).put("chatType", 1)
                    .put("sendTime", System.currentTimeMillis() / 1000).put("content", content);
            return V2TIMManager.getSignalingManager().invite(invitee, content.toString(), new JSONObject().put("entity", entity).toString(), TIMEOUT, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (inviteId != null) {
            if (caller) {
                V2TIMManager.getSignalingManager().cancel(inviteId, null, null);
            } else {
                V2TIMManager.getSignalingManager().reject(inviteId, null, null);
            }
        }
        mCurRoomID = 0;
        super.onDestroy();
    }
}
