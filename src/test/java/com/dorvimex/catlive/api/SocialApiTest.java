/*
 * Checks that following and unfollowing update both users: the follower's attention count, the
 * followed user's fan count and attention flag, and the following and fans lists. ann follows bob
 * with action 1 and unfollows him with action 2, and the lists are read as whichever user signIn
 * made current.
 */
package com.dorvimex.catlive.api;

import static org.junit.Assert.assertEquals;

import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.model.UserProfile;

import org.junit.Test;

/** Follow and unfollow, and the following and fans lists they make. */
public class SocialApiTest extends ApiTestBase {

    @Test
    public void followChangesBothUsersCountsAndLists() {
        String bob = signIn("bob").getUserId();
        UserProfile ann = signIn("ann");
        // The reply carries both users: getAUserInfo is ann, whose attention count rises to 1, and
        // getPUserInfo is bob, whose fan count rises to 1 and who is marked as followed.
        GroupPairResponse followed = ok(l -> api().changeAttention(l, bob, 1, 0));
        assertEquals(1, followed.getAUserInfo().getAttentionCount());
        assertEquals(1, followed.getPUserInfo().getFansCount());
        assertEquals(1, followed.getPUserInfo().isAttention());
        AttentionListResponse following = ok(l -> api().getConcernList(l, 0, 10));
        assertEquals(bob, following.getUserInfoList().get(0).getUserId());

        signIn("bob");
        AttentionListResponse fans = ok(l -> api().getFansList(l, 0, 10));
        assertEquals(ann.getUserId(), fans.getUserInfoList().get(0).getUserId());
        // bob does not follow ann back, so her entry on his fans list has attention 0.
        assertEquals(0, fans.getUserInfoList().get(0).isAttention());
        // With only one fan, the list requested from 1 with size 10 comes back empty.
        AttentionListResponse nextPage = ok(l -> api().getFansList(l, 1, 10));
        assertEquals(0, nextPage.getUserInfoList().size());

        signIn("ann");
        GroupPairResponse unfollowed = ok(l -> api().changeAttention(l, bob, 2, 0));
        assertEquals(0, unfollowed.getAUserInfo().getAttentionCount());
        assertEquals(0, unfollowed.getPUserInfo().getFansCount());
        AttentionListResponse none = ok(l -> api().getConcernList(l, 0, 10));
        assertEquals(0, none.getUserInfoList().size());
        // Following oneself is refused with -2.
        GroupPairResponse self = status(-2, l -> api().changeAttention(l, ann.getUserId(), 1, 0));
    }
}
