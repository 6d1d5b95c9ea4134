// Stand-in for the Tencent AV stream service: a streamer start answers on the main thread with a new channel and its URL (or the error a test set), a stop with success.
package com.tencent.av;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMCallBack;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMAvManager {

    private static final TIMAvManager instance = new TIMAvManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastChannelId = 0;
    private int startError = 0;
    private String startErrorText;

    public static TIMAvManager getInstance() {
        return instance;
    }

    public enum StreamEncode { HLS, RTMP }

    public class RoomInfo {
        int roomId;
        int relationId;

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }
    }

    public class StreamParam {
        String channelName;
        String channelDescr;
        StreamEncode encode = StreamEncode.HLS;

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelDescr(String channelDescr) {
            this.channelDescr = channelDescr;
        }

        public void setEncode(StreamEncode encode) {
            this.encode = encode;
        }
    }

    public static class LiveUrl {
        private final String url;

        LiveUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class StreamRes {
        private final List<LiveUrl> urls = new ArrayList<LiveUrl>();
        private final long chnlId;

        StreamRes(long chnlId) {
            this.chnlId = chnlId;
        }

        public List<LiveUrl> getUrls() {
            return urls;
        }

        public long getChnlId() {
            return chnlId;
        }
    }

    /** Test hook: the next streamer start fails with this code and text. */
    public void failNextStart(int code, String text) {
        startError = code;
        startErrorText = text;
    }

    public void requestMultiVideoStreamerStart(RoomInfo room, StreamParam param, final TIMValueCallBack<StreamRes> callback) {
        if (startError != 0) {
            final int code = startError;
            final String text = startErrorText;
            startError = 0;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, text);
                }
            });
            return;
        }
        // In this stub, channel ids count up from 1 and the URL is built on localhost from the
        // relation id and the channel id. The real service issues its own ids and URLs.
        final StreamRes res = new StreamRes(++lastChannelId);
        String path = "/live/" + room.relationId + "_" + res.chnlId;
        res.urls.add(new LiveUrl(param.encode == StreamEncode.RTMP ? "rtmp://localhost" + path
                : "http://localhost" + path + ".m3u8"));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(res);
            }
        });
    }

    /**
     * In this stub the room and channel ids are ignored and every stop reports success, unlike the
     * real service, which stops only the channels it is given.
     */
    public void requestMultiVideoStreamerStop(RoomInfo room, List<Long> channelIds, final TIMCallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
