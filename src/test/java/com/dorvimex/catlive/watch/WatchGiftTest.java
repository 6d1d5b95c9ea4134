/*
 * Exercises the gift bar in ann's room as bob, and how the room shows gifts sent by others.
 * openBar opens the bar from the bottom bar and waits for its two pages. cell finds a gift cell by
 * name across those pages, and bar returns the frame whose money label shows the balance. Gifts
 * and tools are bought through clicks. Gifts from other users are sent through the API under their
 * own sign-in, and bob signs in again before the room is checked.
 */
package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The gift bar: gifts and their combos, tools, the balance; and how the room shows gifts. */
public class WatchGiftTest extends WatchTestBase {

    private View bar() {
        return room.findViewById(R.id.video_live_gift_bar_frame);
    }

    /** The gift bar's cell named name, as its page's grid makes it. */
    private View cell(String name) {
        // Each page of the pager holds one grid. Each cell is built fresh from the adapter without
        // a convertView, so its text is the adapter's current one.
        ViewPager pager = room.findViewById(R.id.bottom_bar_more_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.bottom_bar_viewpage_gridview);
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                View cell = grid.getAdapter().getView(j, null, grid);
                // A prefix match is used because a bought tool's name gets more text added after
                // it.
                if (text(cell, R.id.gridview_item_name).startsWith(name)) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /** Opens the gift bar from the bottom bar and waits for its pages. */
    private ViewPager openBar() {
        click(R.id.video_live_bottom_like);
        ViewPager pager = room.findViewById(R.id.bottom_bar_more_viewpager);
        // Both conditions are awaited together, so that later lookups find both pages in place.
        await(() -> bar().isShown() && pager.getChildCount() == 2);
        return pager;
    }

    @Test
    public void aGiftIsSentFromTheBarAndContinuedAsACombo() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        ViewPager pager = openBar();
        assertEquals(2, pager.getAdapter().getCount());
        // The bar opens on the second of its two pages.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("100", text(bar(), R.id.gift_bar_money));

        click(R.id.gift_bar_send);
        await(() -> room.findViewById(R.id.gift_bar_continue_send).isShown());
        // The default gift costs 1: the balance goes from 100 to 99 after the send and to 98 after
        // the combo.
        assertEquals("99", text(bar(), R.id.gift_bar_money));
        click(R.id.gift_bar_continue_send);
        await(() -> "98".equals(text(bar(), R.id.gift_bar_money)));
        await(() -> shown(R.id.number).contains("X2"));
        assertEquals("[bob: 来了, bob: sent Rose, bob: sent Rose]", chat().toString());
    }

    @Test
    public void aGiftBeyondTheBalanceOffersRecharge() {
        LiveInfo card = card("ann", "bob");
        GiveIdResponse crown = ok(l -> api().sendGift(l, card.getRoomId(), 4, 1, null));
        enter(card);
        openBar();
        click(R.id.gift_bar_send);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.gold_insufficient_tips), text(offer, R.id.dialog_general_view_title));
        offer.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        Intent income = started(room, MyInComeActivity.class);
        assertEquals(0, income.getIntExtra("goto_view_key", -1));
        // The single request of code 1502 is gift 4 sent through the API above; the bar's refused
        // send adds none.
        assertEquals(1, server.requestCount(1502));
    }

    @Test
    public void aToolIsBoughtThenUsedForTheLikes() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        openBar();
        cell("Star like").performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.dialog_buytool_confirm_btn).performClick();
        await(() -> room.getString(R.string.buy_tool_success).equals(toast()));
        // Buying the tool takes the balance from 100 to 70, and its cell then states how long it
        // has left.
        assertEquals("70", text(bar(), R.id.gift_bar_money));
        assertTrue(text(cell("Star like"), R.id.gridview_item_name).contains("剩7天"));

        click(R.id.gift_bar_space_view);
        click(R.id.gift_bar_space_view);
        // Two clicks on the space view bring the chat list back and, with the tool bought, lead to
        // one request of code 1505.
        await(() -> server.requestCount(1505) == 1 && room.findViewById(R.id.video_live_group_chat_list).isShown());
        click(R.id.video_live_heart_layout);
        await(() -> hearts.size() == 1);
        // The heart drawn is the tool's picture, 48 pixels wide.
        assertEquals("the tool's picture", 48, ((ImageView) hearts.get(0)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void theRoomShowsEachGiftByItsType() {
        LiveInfo card = card("ann", "bob");
        int id = card.getRoomId();
        enter(card);
        signIn("cat");
        GiveIdResponse kiss = ok(l -> api().sendGift(l, id, 2, 1, null));
        // Passing the first kiss's give id continues it as a combo, so the room shows X2 under
        // cat's name.
        GiveIdResponse again = ok(l -> api().sendGift(l, id, 2, 2, kiss.getGiveID()));
        GiveIdResponse yacht = ok(l -> api().sendGift(l, id, 3, 1, null));
        GiveIdResponse fireworks = ok(l -> api().sendGift(l, id, 5, 1, null));
        signIn("dan");
        GiveIdResponse car = ok(l -> api().sendGift(l, id, 6, 1, null));
        signIn("bob");

        await(() -> shown(R.id.number).contains("X2"));
        assertEquals("[cat]", shown(R.id.user_name).toString());
        await(() -> shown(R.id.gift_comment).contains("cat Yacht"));
        await(() -> shown(R.id.gift_comment).contains("cat Fireworks"));
        await(() -> shown(R.id.gift_comment).contains("dan Sports car"));
        // The yacht also gets a comment that starts with cat's name and the gift name and has more
        // text after them.
        await(() -> shown(R.id.gift_comment).stream().anyMatch(t -> t.startsWith("cat Yacht ")));
    }
}
