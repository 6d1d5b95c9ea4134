// Stand-in for the Tencent IM SDK: group membership; keeps the groups joined in memory.
package com.tencent;

import java.util.HashSet;
import java.util.Set;

public class TIMGroupManager {
    /** Error code of a join by a member of the group. */
    static final int ERR_ALREADY_MEMBER = 10013;

    private static final TIMGroupManager instance = new TIMGroupManager();

    private final Set<String> joinedGroups = new HashSet<String>();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /** Joins the group and opens its conversation; a member is told ERR_ALREADY_MEMBER. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        boolean added;
        synchronized (joinedGroups) {
            added = joinedGroups.add(groupId);
        }
        if (added) {
            TIMManager.getInstance().openConversation(TIMConversationType.Group, groupId);
            TIMManager.getInstance().postSuccess(callback);
        } else {
            TIMManager.getInstance().postError(callback, ERR_ALREADY_MEMBER, "already group member");
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        synchronized (joinedGroups) {
            joinedGroups.remove(groupId);
        }
        TIMManager.getInstance().postSuccess(callback);
    }
}
