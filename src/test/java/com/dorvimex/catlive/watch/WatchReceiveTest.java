package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.model.LiveInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Group messages reach the room's screen through the IM stand-in and are shown by type. */
public class WatchReceiveTest extends WatchTestBase {

    @Test
    public void messagesAreShownByType() {
        LiveInfo card = card("ann", "bob");
        int id = card.getRoomId();
        enter(card);

        signIn("ann");
        UserInfoBeanResponse back = ok(l -> api().sendComment(l, id, null, 2));
        signIn("cat");
        GroupRoomResponse in = ok(l -> api().joinRoom(l, id));
        UserInfoBeanResponse said = ok(l -> api().sendComment(l, id, "hello", 1));
        UserInfoBeanResponse shouted = ok(l -> api().sendComment(l, id, "HI", 4));
        await(() -> chat().contains("cat: HI"));
        assertEquals("[HI]", shown(R.id.danmu_user_comment).toString());
        assertEquals("[2]", shown(R.id.video_live_top_audience_num).toString());

        EmptySerializableResponse liked = ok(l -> api().sendLikes(l, id, 1, 1));
        await(() -> chat().contains("cat: 我点亮了\uFFFC"));
        assertEquals(1, hearts.size());

        GiveIdResponse rose = ok(l -> api().sendGift(l, id, 1, 1, null));
        await(() -> chat().contains("cat: sent Rose"));
        assertEquals("[cat]", shown(R.id.user_name).toString());
        assertEquals("[1]", shown(R.id.video_live_allincome).toString());

        EmptySerializableResponse left = ok(l -> api().quitRoom(l, id));
        await(() -> shown(R.id.video_live_top_audience_num).contains("1"));
        assertEquals("[bob: 来了, 系统公告: The host is back, cat: 来了, cat: hello, cat: HI, cat: 我点亮了\uFFFC, cat: sent Rose]",
                chat().toString());
        Spanned notice = (Spanned) ((TextView) row(room.findViewById(R.id.video_live_group_chat_list), 1)
                .findViewById(R.id.video_live_group_chat_content)).getText();
        ForegroundColorSpan[] colours = notice.getSpans(0, notice.length(), ForegroundColorSpan.class);
        assertEquals(0xffffcc00, colours[colours.length - 1].getForegroundColor()); // the server's colour
        assertFalse("the counts after a gift leave the room on", room.isFinishing());
    }

    @Test
    public void aWarningIsShownOnceTheVideoStopsAndClosesTheRoom() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        server.warn(card.getRoomId(), "请文明直播");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("请文明直播", text(warning, R.id.dialog_general_view_title));
        warning.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        assertTrue(room.isFinishing());
    }
}
