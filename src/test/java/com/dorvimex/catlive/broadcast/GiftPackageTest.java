package com.dorvimex.catlive.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.beauty.BeautyDrawer;
import com.dorvimex.catlive.gift.GiftConfig;
import com.dorvimex.catlive.gift.GiftManager;
import com.dorvimex.catlive.gift.GiftSpot;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.utils.PrefsUtil;

import org.junit.Test;

import java.io.File;

/** A big (type 7) gift's effect package in the host's room: fetched, unpacked, then played. */
public class GiftPackageTest extends BroadcastTestBase {

    @Test
    public void packageIsCachedWithTheRoomAndItsConfigGoesToTheDrawerWhenTheGiftIsGiven() {
        AvActivity av = host("ann").get();
        int room = room(av);
        BeautyDrawer drawer = surfaceReady(av);
        GroupRoomResponse info = ok(l -> api().joinRoom(l, room));
        GiftItem crown = info.getLiveDetailBean().getGiftList().stream().filter(g -> g.getGType() == 7)
                .findFirst().get();
        int id = (int) crown.getId();
        Context app = app();
        // The room's gift list comes with the stream's reply (1208); its packages are fetched then,
        // unpacked into the gift cache (the fetched zip dropped) and marked cached.
        File zip = new File(app.getCacheDir(), "download/" + crown.getResUrl().hashCode());
        await(() -> PrefsUtil.getInt(app, "catlive" + id, -1) == crown.getResUrl().hashCode() && !zip.exists());
        String dir = GiftManager.getInstance().getGiftDir(id);
        assertTrue(new File(dir, "config.json").isFile());
        assertTrue(new File(dir, "frames/frame.png").isFile());

        signIn("bob");
        GroupRoomResponse in = ok(l -> api().joinRoom(l, room));
        GiveIdResponse gave = ok(l -> api().sendGift(l, room, id, 1, null));
        signIn("ann");
        // Its entrance played on the host's screen, the effect starts: the drawer gets the config.
        await(() -> field(drawer, "pendingGift") != null);
        GiftConfig config = field(drawer, "pendingGift");
        assertEquals(dir, config.basePath);
        assertEquals("frames/", config.spots.get(0).imagePath);
        assertEquals(GiftSpot.DRAW_TYPE_NORMAL, config.spots.get(0).drawType);

        // A new surface (the screen back from the background) takes up the gift still running.
        BeautyDrawer again = surfaceReady(av);
        await(() -> field(again, "pendingGift") != null);
    }
}
