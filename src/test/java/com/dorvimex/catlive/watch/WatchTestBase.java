package com.dorvimex.catlive.watch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Watching a live room: the viewer's AvActivity entered from a home-list card, server in-process. */
public abstract class WatchTestBase extends ApiTestBase {

    protected AvActivity room;
    /** The hearts that flew up on the room's heart layout (each removes itself at the end). */
    protected final List<View> hearts = new ArrayList<>();
    private AVContext anchorAv;

    /** Frames come with the main looper's clock (by default each frame moves the clock on). */
    @Before
    public void framesOnTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void leave() {
        if (room != null && !room.isFinishing()) {
            room.finish();
        }
        if (anchorAv != null) {
            anchorAv.exitRoom();
        }
        ShadowChoreographer.setPaused(false);
    }

    /** The anchor's side of the AV room (the stand-in's): in the room, sending camera video. */
    protected void anchorOnCamera(LiveInfo card) {
        AVContext.Config config = new AVContext.Config();
        config.identifier = card.getFromUserBean().getUserId();
        anchorAv = AVContext.createInstance(app(), config);
        anchorAv.enterRoom(new AVRoomMulti.Delegate() {
            public void onExitRoomComplete(int result) {}
            public void onEnterRoomComplete(int result) {}
            public void onEndpointsUpdateInfo(int eventId, String[] endpoints) {}
            public void OnPrivilegeDiffNotify(int privilege) {}
            public void OnSemiAutoRecvCameraVideo(String[] identifiers) {}
        }, card.getRoomId());
        anchorAv.getVideoCtrl().enableExternalCapture(true, new AVVideoCtrl.EnableExternalCaptureCompleteCallback());
    }

    /** The home-list card of a room that host put on the air, as viewer (signed in after) sees it. */
    protected static LiveInfo card(String host, String viewer) {
        int id = openRoom(host, host + "'s show").getRoomId();
        signIn(viewer);
        RoomBannerResponse list = ok(l -> api().getLiveList(l, 0, 30));
        for (LiveInfo card : list.getRoomList()) {
            if (card.getRoomId() == id) {
                return card;
            }
        }
        throw new AssertionError("room " + id + " not listed");
    }

    /** Taps the card as the home list does (startAvLive); waits for the chat and the IM group. */
    protected AvActivity enter(LiveInfo card) {
        open(card, () -> !chat().isEmpty());
        await(this::canChat);
        return room;
    }

    /**
     * Taps the card as the home list does (startAvLive), then lets the room's info come (until
     * shown) with the main looper's clock crawling (1 ms a turn): the AV room's enter, which
     * takes longer on a device, comes after it.
     */
    protected AvActivity open(LiveInfo card, BooleanSupplier shown) {
        room = open(home -> ActivityLauncher.startAvLive(home, card, 3, false));
        ((ViewGroup) room.findViewById(R.id.video_live_heart_layout)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    public void onChildViewAdded(View parent, View child) {
                        hearts.add(child);
                    }

                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        await(shown, 1);
        return room;
    }

    /** Whether the room lets this user chat: set once the IM group is joined (nothing shows it). */
    protected boolean canChat() {
        return field(room, "canChat");
    }

    /** The chat rows as shown. */
    protected List<String> chat() {
        ListView list = room.findViewById(R.id.video_live_group_chat_list);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(text(row, R.id.video_live_group_chat_content));
        }
        return rows;
    }

    /** The texts of the views with id now shown on the room's screen. */
    protected List<String> shown(int id) {
        List<String> texts = new ArrayList<>();
        collect(room.getWindow().getDecorView(), id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    protected void click(int id) {
        room.findViewById(id).performClick();
    }

    /** Types text into the bottom bar and sends it. */
    protected void say(String text) {
        click(R.id.video_live_bottom_comment);
        ((TextView) room.findViewById(R.id.video_live_bottom_input)).setText(text);
        click(R.id.video_live_bottom_send);
    }
}
