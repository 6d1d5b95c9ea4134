// Stand-in for the Tencent IM SDK: group membership; a joined group's messages from then on reach the message listeners.
package com.tencent;

import org.json.JSONException;

import java.io.IOException;
import java.util.Map;

public class TIMGroupManager {
    /** Error code of a join by a member of the group. */
    static final int ERR_ALREADY_MEMBER = 10013;
    /** Error code of a join without a group id. */
    static final int ERR_INVALID_GROUP = 1;
    /** Error code of a join that could not reach the server. */
    static final int ERR_NETWORK = 2;

    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /**
     * Joins the group and opens its conversation; a member is told ERR_ALREADY_MEMBER. The join
     * asks the server where its queue stands, so later messages are the ones delivered.
     */
    public void applyJoinGroup(final String groupId, String reason, final TIMCallBack callback) {
        final TIMManager im = TIMManager.getInstance();
        final Map<String, Long> groups = im.groups;
        if (groupId == null || groupId.isEmpty()) {
            im.postError(callback, ERR_INVALID_GROUP, "no group id");
        } else if (groups.containsKey(groupId)) {
            im.postError(callback, ERR_ALREADY_MEMBER, "already group member");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        groups.putIfAbsent(groupId, TIMManager.fetch(groupId, Long.MAX_VALUE).getLong("seq"));
                        im.openConversation(TIMConversationType.Group, groupId);
                        im.postSuccess(callback);
                    } catch (IOException | JSONException e) {
                        im.postError(callback, ERR_NETWORK, String.valueOf(e));
                    }
                }
            }).start();
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        TIMManager.getInstance().groups.remove(groupId);
        TIMManager.getInstance().postSuccess(callback);
    }
}
