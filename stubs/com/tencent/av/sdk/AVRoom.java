// Stand-in for the Tencent AV SDK: a room reports the rates of the last second, from the frames its members filled.
package com.tencent.av.sdk;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class AVRoom {

    /** Rates are taken over this last stretch of time. */
    static final long WINDOW_MS = 1000;

    final int roomId;
    /** The frames this member filled: {time, bytes}. */
    private final Deque<long[]> sent = new ArrayDeque<long[]>();

    AVRoom(int roomId) {
        this.roomId = roomId;
    }

    synchronized void addSent(int len) {
        sent.add(new long[]{SystemClock.elapsedRealtime(), len});
    }

    /** Bytes this member filled since the given time. */
    synchronized long sentSince(long time) {
        while (!sent.isEmpty() && sent.peek()[0] < time) {
            sent.remove();
        }
        long bytes = 0;
        for (long[] frame : sent) {
            bytes += frame[1];
        }
        return bytes;
    }

    /** Bytes the other members filled since the given time. */
    abstract long receivedSince(long time);

    /**
     * kbps_send: own bytes of the last second; kbps_recv: the other members' bytes of the last
     * second; loss_rate_send: nothing is lost here.
     */
    public String getQualityParam() {
        long since = SystemClock.elapsedRealtime() - WINDOW_MS;
        return "{\"kbps_send\":\"" + sentSince(since) * 8 / WINDOW_MS + "\",\"kbps_recv\":\""
                + receivedSince(since) * 8 / WINDOW_MS + "\",\"loss_rate_send\":\"0\"}";
    }
}
