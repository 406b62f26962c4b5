/*
 * Stand-in written for this project for the TRTC call screen: shows who calls and a hang-up
 * button; no audio is carried. mCurRoomID holds the room of the open call (0 = none), taken from
 * the int extra "room_id".
 */
package com.tencent.liteav.trtcaudiocalldemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TRTCAudioCallActivity extends Activity {
    public static int mCurRoomID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurRoomID = getIntent().getIntExtra("room_id", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView peer = new TextView(this);
        peer.setText(getIntent().getStringExtra("sender") + (getIntent().getIntExtra("call_type", 1) == 2 ? " 视频通话" : " 语音通话"));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        root.addView(peer);
        root.addView(hangUp);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        mCurRoomID = 0;
        super.onDestroy();
    }
}
