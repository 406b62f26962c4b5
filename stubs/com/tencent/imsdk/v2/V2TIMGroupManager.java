// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    /** The members of a group the logged-in account belongs to, with their nicknames. */
    public void getGroupMemberList(String groupID, V2TIMValueCallback<List<V2TIMGroupMemberInfo>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        // Answers all members at once; the SDK's call takes a role filter and paging sequence and
        // answers a result object.
        synchronized (im) {
            Set<String> members = im.groupMembers.get(groupID);
            List<V2TIMGroupMemberInfo> list = new ArrayList<>();
            for (String id : members == null ? new ArrayList<String>() : members) {
                V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
                info.userID = id;
                info.nickName = im.nickNames.get(id);
                list.add(info);
            }
            V2TIMManager.answer(callback, im.loginUser == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : members == null
                    ? V2TIMManager.ERR_GROUP_NOT_FOUND : !members.contains(im.loginUser) ? V2TIMManager.ERR_NOT_GROUP_MEMBER : 0, list);
        }
    }
}
