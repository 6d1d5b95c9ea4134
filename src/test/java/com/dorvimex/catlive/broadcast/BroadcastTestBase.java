package com.dorvimex.catlive.broadcast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.beauty.BeautyDrawer;
import com.dorvimex.catlive.beauty.CameraViewRenderer;
import com.dorvimex.catlive.beauty.RendererListener;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

/** Broadcasting: the host's screens, with the stand-in server in-process. */
public abstract class BroadcastTestBase extends ApiTestBase {

    /** A frame as the renderer hands it on: 640x480 I420. */
    protected static final byte[] FRAME = new byte[640 * 480 * 3 / 2];

    /** The device, as Robolectric's shadows give it: back camera 0, front camera 1, an accelerometer. */
    @Before
    public void device() {
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, camera(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, camera(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_HIGH, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private static Camera.CameraInfo camera(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    protected static SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    private ActivityController<AvActivity> hosting;

    /** A live left open by a test ends with it (the AV room, the IM group and the timers are shared). */
    @After
    public void endLive() {
        if (hosting != null && !hosting.get().isFinishing()) {
            hosting.get().finish();
        }
    }

    /** AvActivity as host of a new room of name's, with the extras ReleaseLiveActivity gives it. */
    protected ActivityController<AvActivity> host(String name) {
        String uid = signIn(name).getUserId();
        GroupRoomResponse room = ok(l -> api().createRoom(l, name + " live"));
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityLauncher.startAvWithRoom(from, room.getRoomId(), room.getGroupId(), uid, room.getGroupMsgList(),
                null, 3, true);
        hosting = Robolectric.buildActivity(AvActivity.class, started(from, AvActivity.class)).setup();
        return hosting;
    }

    protected static int room(AvActivity host) {
        return host.getIntent().getIntExtra("roomnum", 0);
    }

    /**
     * What CameraViewRenderer.onSurfaceCreated and onSurfaceChanged do on a device's GL thread. GL
     * and the yfbeauty library don't run here, so the drawer is made without its GL set-up: it
     * holds its camera texture, context and gift switch, as its init leaves them.
     */
    protected static BeautyDrawer surfaceReady(AvActivity host) {
        CameraViewRenderer view = host.findViewById(R.id.av_video_local_openglsurcase_view);
        BeautyDrawer drawer = allocate(BeautyDrawer.class);
        set(drawer, "cameraTexture", new SurfaceTexture(0));
        set(drawer, "context", host);
        set(drawer, "giftEffectEnabled", true);
        set(view, "beautyDrawer", drawer);
        set(view, "surfaceTexture", drawer.getSurfaceTexture());
        renderer(host).onSurfaceReady();
        renderer(host).onSurfaceSize(480, 640);
        idle(0);
        return drawer;
    }

    /** The listener the renderer hands its frames to. */
    protected static RendererListener renderer(AvActivity host) {
        return field(host.findViewById(R.id.av_video_local_openglsurcase_view), "rendererListener");
    }

    /**
     * Waits out a tap throttle: the screens drop a tap that comes too soon after the one before,
     * by the wall clock.
     */
    protected static void after(long ms) {
        try {
            Thread.sleep(ms + 10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Object owner, String name, Object value) {
        try {
            find(owner.getClass(), name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An object made without running its constructor. */
    @SuppressWarnings("unchecked")
    private static <T> T allocate(Class<T> type) {
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
