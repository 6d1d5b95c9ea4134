/*
 * Checks what bob sees on entering ann's room from its card in three cases: the live running, the
 * live already ended, and the server refusing entry. Each test builds the card and opens the room.
 * It then reads the room's views, the next started activity or the latest dialog. The refusal is
 * set up by queueing an encrypted error reply for code 1203, which the room's enter call then
 * receives.
 */
package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.LiveEndActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Entering a room from its home-list card. */
public class WatchEnterTest extends WatchTestBase {

    @Test
    public void enteringShowsTheRoomItsChatAnchorAudienceAndVideo() {
        LiveInfo card = card("ann", "bob");
        // Putting the anchor on camera is what lets the loading view go away and the first child
        // of the video layer become visible.
        anchorOnCamera(card);
        enter(card);
        View loading = room.findViewById(R.id.av_video_loading_view);
        await(() -> loading.getVisibility() == View.GONE);

        assertEquals(Arrays.asList("bob: 来了"), chat());
        assertEquals("[1]", shown(R.id.video_live_top_audience_num).toString());
        // The anchor picture is tagged with the card's avatar URL.
        assertEquals(card.getFromUserBean().getAvatarUrl(), room.findViewById(R.id.video_live_top_anchor_pic).getTag());
        assertEquals("[0]", shown(R.id.video_live_allincome).toString());
        ViewGroup video = room.findViewById(R.id.av_video_layer_ui);
        assertEquals(View.VISIBLE, video.getChildAt(0).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.av_video_loading_bg).getVisibility());
    }

    @Test
    public void aRoomThatHasEndedOpensTheEndScreen() {
        LiveInfo card = card("ann", "bob");
        signIn("ann");
        LiveDetailResponse end = ok(l -> api().endLive(l, card.getRoomId()));
        signIn("bob");
        open(card, () -> room.isFinishing());
        Intent endScreen = started(room, LiveEndActivity.class);
        // The end screen receives the LiveInfo as a serializable extra, and its anchor must be
        // ann.
        LiveInfo shown = (LiveInfo) endScreen.getSerializableExtra("live_detail_info");
        assertEquals("ann", shown.getFromUserBean().getName());
    }

    @Test
    public void aRefusedEnterShowsItsDialogAndCloses() {
        LiveInfo card = card("ann", "bob");
        server.nextReply(1203, CryptoUtil.encrypt(
                "{\"result\":{\"status\":-2,\"errorCode\":7,\"errorMessage\":\"直播已被禁止\"}}"));
        open(card, () -> ShadowDialog.getLatestDialog() != null);
        // The server's errorMessage is shown as a toast in addition to the dialog.
        assertEquals("直播已被禁止", toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.enter_room_erorr_mine), text(dialog, R.id.dialog_general_view_title));
        dialog.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        assertTrue(room.isFinishing());
    }
}
