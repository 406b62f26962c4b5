/*
 * Handles a tapped notification for logged-in users by opening the notice it names, then closes
 * itself. The payload is read from the intent's data URI or, when that is empty, from the
 * "JMessageExtra" extra. Its "n_extras" object is parsed into a JPushBean whose message id becomes
 * the "notice_id" extra. When MainActivity is not on the stack, that extra goes to LaunchActivity
 * instead of NoticeDetailActivity.
 */
package com.mineria.eh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.mineria.eh.activity.loginmodule.LaunchActivity;
import com.mineria.eh.activity.noticemodule.NoticeDetailActivity;
import com.mineria.eh.jpush.JPushBean;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.util.GsonUtil;
import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONObject;

public class JPUSHOpenActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged-out users get no navigation at all; the activity just closes.
        if(!UserUtil.isLogin()){
            finish();
            return;
        }
        try {
            String content = null;
            if (getIntent().getData() != null) {
                content = getIntent().getData().toString();
            }

            if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
                content = getIntent().getExtras().getString("JMessageExtra");
            }
            // A payload that is not valid JSON throws here and is only logged.
            JSONObject extraObject = new JSONObject(content);
            // Without n_extras, nothing is opened.
            if (!extraObject.isNull("n_extras")) {
                JSONObject n_extras = extraObject.getJSONObject("n_extras");
                String contentStr = n_extras.toString();
                JPushBean pushBean = GsonUtil.gsonToBean(contentStr, JPushBean.class);
                Intent i = new Intent(this, NoticeDetailActivity.class);
                if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                    i = new Intent(this, NoticeDetailActivity.class);
                }else {
                    i = new Intent(this, LaunchActivity.class);
                }
                // The id must be numeric, so "57" becomes 57; anything else throws
                // NumberFormatException, which is logged.
                i.putExtra("notice_id", Integer.parseInt(pushBean.getMessage().getId()));
                // CLEAR_TOP closes activities above an existing instance of the target in its task
                // rather than stacking another copy on top.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        } catch (Exception e) {
            Log.e("JPUSHOpenActivity", "Failed to open notification", e);
        }

        finish();
    }
}
