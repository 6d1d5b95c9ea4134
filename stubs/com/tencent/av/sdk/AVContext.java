// Stand-in for the Tencent AV SDK: the context of one identifier; start/stop and room enter/exit report through their callbacks on the main thread.
package com.tencent.av.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class AVContext {

    public static class Config {
        public int sdkAppId;
        public String accountType;
        public String appIdAt3rd;
        public String identifier;
    }

    public interface StartCallback {
        void OnComplete(int result);
    }

    public interface StopCallback {
        void OnComplete();
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Time a room enter takes (main-looper time). */
    static final long ENTER_MS = 1000;

    private final String identifier;
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl(this);
    AVRoomMulti room;
    private AVVideoCtrl.RemoteVideoPreviewCallback renderMgr;
    private SurfaceHolder holder;

    static void post(Runnable task) {
        mainHandler.post(task);
    }

    private AVContext(String identifier) {
        this.identifier = identifier;
    }

    public static AVContext createInstance(Context context, Config config) {
        return new AVContext(config.identifier);
    }

    public int start(final StartCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.OnComplete(0);
            }
        });
        return 0;
    }

    public void stop(final StopCallback callback) {
        if (room != null) {
            room.leave();
            room = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.OnComplete();
            }
        });
    }

    public void destroy() {
        renderMgr = null;
        holder = null;
    }

    public AVAudioCtrl getAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getVideoCtrl() {
        return videoCtrl;
    }

    /**
     * Remote video frames go to renderMgr, drawn on holder.
     */
    public void setRenderMgrAndHolder(AVVideoCtrl.RemoteVideoPreviewCallback renderMgr, SurfaceHolder holder) {
        this.renderMgr = renderMgr;
        this.holder = holder;
    }

    /**
     * Returns 1 while already in a room; otherwise enters and, ENTER_MS later (a real enter is a
     * network exchange), tells the delegate, then reports the members already sending camera video.
     */
    public int enterRoom(final AVRoomMulti.Delegate delegate, int roomId) {
        if (room != null) {
            return 1;
        }
        room = new AVRoomMulti(delegate, roomId, identifier);
        final String[] cameras = room.join();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delegate.onEnterRoomComplete(0);
                if (cameras.length > 0) {
                    delegate.onEndpointsUpdateInfo(AVRoomMulti.EVENT_CAMERA_VIDEO, cameras);
                }
            }
        }, ENTER_MS);
        return 0;
    }

    /**
     * Returns 1 when not in a room; otherwise leaves it and tells its delegate.
     */
    public int exitRoom() {
        if (room == null) {
            return 1;
        }
        final AVRoomMulti.Delegate delegate = room.delegate;
        room.leave();
        room = null;
        post(new Runnable() {
            @Override
            public void run() {
                delegate.onExitRoomComplete(0);
            }
        });
        return 0;
    }

    public AVRoom getRoom() {
        return room;
    }
}
