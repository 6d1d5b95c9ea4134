package com.dorvimex.catlive.av;

import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.dorvimex.catlive.utils.Logger;

/**
 * Joins or leaves the IM group of a followed anchor, so that group's messages reach this user.
 * The outcome is only logged.
 */
public class GroupManager implements TIMCallBack {

	private static final String TAG = GroupManager.class.getSimpleName();
	private static final GroupManager callback = new GroupManager();

	public static void joinGroup(String groupId) {
		TIMGroupManager.getInstance().applyJoinGroup(groupId, "", callback);
	}

	public static void leaveGroup(String groupId) {
		TIMGroupManager.getInstance().quitGroup(groupId, callback);
	}

	@Override
	public void onError(int code, String desc) {
		Logger.logError(TAG, "group error " + code + " " + desc);
	}

	@Override
	public void onSuccess() {
		Logger.logInfo(TAG, "group done");
	}
}
