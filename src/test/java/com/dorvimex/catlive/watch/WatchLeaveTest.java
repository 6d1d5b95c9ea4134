/*
 * Exercises leaving ann's room as bob: clearing the screen with a fling, leaving by back or by the
 * full-screen exit, and the end of the live. Leaving is checked through the activity finishing,
 * one request of code 1204, the room's chat group removed from TIMManager's groups map and the
 * ServiceManager's room cleared. When the live ends instead, the room opens LiveEndActivity, which
 * the test then builds from the started intent.
 */
package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.LiveEndActivity;
import com.tencent.TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Full screen, leaving the room, and the end of the live. */
public class WatchLeaveTest extends WatchTestBase {

    /** A horizontal fling across view, dx pixels. */
    private static void fling(View view, float dx) {
        // The press starts at x 300, is halfway after 20 ms and reaches the full dx after 40 ms;
        // for a dx of 400 the finger passes 300, 500 and 700, so 400 pixels go by in 40 ms.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
    }

    @Test
    public void aFlingClearsTheScreenAndAnotherBringsItBack() {
        enter(card("ann", "bob"));
        View top = room.findViewById(R.id.video_live_top_view);
        View full = room.findViewById(R.id.video_live_full_view);
        // A rightward fling on the heart layer hides the top, bottom and chat views and shows the
        // full-screen view; a leftward fling on that view reverses this.
        fling(room.findViewById(R.id.video_live_heart_layout), 400);
        await(() -> !top.isShown() && full.isShown());
        assertFalse(room.findViewById(R.id.video_live_bottom_view).isShown());
        assertFalse(room.findViewById(R.id.video_live_group_chat_list).isShown());

        fling(full, -400);
        await(() -> top.isShown() && !full.isShown());
        assertTrue(room.findViewById(R.id.video_live_group_chat_list).isShown());
        fling(room.findViewById(R.id.video_live_heart_layout), 400);
        await(full::isShown);
        click(R.id.video_live_full_exit);
        await(() -> room.isFinishing() && server.requestCount(1204) == 1);
    }

    @Test
    public void backLeavesTheRoomItsImGroupAndItsAvRoom() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        await(this::canChat);
        // The groups map is read by reflection, and its key for this room is room followed by the
        // room id.
        Map<String, Long> groups = field(TIMManager.getInstance(), "groups");
        assertTrue(groups.containsKey("room" + card.getRoomId()));
        assertTrue(MainApp.getInstance().getServiceManager().getRoom() != null);
        // Back alone finishes the room, leaves its group, clears the service manager's room and
        // sends one request of code 1204.
        room.onBackPressed();
        assertTrue(room.isFinishing());
        await(() -> server.requestCount(1204) == 1);
        assertFalse(groups.containsKey("room" + card.getRoomId()));
        assertNull(MainApp.getInstance().getServiceManager().getRoom());
    }

    @Test
    public void theEndOfTheLiveOpensTheEndScreenWhereTheAnchorIsFollowed() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        signIn("ann");
        LiveDetailResponse end = ok(l -> api().endLive(l, card.getRoomId()));
        signIn("bob");
        await(() -> room.isFinishing());
        Intent endScreen = started(room, LiveEndActivity.class);
        LiveEndActivity summary = Robolectric.buildActivity(LiveEndActivity.class, endScreen).setup().get();
        assertEquals("ann", text(summary, R.id.live_end_view_name));
        assertEquals("1", text(summary, R.id.live_end_view_see_num_value));

        summary.findViewById(R.id.live_end_view_attention).performClick();
        await(summary::isFinishing);
        RoomBannerResponse followed = ok(l -> api().requestConcernLiveList(l, 0, 10));
        // Because the live has ended, leaving sends no request of code 1204, and following the
        // anchor from the end screen makes one request of code 1602.
        assertEquals(0, server.requestCount(1204));
        assertEquals(1, server.requestCount(1602));
    }
}
