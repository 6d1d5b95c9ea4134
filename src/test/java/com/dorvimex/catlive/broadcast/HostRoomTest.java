/*
 * Drives AvActivity as the host of a new room and checks what reaches the server, the camera
 * shadow and the IM shadow. Each test starts with host(name), which signs in, creates a room and
 * builds the activity. Most tests then call surfaceReady, which plays the GL surface's creation,
 * since the camera opens and the stream is pushed only after it. Tests move on by polling private
 * flags through field(), by awaiting server state, and by idle() on the main looper. after()
 * sleeps real time past the screens' tap throttle, which is measured by the wall clock.
 */
package com.dorvimex.catlive.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.view.View;
import android.widget.EditText;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.gift.DeviceOrientation;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.system.SystemHelper;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.ui.activity.LiveEndActivity;
import com.tencent.TIMManager;
import com.tencent.av.TIMAvManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** AvActivity as host: room, camera, stream, controls and quality reports. */
public class HostRoomTest extends BroadcastTestBase {

    /** The camera the host's camera helper holds open, or null. */
    private static Camera camera(AvActivity host) {
        // cameraController is null until the activity makes it, so this returns null then and
        // tests can poll camera(av) != null.
        Object helper = field(host, "cameraController");
        return helper == null ? null : field(helper, "camera");
    }

    /**
     * performClick calls the view's listener directly with no touch events, so any throttle inside
     * the listener still applies.
     */
    private static void tap(AvActivity host, int id) {
        host.findViewById(id).performClick();
    }

