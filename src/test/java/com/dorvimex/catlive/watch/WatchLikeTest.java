package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.LiveInfo;

import org.junit.Test;

import java.util.List;

/** Likes: a tap on the room sends the first at once with its row, later ones in batches. */
public class WatchLikeTest extends WatchTestBase {

    @Test
    public void theFirstLikeGoesAtOnceLaterOnesInBatchesOfFive() {
        LiveInfo card = card("ann", "bob");
        int id = card.getRoomId();
        enter(card);
        click(R.id.video_live_heart_layout);
        assertEquals("[bob: 来了, bob: 我点亮了\uFFFC]", chat().toString());
        signIn("cat"); // a comment after it, so the first like's reply is in (a call made meanwhile would join it)
        UserInfoBeanResponse go = ok(l -> api().sendComment(l, id, "go", 1));
        signIn("bob");
        await(() -> chat().contains("cat: go"));

        for (int i = 0; i < 6; i++) {
            click(R.id.video_live_heart_layout);
        }
        assertEquals(7, hearts.size());
        await(() -> server.requestCount(1301) == 2);
        assertEquals(6, likesOnServer(id));

        click(R.id.video_live_bottom_exit);
        await(() -> server.requestCount(1301) == 3 && server.requestCount(1204) == 1);
        assertEquals(7, likesOnServer(id));
    }

    /** The room's like total as the server tells a newcomer. */
    private static int likesOnServer(int id) {
        signIn("cat");
        GroupRoomResponse seen = ok(l -> api().joinRoom(l, id));
        List<GroupMessage> messages = seen.getGroupMsgList();
        signIn("bob");
        return messages.get(messages.size() - 1).getTotalLikeCc();
    }
}
