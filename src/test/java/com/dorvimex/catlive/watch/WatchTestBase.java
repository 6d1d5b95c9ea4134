package com.dorvimex.catlive.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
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
        anchorAv = AVContext.createInstance(RuntimeEnvironment.getApplication(), config);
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
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.startAvLive(home, card, 3, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        room = Robolectric.buildActivity(AvActivity.class, intent).setup().get();
        ((ViewGroup) room.findViewById(R.id.video_live_heart_layout)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    public void onChildViewAdded(View parent, View child) {
                        hearts.add(child);
                    }

                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        long deadline = System.currentTimeMillis() + 10000;
        while (!shown.getAsBoolean()) {
            assertTrue("no room info in time", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return room;
    }

    /** The screen that from started, which must be of type; null when none was started. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Whether the room lets this user chat: set once the IM group is joined (nothing shows it). */
    protected boolean canChat() {
        try {
            Field joined = AvActivity.class.getDeclaredField("isBeautyEnabled");
            joined.setAccessible(true);
            return joined.getBoolean(room);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
