/*
 * Checks the room calls: which rooms the paged live, discover and following lists show, joining,
 * leaving and ending a room, and how comments, gifts and tools are charged to a viewer's balance
 * of 100. Rooms come from openRoom, which creates a room and reports its stream started, so a room
 * that is only created stays off every list. The tests switch users through signIn between steps,
 * and each call acts as the user signed in last. The gift test also checks what a viewer who joins
 * late sees: the room's message history, the gift total and the like count.
 */
package com.dorvimex.catlive.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvimex.catlive.api.bean.DevoteResponse;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.api.bean.UserIdsResponse;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.api.bean.UserListResponse;
import com.dorvimex.catlive.api.bean.UserProfileResponse;
import com.dorvimex.catlive.api.bean.UserToolsResponse;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.ShopItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Room lists, a room's life, and what viewers do in it with their balance. */
public class RoomApiTest extends ApiTestBase {

    /**
     * The ids keep the list's order, so the assertEquals calls below check the order of the rooms
     * as well as which rooms appear.
     */
    private static List<Integer> ids(List<LiveInfo> rooms) {
        List<Integer> ids = new ArrayList<>();
        rooms.forEach(room -> ids.add(room.getRoomId()));
        return ids;
    }

    @Test
    public void pagedListsShowTheRoomsOnTheAir() {
        LiveInfo first = openRoom("ann", "one");
        int second = openRoom("bob", "two").getRoomId();
        int third = openRoom("cat", "three").getRoomId();
        signIn("dan");
        // dan creates a room but never reports it live, so it is expected in none of the lists
        // below.
        GroupRoomResponse notLive = ok(l -> api().createRoom(l, "not on the air yet"));
        signIn("eve");
        // eve's join gives the second room its only viewer, and the live list is expected to put
        // it ahead of the third and first rooms, while discover lists the three rooms newest
        // first.
        GroupRoomResponse joined = ok(l -> api().joinRoom(l, second));

        // With start 0 and size 2 the first page holds two rooms and two banners; the page from 2
        // holds the last room and no banners at all.
        RoomBannerResponse page1 = ok(l -> api().getLiveList(l, 0, 2));
        assertEquals(Arrays.asList(second, third), ids(page1.getRoomList()));
        assertEquals(2, page1.getBanners().size());
        assertEquals(RoomBannerResponse.REWARD_OPEN, page1.getIsReward());
        RoomBannerResponse page2 = ok(l -> api().getLiveList(l, 2, 2));
        assertEquals(Arrays.asList(first.getRoomId()), ids(page2.getRoomList()));
        assertNull(page2.getBanners());
        RoomListUpdateResponse discover = ok(l -> api().requestDiscoverLiveList(l, 0, 10));
        assertEquals(Arrays.asList(third, second, first.getRoomId()), ids(discover.getRoomInfoList()));

        // Following ann with action 1 makes her room the only one on the following list, marked
        // with attention 1.
        GroupPairResponse follow = ok(l -> api().changeAttention(l, first.getFromUserBean().getUserId(), 1, 0));
        RoomBannerResponse following = ok(l -> api().requestConcernLiveList(l, 0, 10));
        assertEquals(Arrays.asList(first.getRoomId()), ids(following.getRoomList()));
        assertEquals(1, following.getRoomList().get(0).getFromUserBean().isAttention());
    }

    @Test
    public void roomsAreCreatedJoinedLeftAndClosed() {
        int room = openRoom("ann", "hello").getRoomId();
        String bob = signIn("bob").getUserId();
        GroupRoomResponse joined = ok(l -> api().joinRoom(l, room));
        assertEquals(GroupRoomResponse.IS_CAN_JOIN, joined.canJoin());
        assertEquals("hello", joined.getLiveDetailBean().getLiveComment());
        // The online count of 1 is bob himself, who has just joined.
        assertEquals(1, joined.getLiveDetailBean().getOnlineCount());
        UserListResponse inside = ok(l -> api().loadRoomUsers(l, room, 0, 10));
        assertEquals(bob, inside.getRoomList().get(0).getUserId());
        EmptySerializableResponse left = ok(l -> api().quitRoom(l, room));
        UserListResponse after = ok(l -> api().loadRoomUsers(l, room, 0, 10));
        // quitRoom takes bob out of the room's user list, leaving it empty.
        assertEquals(0, after.getRoomList().size());

        signIn("ann");
        EmptySerializableResponse quality = ok(l -> api().reportQuality(l, room, "800", "0.1"));
        EmptySerializableResponse moved = ok(l -> api().updateStreamUrl(l, room, "rtmp://stream/moved", 2L));
        LiveDetailResponse end = ok(l -> api().endLive(l, room));
        // endLive still counts bob as a user of the room, although he has already left.
        assertEquals(1, end.getLiveDetailInfo().getUserCount());
        signIn("bob");
        // Joining an ended room succeeds with status 1 but reports NOT_CAN_JOIN.
        GroupRoomResponse closed = ok(l -> api().joinRoom(l, room));
        assertEquals(GroupRoomResponse.NOT_CAN_JOIN, closed.canJoin());
    }

