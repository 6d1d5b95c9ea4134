package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.utils.ActivityLauncher;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The top bar's audience and the user card: follow, report, and the host's mute. */
public class WatchUserCardTest extends WatchTestBase {

    private static void tap(Dialog card, int id) {
        card.findViewById(id).performClick();
    }

    @Test
    public void anAudienceBeyondTheTopTenIsLoadedAsAPage() {
        LiveInfo card = card("ann", "bob");
        for (int i = 0; i < 11; i++) {
            signIn("viewer" + i);
            GroupRoomResponse in = ok(l -> api().joinRoom(l, card.getRoomId()));
        }
        signIn("bob");
        enter(card);
        RecyclerView audience = room.findViewById(R.id.video_live_top_audience_list);
        await(() -> server.requestCount(1206) > 0 && audience.getAdapter().getItemCount() == 12
                && audience.getChildCount() > 0);
        assertEquals("[12]", shown(R.id.video_live_top_audience_num).toString());
    }

    @Test
    public void theAnchorsCardShowsTheFreshProfileAndFollowsAndReports() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        click(R.id.video_live_owner_layout);
        Dialog anchor = ShadowDialog.getLatestDialog();
        await(() -> server.requestCount(1101) == 1 && "ann".equals(text(anchor, R.id.report_user_name)));
        assertEquals("关注", text(anchor, R.id.report_concern_text));
        assertEquals(room.getString(R.string.report_btn), text(anchor, R.id.manage_view_supervise_btn));

        tap(anchor, R.id.report_concern_btn);
        await(() -> "已关注".equals(text(anchor, R.id.report_concern_text)));
        RoomBannerResponse followed = ok(l -> api().requestConcernLiveList(l, 0, 10));
        assertEquals(card.getRoomId(), followed.getRoomList().get(0).getRoomId());

        tap(anchor, R.id.manage_view_supervise_btn);
        await(() -> room.getString(R.string.report_success).equals(toast()));
        assertEquals(1, server.requestCount(1303));
    }

    @Test
    public void theHostMutesAndUnmutesAViewerFromTheAudienceList() {
        String ann = signIn("ann").getUserId();
        GroupRoomResponse live = ok(l -> api().createRoom(l, "ann live"));
        room = open(home -> ActivityLauncher.startAvWithRoom(home, live.getRoomId(), live.getGroupId(), ann,
                live.getGroupMsgList(), null, 3, true));
        await(this::canChat);
        String bob = signIn("bob").getUserId();
        GroupRoomResponse in = ok(l -> api().joinRoom(l, live.getRoomId()));
        signIn("ann");
        RecyclerView audience = room.findViewById(R.id.video_live_top_audience_list);
        await(() -> audience.getChildCount() == 1);

        audience.getChildAt(0).findViewById(R.id.video_live_top_audience_pic).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        await(() -> "bob".equals(text(viewer, R.id.report_user_name)));
        assertEquals(room.getString(R.string.report_manage_title), text(viewer, R.id.manage_view_supervise_btn));
        tap(viewer, R.id.manage_view_supervise_btn);
        await(() -> viewer.findViewById(R.id.report_view_report_view).isShown());
        assertEquals(room.getString(R.string.mute_title), text(viewer, R.id.report_talk_btn));
        tap(viewer, R.id.report_talk_btn);
        await(() -> room.getString(R.string.mute_success).equals(toast()));
        assertFalse(viewer.isShowing());
        assertArrayEquals(new String[]{bob}, MainApp.getInstance().getMutedUserIds());
        signIn("bob");
        UserInfoBeanResponse silenced = status(-2, l -> api().sendComment(l, live.getRoomId(), "hi", 1));
        signIn("ann");

        audience.getChildAt(0).findViewById(R.id.video_live_top_audience_pic).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.dismute_title), text(again, R.id.report_talk_btn));
        tap(again, R.id.report_talk_btn);
        await(() -> room.getString(R.string.dismute_success).equals(toast()));
        assertArrayEquals(new String[0], MainApp.getInstance().getMutedUserIds());
    }
}
