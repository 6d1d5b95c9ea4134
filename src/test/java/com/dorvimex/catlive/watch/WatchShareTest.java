package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.LiveInfo;
import com.umeng.socialize.ShareAction;

import org.junit.Test;

/** The share panel: five targets through the Umeng stand-in, WeChat and QQ only when installed. */
public class WatchShareTest extends WatchTestBase {

    private String share(int target) {
        click(R.id.video_live_bottom_share);
        assertTrue(room.findViewById(R.id.video_live_share_frame).isShown());
        ShareAction.lastShare = null;
        click(target);
        assertFalse(room.findViewById(R.id.video_live_share_frame).isShown());
        return ShareAction.lastShare;
    }

    private void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(room.getPackageManager()).installPackage(app);
    }

    @Test
    public void theRoomIsSharedToEachTargetWithItsTaggedUrl() {
        LiveInfo card = card("ann", "bob");
        enter(card);
        String url = server.baseUrl() + "/files/page/room" + card.getRoomId() + ".html?share_target=";

        assertEquals("SINA " + url + 3, share(R.id.share_weibo));
        assertEquals(null, share(R.id.share_wechat));
        assertEquals(room.getString(R.string.share_no_weixin), toast());
        assertEquals(null, share(R.id.share_qq_room));
        assertEquals(room.getString(R.string.share_no_qq), toast());

        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        assertEquals("WEIXIN " + url + 1, share(R.id.share_wechat));
        assertEquals("WEIXIN_CIRCLE " + url + 2, share(R.id.share_wechat_room));
        assertEquals("QQ " + url + 4, share(R.id.share_qq));
        assertEquals("QZONE " + url + 5, share(R.id.share_qq_room));
    }
}
