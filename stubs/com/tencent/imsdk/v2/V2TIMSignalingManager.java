// IM SDK stand-in written for this project (see V2TIMManager): call signalling. An invite from the
// logged-in account rings for its invitee until the inviter cancels it, the invitee rejects it, or
// its timeout passes; while it rings, the invitee's offline push (the caller's ext) is held for it.
package com.tencent.imsdk.v2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class V2TIMSignalingManager {
    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();
    /** inviteID -> {inviter, invitee, data, offline push ext, expiry in ms}. */
    private final Map<String, Object[]> invites = new LinkedHashMap<>();
    private int seq;

    /** Invites the user; answers the invite's id, or null (with the error) when nobody is logged in. */
    public String invite(String invitee, String data, String offlinePushExt, int timeoutSeconds, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        synchronized (im) {
            String from = im.getLoginUser();
            String id = from == null || invitee == null || invitee.isEmpty() ? null : "invite_" + (++seq);
            if (id != null) {
                invites.put(id, new Object[]{from, invitee, data, offlinePushExt, System.currentTimeMillis() + timeoutSeconds * 1000L});
            }
            V2TIMManager.answer(callback, from == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : id == null ? V2TIMManager.ERR_INVALID_PARAMETERS : 0, null);
            return id;
        }
    }

    /** The inviter hangs up before an answer. */
    public void cancel(String inviteID, String data, V2TIMCallback callback) { end(inviteID, 0, callback); }

    /** The invitee declines (or hangs up). */
    public void reject(String inviteID, String data, V2TIMCallback callback) { end(inviteID, 1, callback); }

    private void end(String inviteID, int side, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        synchronized (im) {
            Object[] invite = invites.get(inviteID);
            boolean mine = invite != null && invite[side].equals(im.getLoginUser());
            if (mine) {
                invites.remove(inviteID);
            }
            V2TIMManager.answer(callback, im.getLoginUser() == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : mine ? 0 : V2TIMManager.ERR_INVALID_PARAMETERS, null);
        }
    }

    /** The newest invite still ringing for the user (from inviter, when given): {inviteID, inviter, data, ext}, or null. */
    String[] ringing(String invitee, String inviter) {
        synchronized (V2TIMManager.getInstance()) {
            String[] found = null;
            for (Iterator<Map.Entry<String, Object[]>> it = invites.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object[]> e = it.next();
                Object[] invite = e.getValue();
                if ((long) invite[4] < System.currentTimeMillis()) {
                    it.remove();
                } else if (invite[1].equals(invitee) && (inviter == null || invite[0].equals(inviter))) {
                    found = new String[]{e.getKey(), (String) invite[0], (String) invite[2], (String) invite[3]};
                }
            }
            return found;
        }
    }

    /** For the call screen answering an invite: as ringing, for the logged-in account. */
    public String[] ringingFor(String inviter) {
        String me = V2TIMManager.getInstance().getLoginUser();
        return me == null ? null : ringing(me, inviter);
    }
}