    /**
     * Full entry: camera 1 is the front camera as device() registers it, the stream URL holds the
     * room number, an accelerometer event maps to an orientation, and a viewer's join raises the
     * audience count.
     */
    @Test
    public void hostEntersJoinsTheGroupOpensTheFrontCameraAndPushesTheStream() {
        AvActivity av = host("ann").get();
        int room = room(av);
        await(() -> (boolean) field(av, "isExternalCaptureOn")); // in the room, no GL surface yet
        surfaceReady(av);
        // The stream URL is read back from the server, and it and the camera appear only after
        // surfaceReady.
        await(() -> server.streamUrl(room) != null && camera(av) != null);
        assertTrue(server.streamUrl(room).contains("/live/" + room + "_"));
        assertNotNull(MainApp.getInstance().getServiceManager().getRoom());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera(av)).isPreviewing());

        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Gravity is put along the negative x axis only (-9.8, 0, 0), which DeviceOrientation
        // reads as Deg180, compared by ordinal.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-9.8f, 0, 0}).build());
        assertEquals(DeviceOrientation.Orientation.Deg180.ordinal(), DeviceOrientation.getDirection());

        // The IM shadow's private group map, keyed by the group id "room" plus the room number.
        Map<String, Long> groups = field(TIMManager.getInstance(), "groups");
        await(() -> groups.containsKey("room" + room));
        // signIn switches the user for the api() calls that follow, so bob joins as a viewer and
        // ann is signed back in afterwards.
        signIn("bob");
        GroupRoomResponse in = ok(l -> api().joinRoom(l, room)); // a viewer comes in: the group tells the host
        signIn("ann");
        await(() -> "1".equals(text(av, R.id.video_live_top_audience_num)));
    }

    @Test
    public void flashIsForTheBackCameraAndSwitchesAreThrottled() {
        AvActivity av = host("ann").get();
        surfaceReady(av);
        await(() -> camera(av) != null);
        tap(av, R.id.video_live_bottom_like); // the host's camera button opens the switches
        tap(av, R.id.video_live_light);
        // On the front camera the light tap leaves the flash off.
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(av).getParameters().getFlashMode());

        // Waits past the one-second throttle before switching to the back camera.
        after(1000);
        tap(av, R.id.video_live_camera_switch);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertFalse((boolean) field(av.findViewById(R.id.av_video_local_openglsurcase_view), "isFrontCamera")); // back frames are drawn as the back camera's
        assertEquals(View.VISIBLE, av.findViewById(R.id.video_live_light).getVisibility());
        // This tap comes straight after the switch, so it hits the same throttle: the
        // often_switch_camera toast shows and the flash is unchanged.
        tap(av, R.id.video_live_light);
        assertEquals(string(R.string.often_switch_camera), toast());
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(av).getParameters().getFlashMode());
        after(1000);
        tap(av, R.id.video_live_light);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(av).getParameters().getFlashMode());
        // With the torch on, the button's background is the video_live_light_off drawable.
        assertEquals(R.drawable.video_live_light_off,
                shadowOf(av.findViewById(R.id.video_live_light).getBackground()).getCreatedFromResId());

        // A switch straight after the light tap is throttled too, so camera 0 stays open; a second
        // later the switch goes back to camera 1 and the light button hides.
        tap(av, R.id.video_live_camera_switch);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        after(1000);
        tap(av, R.id.video_live_camera_switch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.GONE, av.findViewById(R.id.video_live_light).getVisibility());

        await(() -> (boolean) field(av, "canChat")); // the host can chat once in the group
        tap(av, R.id.video_live_bottom_comment);
        ((EditText) av.findViewById(R.id.video_live_bottom_input)).setText("hi all");
        tap(av, R.id.video_live_bottom_send);
        // said re-joins the room as ann to read the room's recent group messages.
        await(() -> said(room(av), "hi all"));
    }

    /** Whether the room's recent group messages hold this comment. */
    private static boolean said(int room, String comment) {
        GroupRoomResponse info = ok(l -> api().joinRoom(l, room));
        // Type 2 is the message type that carries a comment in this check.
        return info.getGroupMsgList().stream().anyMatch(m -> m.getType() == 2 && comment.equals(m.getContent()));
    }

    /**
     * Five frames of 640x480 I420 are 5 × 460800 bytes, so 5 × 460800 × 8 / 1000 = 18432 goes out
     * in the first report. The next report, with no frames in between, carries "0".
     */
    @Test
    public void theRoomsSendRateGoesToTheServerEveryFiveSeconds() {
        AvActivity av = host("ann").get();
        int room = room(av);
        surfaceReady(av);
        // Heartbeats count from isViewReady, so the wait starts there. 2500 ms on, the frames go
        // out, and 600 ms more puts the clock at 3100 ms, just past the 3 s start of the first
        // report.
        while (!(boolean) field(av, "isViewReady")) { // up to the room's entry; heartbeats start 3 s on
            idle(10);
        }
        idle(2500);
        for (int i = 0; i < 5; i++) {
            renderer(av).onFrameData(FRAME, 640, 480); // frames from the GL thread
        }
        idle(600);
        await(() -> server.qualityReports(room).size() == 1);
        assertArrayEquals(new String[]{av.getIntent().getStringExtra("identifier"), String.valueOf(5 * FRAME.length * 8 / 1000), "0"},
                server.qualityReports(room).get(0));
        await(() -> server.qualityReports(room).size() == 2);
        assertEquals("0", server.qualityReports(room).get(1)[1]);
    }

    /**
     * failNextStart makes the first push fail. At 59 s there is still no push and only the one
     * 1208 request. One more second reaches the minute, the URL appears, and it goes out once as
     * 1211.
     */
    @Test
    public void aStreamUrlFailureIsRetriedAMinuteLaterAndGoesOutAs1211() {
        TIMAvManager.getInstance().failNextStart(70001, "no stream");
        ActivityController<AvActivity> screen = host("ann");
        AvActivity av = screen.get();
        int room = room(av);
        // isAwaitingStreamUrl turns false once the failure has come back, so the loop stops there.
        while ((boolean) field(av, "isAwaitingStreamUrl")) { // up to the stream's failure
            idle(10);
        }
        screen.pause().resume(); // a pause with no stream up starts none
        idle(59000);
        assertFalse((boolean) field(av, "isPushStarted"));
        await(() -> server.requestCount(1208) == 1);
        assertNull(server.streamUrl(room));
        idle(1000);
        await(() -> server.streamUrl(room) != null);
        assertTrue(server.streamUrl(room).contains("/live/" + room + "_"));
        assertEquals(1, server.requestCount(1211));
    }

    /**
     * The host leaves right after the failed start. The 60 s idle covers the retry's time, and
     * neither a push nor a URL follows.
     */
    @Test
    public void leavingBeforeTheRetryStartsNoStream() {
        TIMAvManager.getInstance().failNextStart(70001, "no stream");
        AvActivity av = host("ann").get();
        int room = room(av);
        await(() -> server.requestCount(1208) == 1);
        close(av);
        await(av::isFinishing);
        idle(60000);
        assertFalse((boolean) field(av, "isPushStarted"));
        assertNull(server.streamUrl(room));
    }

    /** The bottom bar's exit, confirmed. */
    private static void close(AvActivity host) {
        tap(host, R.id.video_live_bottom_exit);
        // Checking the title makes sure the latest dialog is the close prompt and not some other
        // dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.close_live_tips), text(confirm, R.id.dialog_general_view_title));
        confirm.findViewById(R.id.dialog_general_view_confirm_btn).performClick();
    }

    /**
     * The host's own room-closed message (type 9 for its group) is posted ahead of the close. It
     * and the close's reply could each open the end screen, and only one start may result.
     */
    @Test
    public void theRoomClosedMessageComingBeforeTheCloseReplyOpensOneEndScreen() {
        AvActivity av = host("ann").get();
        int room = room(av);
        // The host's own room-closed group message, on the main looper ahead of the close's reply.
        MessageCenter.getInstance().sendMessage(100013, 0, 0,
                SystemHelper.parseConfig("{\"messages\":[{\"type\":9,\"groupId\":\"room" + room + "\"}]}"));
        close(av);
        idle(0);
        started(av, LiveEndActivity.class);
        LiveDetailResponse closed = ok(l -> api().endLive(l, room)); // the close's reply has come by now
        // No second activity was started after the end screen, though the close's reply has
        // arrived.
        assertNull(shadowOf(av).getNextStartedActivity());
    }

    /**
     * Bob joins, likes 3 times and gives gift 2 before ann closes. The end screen must show those
     * figures, and the push, room, IM group and camera must all be let go.
     */
    @Test
    public void closeAsksThenEndsWithTheRoomsFiguresAndLetsAllGo() {
        ActivityController<AvActivity> screen = host("ann");
        AvActivity av = screen.get();
        int room = room(av);
        surfaceReady(av);
        await(() -> server.streamUrl(room) != null && camera(av) != null);
        Camera camera = camera(av);
        signIn("bob");
        GroupRoomResponse in = ok(l -> api().joinRoom(l, room));
        EmptySerializableResponse liked = ok(l -> api().sendLikes(l, room, 3, 1));
        GiveIdResponse gave = ok(l -> api().sendGift(l, room, 2, 1, null)); // a kiss, 5
        signIn("ann");

        close(av);
        await(av::isFinishing);
        Intent end = started(av, LiveEndActivity.class);
        // Drives the activity through pause, stop and destroy so their release steps run before
        // the checks below.
        screen.pause().stop().destroy();
        idle(0);
        assertFalse((boolean) field(av, "isPushStarted")); // stopped, and the surface's pause leaves it so
        assertNull(MainApp.getInstance().getServiceManager().getRoom());
        Map<String, Long> groups = field(TIMManager.getInstance(), "groups");
        assertFalse(groups.containsKey("room" + room));
        assertTrue(shadowOf(camera).isReleased());

        // The end screen is built from the exact intent the close started.
        View page = Robolectric.buildActivity(LiveEndActivity.class, end).setup().get().getWindow().getDecorView();
        assertEquals("1", text(page, R.id.live_end_view_see_num_value));
        assertEquals("3", text(page, R.id.live_end_view_like_num_value));
        assertEquals(string(R.string.live_end_cat_gold, 5), text(page, R.id.live_end_view_end_title));
        assertEquals("ann", text(page, R.id.live_end_view_name));
    }
}
