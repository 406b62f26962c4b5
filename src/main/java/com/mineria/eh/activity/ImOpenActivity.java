/*
 * Opens the conversation or call that an IM push notification refers to, then closes itself.
 * onCreate looks for an "entity" JSON object in three places in turn: inside the "ext" extra, as
 * the "entity" extra, and inside the "ext" value of a MiPush message. The first one found wins.
 * openIM then sends a logged-out user to the launch screen, hands a call invitation to
 * AVCallManager, or opens ChatActivity with a ChatInfo built from the entity. Whenever
 * MainActivity is not on the stack, it opens LaunchActivity instead.
 */
package com.mineria.eh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.mineria.eh.BaseApplication;
import com.mineria.eh.activity.chatmodule.ChatActivity;
import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.mineria.eh.util.UserUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.AVCallManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImOpenActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle extras = getIntent().getExtras();
            // An intent without extras throws here; the catch logs it and the activity still
            // finishes.
            String ext = extras.getString("ext");
            JSONObject entityObject = null;
            JSONObject extObject;
            if (ext != null) {
                extObject = new JSONObject(ext);
                entityObject = extObject.optJSONObject("entity");
            }

            if (entityObject == null) {
                String entity = extras.getString("entity");
                if (entity != null) {
                    entityObject = new JSONObject(entity);
                }
            }

            if (entityObject == null) {
                MiPushMessage message = (MiPushMessage) extras.getSerializable("key_message");
                if (message != null) {
                    String json1 = message.getExtra().get("ext");
                    JSONObject serviceObject = new JSONObject(json1);
                    entityObject = serviceObject.getJSONObject("entity");
                }
            }

            // entityObject can still be null here; for a logged-in user, openIM then fails on its
            // first read and only logs.
            openIM(this, entityObject);
        } catch (Exception e) {
            Log.e("ImOpenActivity", "Unable to read push extras", e);
        }

        // Runs on every path, so this activity never stays on screen.
        finish();
    }

    /**
     * Public and static, so it can be called with any entity of this shape: sender and chatType
     * are required, nickname and content are optional.
     */
    public static final void openIM(Context context, JSONObject entityObject) {
        if (!UserUtil.isLogin()) {
            if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                Intent i = new Intent(context, LaunchActivity.class);
                context.startActivity(i);
            }

            ActivityUtils.finishActivity(ImOpenActivity.class);
            return;
        }

        try {
            String senderName = null;
            // isNull is true for both a missing key and a JSON null, leaving senderName null.
            if (!entityObject.isNull("nickname")) {
                senderName = entityObject.getString("nickname");
            }

            String sender = entityObject.getString("sender");
            int chatType = entityObject.getInt("chatType");

            // A content string that is missing, not JSON, or lacks room_id falls through to
            // opening the chat. So does an invitation missing invited_list or call_type, because
            // the inner catch swallows the error.
            try {
                String content = entityObject.getString("content");
                JSONObject contentObject = new JSONObject(content);
                if (!contentObject.isNull("room_id")) {
                    contentObject.getString("room_id");

                    List<String> members = new ArrayList<>();
                    JSONArray invitedJsonArray = contentObject.getJSONArray("invited_list");
                    for (int i = 0; i < invitedJsonArray.length(); i++) {
                        members.add(invitedJsonArray.getString(i));
                    }
                    int callType = contentObject.getInt("call_type");
                    // Calls are handed to AVCallManager only while MainActivity is in the stack;
                    // otherwise the app starts from its launch screen and the invitation is not
                    // passed on.
                    if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                        AVCallManager.processInvite(context, sender, members, callType);
                    }else {
                        Intent i = new Intent(context, LaunchActivity.class);
                        context.startActivity(i);
                    }

                    ActivityUtils.finishActivity(ImOpenActivity.class);
                    return;
                }
            } catch (Exception e) {
                // 不处理
            }

            Intent i = null;
            if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                i = new Intent(BaseApplication.getInstance(), ChatActivity.class);
            }else {
                i = new Intent(context, LaunchActivity.class);
            }
            ChatInfo info = new ChatInfo();
            // Only the group type maps to a group chat; any other chatType value, including
            // unknown ones, opens a one-to-one chat.
            info.setType(chatType != V2TIMConversation.V2TIM_GROUP ? V2TIMConversation.V2TIM_C2C : V2TIMConversation.V2TIM_GROUP);
            info.setId(sender);
            info.setChatName(senderName);
            i.putExtra("chatInfo", info);
            // The same ChatInfo goes under two keys, so the receiving screen finds it under
            // whichever key it reads.
            i.putExtra("CHAT_INFO_2", info);
            context.startActivity(i);

        } catch (Exception e) {
            Log.e("ImOpenActivity", "Unable to open chat", e);
        }
    }
}