    @Test
    public void commentsLikesAndGiftsTakeFromTheBalance() {
        LiveInfo live = openRoom("ann", "show");
        int room = live.getRoomId();
        String ann = live.getFromUserBean().getUserId();
        String bob = signIn("bob").getUserId();
        GroupRoomResponse joined = ok(l -> api().joinRoom(l, room));
        int barrage = joined.getLiveDetailBean().getBarrageTxt().getPrice();
        List<GiftItem> gifts = new ArrayList<>(joined.getLiveDetailBean().getGiftList());
        // The gifts are sorted by price so that the first is the cheapest and the last the
        // dearest.
        gifts.sort(Comparator.comparingInt(GiftItem::getPrice));
        GiftItem cheapest = gifts.get(0), dearest = gifts.get(gifts.size() - 1);

        // A comment of type 1 costs nothing and leaves 100; a comment of type 4 costs the barrage
        // price from the join reply.
        UserInfoBeanResponse said = ok(l -> api().sendComment(l, room, "hi", 1));
        assertEquals(100, said.getUserInfo().getAmount());
        UserInfoBeanResponse shouted = ok(l -> api().sendComment(l, room, "HI", 4));
        assertEquals(100 - barrage, shouted.getUserInfo().getAmount());
        EmptySerializableResponse liked = ok(l -> api().sendLikes(l, room, 3, 1));
        // The dearest gift is expected to be refused with -2 at this balance, while the cheapest
        // goes through and leaves 100 - barrage - price.
        GiveIdResponse tooDear = status(-2, l -> api().sendGift(l, room, dearest.getId(), 1, null));
        GiveIdResponse gave = ok(l -> api().sendGift(l, room, cheapest.getId(), 1, null));
        assertEquals(100 - barrage - cheapest.getPrice(), gave.getUserInfo().getAmount());
        // Passing the first gift's give id continues the same combo, and a count of 2 brings the
        // total to 2 gifts rather than adding 2 more: with a price of 5, devote and income are
        // both 10, not 15.
        GiveIdResponse combo = ok(l -> api().sendGift(l, room, cheapest.getId(), 2, gave.getGiveID()));
        assertEquals(gave.getGiveID(), combo.getGiveID());
        DevoteResponse devotes = ok(l -> api().getDevoteList(l, ann, 0, 10));
        assertEquals(bob, devotes.getDevoteList().get(0).getUserInfo().getUserId());
        assertEquals(2 * cheapest.getPrice(), devotes.getDevote());
        assertEquals(1, devotes.getRank());

        signIn("cat");
        GroupRoomResponse seen = ok(l -> api().joinRoom(l, room));
        List<Integer> types = new ArrayList<>();
        seen.getGroupMsgList().forEach(m -> types.add(m.getType()));
        // cat's join returns nine messages in this order of types, the last carrying the 3 likes
        // and the combo income, and the third marked with isDm 1.
        assertEquals(Arrays.asList(4, 2, 2, 3, 7, 6, 7, 6, 4), types);
        GroupMessage last = seen.getGroupMsgList().get(8);
        assertEquals(3, last.getTotalLikeCc());
        assertEquals(2 * cheapest.getPrice(), last.getAllIncome());
        assertEquals(1, seen.getGroupMsgList().get(2).getIsDm());

        signIn("ann");
        // Muting returns the muted ids, and the host's income equals the combo total that bob was
        // ranked first for.
        UserIdsResponse muted = ok(l -> api().muteUser(l, bob, 1, room));
        assertEquals(Arrays.asList(bob), Arrays.asList(muted.getUserIds()));
        EmptySerializableResponse reported = ok(l -> api().reportUser(l, bob));
        UserInfoSerializableResponse host = ok(l -> api().getUserInfo(l, ann));
        assertEquals(2 * cheapest.getPrice(), host.getUserInfo().getIncome());
        signIn("bob");
        // Once muted, bob's comment is refused with -2.
        UserInfoBeanResponse silenced = status(-2, l -> api().sendComment(l, room, "again", 1));
    }

    @Test
    public void toolsAreBoughtThenUsed() {
        int room = openRoom("ann", "show").getRoomId();
        signIn("bob");
        GroupRoomResponse joined = ok(l -> api().joinRoom(l, room));
        // The test takes the first tool as the cheap one and the second as the dear one; neither
        // is marked as bought yet.
        ShopItem cheap = joined.getLiveDetailBean().getToolList().get(0);
        ShopItem dear = joined.getLiveDetailBean().getToolList().get(1);
        assertEquals(0, cheap.getIsBuy());

        // Using a tool before buying it is refused with -2; buying it deducts its price and marks
        // it bought, and using it sets the user's like picture to the tool's image.
        UserProfileResponse notBought = status(-2, l -> api().useTool(l, cheap.getId(), room));
        UserToolsResponse bought = ok(l -> api().buyTool(l, cheap.getId(), room));
        assertEquals(100 - cheap.getPrice(), bought.getUserInfo().getAmount());
        assertEquals(1, bought.getToolList().get(0).getIsBuy());
        UserProfileResponse used = ok(l -> api().useTool(l, cheap.getId(), room));
        assertEquals(cheap.getImageUri(), used.getUserInfo().getLikePic());
        UserToolsResponse second = ok(l -> api().buyTool(l, dear.getId(), room));
        assertEquals(100 - cheap.getPrice() - dear.getPrice(), second.getUserInfo().getAmount());
        // A second purchase of the cheap tool, after both tools are bought, is refused with -2.
        UserToolsResponse tooDear = status(-2, l -> api().buyTool(l, cheap.getId(), room));
    }
}
