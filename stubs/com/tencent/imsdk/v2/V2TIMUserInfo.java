// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;

    public String getUserID() { return userID; }

    public String getNickName() { return nickName; }
}
