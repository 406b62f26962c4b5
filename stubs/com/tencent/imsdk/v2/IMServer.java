/*
 * Stand-in for the IM service's server-side API, written for this project (see V2TIMManager): what
 * the app's backend replacement does to the in-memory IM in this process. It imports accounts with
 * the signature it issued, creates an order's group, and posts into conversations as any account
 * (e.g. an order group's welcome). Methods answer 0 or an IM error code.
 */
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public final class IMServer {
    private static final V2TIMManager im = V2TIMManager.getInstance();

    private IMServer() {
    }

    /** Names an account; from now on its login needs this signature. */
    public static void importAccount(String userID, String nickname, String userSig) {
        synchronized (im) {
            im.nickNames.put(userID, nickname);
            im.userSigs.put(userID, userSig);
        }
    }

    /** Creates a group; each member gets its (empty) conversation. */
    public static int createGroup(String groupID, String name, String... members) {
        synchronized (im) {
            if (groupID == null || groupID.isEmpty() || im.groupMembers.containsKey(groupID)) {
                return groupID == null || groupID.isEmpty() ? V2TIMManager.ERR_INVALID_PARAMETERS : V2TIMManager.ERR_GROUP_ID_IN_USE;
            }
            im.groupMembers.put(groupID, new LinkedHashSet<>());
            im.groupNames.put(groupID, name);
            for (String member : members) {
                addGroupMember(groupID, member);
            }
            return 0;
        }
    }

    public static int addGroupMember(String groupID, String userID) {
        synchronized (im) {
            Set<String> members = im.groupMembers.get(groupID);
            if (members == null) {
                return V2TIMManager.ERR_GROUP_NOT_FOUND;
            }
            members.add(userID);
            im.open(userID, true, groupID);
            return 0;
        }
    }

    /** Sends text as the account from, to a user (userID) or into a group (groupID). */
    public static int sendText(String from, String userID, String groupID, String text) {
        return V2TIMMessageManager.send(from, userID, groupID, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** Sends a custom message (the app's JSON, with its businessID) as sendText does. */
    public static int sendCustom(String from, String userID, String groupID, String data) {
        return V2TIMMessageManager.send(from, userID, groupID,
                V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** The offline push ext ({"entity": ...}) of the newest call invite still ringing for the user, or null. */
    public static String pendingCall(String userID) {
        String[] invite = V2TIMSignalingManager.INSTANCE.ringing(userID, null);
        return invite == null ? null : invite[3];
    }

    /** Forgets every account, group and message (between tests in one process). */
    public static void reset() {
        synchronized (im) {
            im.conversations.clear();
            im.groupMembers.clear();
            im.groupNames.clear();
            im.nickNames.clear();
            im.userSigs.clear();
            im.loginUser = null;
        }
    }
}
