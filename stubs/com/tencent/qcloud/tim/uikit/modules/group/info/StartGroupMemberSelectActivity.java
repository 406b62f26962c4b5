// TUIKit stand-in written for this project (see TUIKit.java).
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the other members of the group in the "groupInfo" extra. A tap answers result code 3 with
 * the member's id (user_id_select) and shown name (user_namecard_select).
 */
public class StartGroupMemberSelectActivity extends Activity {
    public static final int RESULT_MEMBER_SELECTED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        setTitle(groupInfo.getChatName());
        ListView list = new ListView(this);
        setContentView(list);
        V2TIMManager.getGroupManager().getGroupMemberList(groupInfo.getId(), new V2TIMValueCallback<List<V2TIMGroupMemberInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberInfo> members) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (V2TIMGroupMemberInfo member : members) {
                    if (!member.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                        ids.add(member.getUserID());
                        String nick = member.getNickName();
                        names.add(nick == null || nick.isEmpty() ? member.getUserID() : nick);
                    }
                }
                list.setAdapter(new ArrayAdapter<>(StartGroupMemberSelectActivity.this, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    Intent result = new Intent();
                    result.putExtra("user_id_select", ids.get(position));
                    result.putExtra("user_namecard_select", names.get(position));
                    setResult(RESULT_MEMBER_SELECTED, result);
                    finish();
                });
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
                finish();
            }
        });
    }
}
