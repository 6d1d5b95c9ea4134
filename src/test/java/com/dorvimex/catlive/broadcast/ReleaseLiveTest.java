/*
 * Tests ReleaseLiveActivity: its title, the share target choice, and a server refusal. With a
 * share target on, the start button creates the room and shares it, and AvActivity opens only when
 * the page resumes from the share. With no target, it opens at once. tap() sleeps 300 ms of wall
 * clock before each click, because the page drops a tap that comes sooner.
 */
package com.dorvimex.catlive.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.ui.activity.ReleaseLiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** ReleaseLiveActivity: the title, the share target, and the room it creates for AvActivity. */
public class ReleaseLiveTest extends BroadcastTestBase {

    private static ActivityController<ReleaseLiveActivity> open() {
        // setup() creates, starts and resumes the page, so its start-up has run when a test reads
        // it.
        return Robolectric.buildActivity(ReleaseLiveActivity.class).setup();
    }

    /** A tap on the screen; one within 300 ms of the last (the Weibo default counts) is dropped. */
    private static void tap(ReleaseLiveActivity page, int id) {
        after(300);
        page.findViewById(id).performClick();
    }

    /**
     * Returns null while the tip is hidden, so a test can tell no target apart from a target's
     * text.
     */
    private static String tip(ReleaseLiveActivity page) {
        View tip = page.findViewById(R.id.release_live_share_tips);
        return tip.getVisibility() == View.VISIBLE ? text(page, R.id.release_live_share_tips) : null;
    }

    @Test
    public void startSharesTheNewRoomToWeiboAndOpensItAsHostOnReturn() {
        String ann = signIn("ann").getUserId();
        ActivityController<ReleaseLiveActivity> screen = open();
        ReleaseLiveActivity page = screen.get();
        idle(300);
        // The keyboard is checked after 300 ms of looper time; with the default target, the share
        // tip shows.
        assertTrue(shadowOf(page.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertEquals(string(R.string.share_sina_open), tip(page));

        ((EditText) page.findViewById(R.id.activity_release_live_title)).setText("hello");
        tap(page, R.id.activity_release_live_start_btn);
        // The share's toast comes, but no activity starts until the page comes back.
        await(() -> "分享成功".equals(toast()));
        assertNull(shadowOf(page).getNextStartedActivity());
        screen.pause().resume(); // back from the Weibo app
        idle(0);

        // started() checks that the next started activity is AvActivity. The page then finishes,
        // and the extras carry "room" plus the number as the group id, ann as the identifier, and
        // an empty message list for the new room.
        Intent host = started(page, AvActivity.class);
        assertTrue(page.isFinishing());
        assertTrue(MainApp.getInstance().isHosting());
        int room = host.getIntExtra("roomnum", 0);
        assertEquals("room" + room, host.getStringExtra("groupid"));
        assertEquals(ann, host.getStringExtra("identifier"));
        List<GroupMessage> messages = (List<GroupMessage>) host.getSerializableExtra("join_room_group_msg");
        assertTrue(messages.isEmpty());
        signIn("bob");
        GroupRoomResponse joined = ok(l -> api().joinRoom(l, room));
        // The page's title comes back to a viewer as the room's live comment.
        assertEquals("hello", joined.getLiveDetailBean().getLiveComment());
    }

    @Test
    public void refusalShowsTheServersMessageAndStays() {
        signIn("ann");
        // nextReply swaps only the next 1201 reply for a refusal carrying status -2 and a message.
        // The page shows that message as a toast, closes its dialog, starts nothing and stays
        // open.
        server.nextReply(1201, CryptoUtil.encrypt(
                "{\"result\":{\"status\":-2,\"errorCode\":2004,\"errorMessage\":\"直播已被禁止\"}}"));
        ReleaseLiveActivity page = open().get();
        tap(page, R.id.activity_release_live_start_btn);
        await(() -> "直播已被禁止".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void weChatNeedsItsAppAndTheWeiboChoiceIsRemembered() {
        signIn("ann");
        ReleaseLiveActivity first = open().get();
        // Without the WeChat package, the tap only toasts share_no_weixin and the previous target
        // stays. Once com.tencent.mm is installed, the same tap moves the tip to WeChat.
        tap(first, R.id.release_live_share_wechat_btn);
        assertEquals(string(R.string.share_no_weixin), toast());
        assertEquals(string(R.string.share_sina_open), tip(first));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
        tap(first, R.id.release_live_share_wechat_btn);
        assertEquals(string(R.string.share_weixin_open), tip(first));

        ReleaseLiveActivity second = open().get(); // Weibo is no longer chosen first
        assertNull(tip(second));
        tap(second, R.id.release_live_share_weibo_btn);
        assertEquals(string(R.string.share_sina_open), tip(second));
        // A freshly opened page shows the Weibo tip again, so the choice made on the second page
        // is kept across pages.
        assertEquals(string(R.string.share_sina_open), tip(open().get()));
        tap(second, R.id.release_live_share_weibo_btn);
        // Tapping the chosen target a second time turns it off.
        assertEquals(string(R.string.share_sina_close), tip(second));

        tap(second, R.id.activity_release_live_start_btn); // no target: the live starts at once
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        started(second, AvActivity.class);
        // With no target, nothing was shared, so the share toast never showed.
        assertFalse("分享成功".equals(toast()));
    }
}
