/*
 * Drives the contribution-rank page against the test server. The give helper signs in as each
 * giver and sends a gift, so whoever gave last is the viewer when the page opens. The first test
 * checks the host's list for rank order, the medal art on the top three rows, the viewer's
 * own-rank row, the 10-row first page with a second page, and that an empty page leaves later
 * pulls free to ask again. The second test checks the own-rank row when someone else views the
 * list, and that it is hidden when the host views her own.
 */
package com.dorvimex.catlive.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.activity.SettingActivity;
import com.dorvimex.catlive.ui.itemview.DevoteListItemView;
import com.dorvimex.catlive.utils.ActivityLauncher;

import org.junit.Test;

/** Contribution rank (SettingActivity page 1): givers ranked, medals, my rank, more pages. */
public class DevoteTest extends AccountTestBase {

    @Test
    public void rankingShowsMedalsMyRankAndLoadsMore() {
        // Twelve givers in all: bob, cat, dan, eight fans and eve. That is two more than the first
        // page's 10 rows, so one pull fetches the last two.
        LiveInfo room = openRoom("ann", "live");
        give("bob", room, 4);
        give("cat", room, 3);
        give("dan", room, 5);
        for (int i = 1; i <= 8; i++) {
            give("fan" + i, room, 1);
        }
        // eve gives last, so she stays signed in and is the viewer whose own row is checked below.
        give("eve", room, 2);
        // The host's profile is fetched over the API as eve, since the launcher needs a full
        // UserProfile.
        UserProfile host = profile(room.getFromUserBean().getUserId());

        SettingActivity page = open(from -> ActivityLauncher.startContributionList(from, host));
        ListView list = page.findViewById(R.id.devote_list_pulllistview);
        // The adapter counts one extra item beyond the 10 givers; the following lists' pages add
        // the same one.
        await(() -> list.getAdapter().getCount() == 10 + 1);
        // The sum of all twelve gifts. The order the rows show follows from those gifts, with bob
        // first and eve fourth.
        assertEquals("累计收到183金币", text(page, R.id.devote_list_top_text));
        DevoteListItemView first = (DevoteListItemView) row(list, 0);
        assertEquals(View.VISIBLE, first.firstItem.getVisibility());
        assertEquals("bob", first.firstItem.nameView.getText().toString());
        assertEquals(R.drawable.list_no1, shadowOf(first.firstItem.backImage.getBackground()).getCreatedFromResId());
        DevoteListItemView third = (DevoteListItemView) row(list, 2);
        assertEquals(R.drawable.list_no3, shadowOf(third.firstItem.backImage.getBackground()).getCreatedFromResId());
        DevoteListItemView fourth = (DevoteListItemView) row(list, 3);
        // Rows past the third hide the medal block and show a plain rank number instead.
        assertEquals(View.GONE, fourth.firstItem.getVisibility());
        assertEquals("4", fourth.rankView.getText().toString());
        assertEquals("eve", fourth.nameView.getText().toString());

        // The own-rank row sits outside the list and repeats the signed-in viewer's rank, gold and
        // name.
        DevoteListItemView mine = page.findViewById(R.id.devote_list_my_item);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("4", mine.rankView.getText().toString());
        assertEquals("5", mine.goldView.getText().toString());
        assertEquals("eve", mine.nameView.getText().toString());

        pullUp(list);
        // 12 + 1: the second page brings the last two givers, ranked 11 and 12.
        await(() -> list.getAdapter().getCount() == 12 + 1);
        assertEquals("12", ((DevoteListItemView) row(list, 11)).rankView.getText().toString());
        // 1503 is the request code this list's pages are fetched with.
        pullUpTwicePastTheEnd(list, 1503);
    }

    @Test
    public void myRankRowIsForAnotherUsersListAndSaysWhenUnranked() {
        // Only bob gives, so the list has one row and zed, who gave nothing, has no rank.
        LiveInfo room = openRoom("ann", "live");
        give("bob", room, 1);
        UserProfile host = profile(room.getFromUserBean().getUserId());
        signIn("zed");
        SettingActivity other = open(from -> ActivityLauncher.startContributionList(from, host));
        ListView list = other.findViewById(R.id.devote_list_pulllistview);
        await(() -> list.getAdapter().getCount() == 1 + 1);
        DevoteListItemView mine = other.findViewById(R.id.devote_list_my_item);
        assertEquals(View.VISIBLE, mine.getVisibility());
        // An unranked viewer still sees the row, with "未上榜" in the gold column.
        assertEquals("未上榜", mine.goldView.getText().toString());

        // ann hosts the room, so this is her own list, and her own-rank row is hidden.
        signIn("ann");
        SettingActivity own = open(from -> ActivityLauncher.startContributionList(from, host));
        assertEquals(View.GONE, own.findViewById(R.id.devote_list_my_item).getVisibility());
    }

    /**
     * Signs in as name, then sends one gift of giftId to the room as that user. Later calls run as
     * this user until the next sign-in.
     */
    private static void give(String name, LiveInfo room, long giftId) {
        signIn(name);
        GiveIdResponse given = ok(l -> api().sendGift(l, room.getRoomId(), giftId, 1, null));
    }

    /**
     * Reads a user's profile over the API as whoever is signed in.
     */
    private static UserProfile profile(String userId) {
        UserInfoSerializableResponse r = ok(l -> api().getUserInfo(l, userId));
        return r.getUserInfo();
    }
}
