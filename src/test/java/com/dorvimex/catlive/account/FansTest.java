/*
 * Exercises the fans list and the following list. The follow helper builds relations over the API
 * as the signed-in user. Each list is then opened for ann and checked for paging, the follow
 * button's two labels, the attention count held in app state, and whether the app is in the fan's
 * IM group. member probes that group by applying to join, and quits again if the join went
 * through, so probing leaves membership as it found it. The second test covers each list's no-data
 * tip.
 */
package com.dorvimex.catlive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.activity.SettingActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;

import org.junit.Test;

/** Fans (SettingActivity page 3) and following (page 4): paged lists and the follow button. */
public class FansTest extends AccountTestBase {

    @Test
    public void fansAndFollowingListPageAndFollowBothWays() {
        // Eleven fans follow ann: one more than the 10-row first page, so a single pull brings the
        // eleventh.
        String ann = signIn("ann").getUserId();
        for (int i = 1; i <= 11; i++) {
            signIn("fan" + i);
            follow(ann);
        }
        String cat = signIn("cat").getUserId();
        // ann follows cat first, so her attention count is 1 before she follows fan1 from the
        // list.
        UserProfile self = signIn("ann");
        follow(cat);

        SettingActivity fansPage = open(from -> ActivityLauncher.startFansList(from, self));
        ListView fans = fansPage.findViewById(R.id.fans_list_pulllistview);
        await(() -> fans.getAdapter().getCount() == 10 + 1);
        assertEquals("fan1", text(row(fans, 0), R.id.fans_list_name));
        pullUp(fans);
        await(() -> fans.getAdapter().getCount() == 11 + 1);
        assertEquals("fan11", text(row(fans, 10), R.id.fans_list_name));
        // Fans pages go out as request 1604, following pages as 1603 below.
        pullUpTwicePastTheEnd(fans, 1604);

        View fan1 = row(fans, 0);
        // The group a follow joins is named "fans" plus the followed user's id.
        String fan1Group = "fans" + ((UserProfile) fans.getAdapter().getItem(0)).getUserId();
        assertEquals("关注", text(fan1, R.id.fans_list_state));
        fan1.findViewById(R.id.fans_list_state_layout).performClick();
        await(() -> "已关注".equals(text(fan1, R.id.fans_list_state)));
        // 2 = cat plus fan1, read from the app's own copy of the user and not the server's.
        assertEquals(2, MainApp.getInstance().getAppState().getUserInfo().getAttentionCount());
        // The join opens the group's conversation once the IM stand-in has it.
        await(() -> TIMManager.getInstance().deleteConversation(TIMConversationType.Group, fan1Group));
        // Joining again is refused, which member reads as already a member.
        assertTrue(member(fan1Group));

        SettingActivity followingPage = open(from -> ActivityLauncher.startConcernList(from, self));
        ListView following = followingPage.findViewById(R.id.fans_list_pulllistview);
        // ann follows cat and fan1; cat, followed first, is listed first.
        await(() -> following.getAdapter().getCount() == 2 + 1);
        assertEquals("cat", text(row(following, 0), R.id.fans_list_name));
        pullUpTwicePastTheEnd(following, 1603);
        View followed = row(following, 1);
        assertEquals("fan1", text(followed, R.id.fans_list_name));
        assertEquals("已关注", text(followed, R.id.fans_list_state));
        followed.findViewById(R.id.fans_list_state_layout).performClick();
        await(() -> "关注".equals(text(followed, R.id.fans_list_state)));
        // Unfollowing fan1 drops the count back to 1 and leaves fan1's group.
        assertEquals(1, MainApp.getInstance().getAppState().getUserInfo().getAttentionCount());
        assertFalse(member(fan1Group));
    }

    @Test
    public void emptyListsShowTheirNoDataTips() {
        UserProfile self = signIn("ann");
        SettingActivity fansPage = open(from -> ActivityLauncher.startFansList(from, self));
        await(() -> noData(fansPage) != null);
        assertEquals(string(R.string.fans_list_no_data), text(noData(fansPage), R.id.default_no_data_text));
        SettingActivity followingPage = open(from -> ActivityLauncher.startConcernList(from, self));
        await(() -> noData(followingPage) != null);
        assertEquals(string(R.string.concern_list_no_data), text(noData(followingPage), R.id.default_no_data_text));
    }

    /** The no-data view the list shows as its header, or null. */
    private static View noData(SettingActivity page) {
        ListView list = page.findViewById(R.id.fans_list_pulllistview);
        // With no data the list's only header is the tip view, so position 0 of the adapter is
        // that header.
        return list.getHeaderViewsCount() == 0 ? null : list.getAdapter().getView(0, null, list);
    }

    private static void follow(String userId) {
        // Follows userId as whoever is signed in.
        GroupPairResponse followed = ok(l -> api().changeAttention(l, userId, 1, 0));
    }

    /** Whether the IM stand-in has this app in the group (a join by a member is refused); leaves it as it was. */
    private static boolean member(String group) {
        // -1 means no callback yet; await polls until either callback sets a code.
        int[] code = {-1};
        TIMGroupManager.getInstance().applyJoinGroup(group, "", new TIMCallBack() {
            public void onError(int c, String desc) { code[0] = c; }
            public void onSuccess() { code[0] = 0; }
        });
        await(() -> code[0] != -1);
        // A successful join means the app was not a member, so it quits to restore that.
        if (code[0] == 0) {
            TIMGroupManager.getInstance().quitGroup(group, new TIMCallBack() {
                public void onError(int c, String desc) { }
                public void onSuccess() { }
            });
        }
        // Any error code from the join counts as membership.
        return code[0] != 0;
    }
}
