/*
 * Exercises sending from the room's bottom bar as bob in ann's room, with both danmu, which cost
 * coins, and plain comments. Each test enters the room built by card and sends text through say.
 * It then reads the chat list, the shown views and the server's count of code 1302 requests. A
 * send is refused when the balance is too low or when the chat group has not been joined yet.
 */
package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Comments and danmu from the bottom bar. */
public class WatchChatTest extends WatchTestBase {

    @Test
    public void aPaidDanmuAndACommentAreSentAndShown() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        click(R.id.video_live_bottom_barrage);
        say("HI");
        assertEquals("[bob: 来了, bob: HI]", chat().toString());
        await(() -> shown(R.id.danmu_user_comment).contains("HI"));
        // One danmu takes the balance from 100 to 99.
        assertEquals("99", text(room.findViewById(R.id.video_live_gift_bar_frame), R.id.gift_bar_money));

        click(R.id.video_live_bottom_barrage);
        say("hi all");
        await(() -> server.requestCount(1302) == 2);
        signIn("cat");
        // A like sent by another user through the API reaches bob's chat as a line ending in
        // U+FFFC, the object replacement character.
        EmptySerializableResponse liked = ok(l -> api().sendLikes(l, card.getRoomId(), 1, 1));
        signIn("bob");
        await(() -> chat().size() == 4);
        assertEquals("[bob: 来了, bob: HI, bob: hi all, cat: 我点亮了\uFFFC]", chat().toString());
    }

    @Test
    public void aDanmuBeyondTheBalanceOffersRecharge() {
        LiveInfo card = card("ann", "bob");
        // Sending gift 4 through the API before entering lowers the balance enough that the danmu
        // is refused, so no request of code 1302 is made.
        GiveIdResponse crown = ok(l -> api().sendGift(l, card.getRoomId(), 4, 1, null));
        enter(card);
        click(R.id.video_live_bottom_barrage);
        say("HI");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.ungold_send_dm_tips), text(offer, R.id.dialog_general_view_title));
        offer.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        Intent income = started(room, MyInComeActivity.class);
        // Page 0 of MyInComeActivity is the recharge page.
        assertEquals(0, income.getIntExtra("goto_view_key", -1));
        assertEquals(false, offer.isShowing());
        assertEquals(0, server.requestCount(1302));
    }

    @Test
    public void beforeTheGroupIsJoinedNothingIsSentAndTheGroupIsJoinedAgain() {
        LiveInfo card = card("ann", "bob");
        // Opening waits only for the first chat line, which comes before the group is joined, so
        // the send below is refused with a toast.
        open(card, () -> !chat().isEmpty());
        say("too soon");
        await(() -> room.getString(R.string.seed_msg_erorr).equals(toast()));
        assertEquals("[bob: 来了]", chat().toString());
        assertEquals(0, server.requestCount(1302));

        await(this::canChat);
        say("now");
        assertEquals("[bob: 来了, bob: now]", chat().toString());
    }
}
