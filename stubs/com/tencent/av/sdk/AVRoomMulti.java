// Stand-in for the Tencent AV SDK: a multi-user room; the rooms of this process keep their member lists, and members hear of camera video (event 3).
package com.tencent.av.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVRoomMulti extends AVRoom {

    public interface Delegate {
        void onExitRoomComplete(int result);
        void onEnterRoomComplete(int result);
        void onEndpointsUpdateInfo(int eventId, String[] endpoints);
        void OnPrivilegeDiffNotify(int privilege);
        void OnSemiAutoRecvCameraVideo(String[] identifiers);
    }

    /** Event of an endpoint that sends camera video. */
    static final int EVENT_CAMERA_VIDEO = 3;

    private static final Map<Integer, List<AVRoomMulti>> members = new HashMap<Integer, List<AVRoomMulti>>();

    final Delegate delegate;
    private final String identifier;
    private boolean camera = false;

    AVRoomMulti(Delegate delegate, int roomId, String identifier) {
        super(roomId);
        this.delegate = delegate;
        this.identifier = identifier;
    }

    /**
     * Adds this member; returns the identifiers of the members already sending camera video.
     */
    String[] join() {
        List<AVRoomMulti> list = members.get(roomId);
        if (list == null) {
            list = new ArrayList<AVRoomMulti>();
            members.put(roomId, list);
        }
        List<String> cameras = new ArrayList<String>();
        for (AVRoomMulti m : list) {
            if (m.camera) {
                cameras.add(m.identifier);
            }
        }
        list.add(this);
        return cameras.toArray(new String[0]);
    }

    @Override
    long receivedSince(long time) {
        long bytes = 0;
        for (AVRoomMulti m : members.get(roomId)) {
            if (m != this) {
                bytes += m.sentSince(time);
            }
        }
        return bytes;
    }

    void leave() {
        members.get(roomId).remove(this);
    }

    /**
     * This member now sends camera video; the others are told.
     */
    void startCamera() {
        camera = true;
        for (final AVRoomMulti m : members.get(roomId)) {
            if (m != this) {
                AVContext.post(new Runnable() {
                    @Override
                    public void run() {
                        m.delegate.onEndpointsUpdateInfo(EVENT_CAMERA_VIDEO, new String[]{identifier});
                    }
                });
            }
        }
    }
}
