// Stand-in for the Tencent AV SDK: a room reports rates computed from the frames its members filled.
package com.tencent.av.sdk;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class AVRoom {

    /** Bytes filled in each room by all its members in this process. */
    private static final Map<Integer, Long> roomBytes = new HashMap<Integer, Long>();

    final int roomId;
    private long sentBytes = 0;
    private long lastSent = 0;
    private long lastRoomBytes = 0;
    private long lastTime = SystemClock.elapsedRealtime();

    AVRoom(int roomId) {
        this.roomId = roomId;
        lastRoomBytes = total();
    }

    private long total() {
        Long n = roomBytes.get(roomId);
        return n == null ? 0 : n;
    }

    void addSent(int len) {
        sentBytes += len;
        roomBytes.put(roomId, total() + len);
    }

    /**
     * kbps_send: own bytes since the last call; kbps_recv: the other members' bytes since then;
     * loss_rate_send: nothing is lost here.
     */
    public String getQualityParam() {
        long now = SystemClock.elapsedRealtime();
        long ms = Math.max(1, now - lastTime);
        long sent = sentBytes - lastSent;
        long recv = total() - lastRoomBytes - sent;
        lastTime = now;
        lastSent = sentBytes;
        lastRoomBytes = total();
        return "{\"kbps_send\":\"" + sent * 8 / ms + "\",\"kbps_recv\":\"" + recv * 8 / ms
                + "\",\"loss_rate_send\":\"0\"}";
    }
}
