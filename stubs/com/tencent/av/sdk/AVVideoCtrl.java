// Stand-in for the Tencent AV SDK: the video control; external capture (camera video for the room) is switched through its callback and filled frames are counted in the room.
package com.tencent.av.sdk;

public class AVVideoCtrl {

    public static class EnableExternalCaptureCompleteCallback {
        protected void onComplete(boolean enable, int result) {
        }
    }

    public static class RemoteVideoPreviewCallback {
        public void onFrameReceive(VideoFrame frame) {
        }
    }

    public static class VideoFrame {
        public int dataLen;
        public String identifier;
    }

    private final AVContext context;
    private boolean externalCapture = false;

    AVVideoCtrl(AVContext context) {
        this.context = context;
    }

    public void enableExternalCapture(final boolean enable, final EnableExternalCaptureCompleteCallback callback) {
        externalCapture = enable;
        if (enable && context.room != null) {
            context.room.startCamera();
        }
        AVContext.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(enable, 0);
            }
        });
    }

    /**
     * Returns 0 when the frame is taken, 1 while external capture is off or outside a room.
     */
    public int fillExternalCaptureFrame(byte[] data, int dataLen, int width, int height, int angle, int format, int srcType) {
        if (!externalCapture || context.room == null) {
            return 1;
        }
        context.room.addSent(dataLen);
        return 0;
    }
}
