// IM SDK stand-in written for this project (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
