/*
 * Connects the beauty renderer to the AV SDK. When the surface is ready, it sends message 266 with
 * arg1 1 and sets isLiveStarted. When the surface size arrives, it caches the SDK video control.
 * After that, each processed frame goes out as an external capture frame while the camera preview
 * is enabled.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Message;

import com.dorvimex.catlive.beauty.RendererListener;
import com.dorvimex.catlive.utils.Logger;

class AvRendererListener implements RendererListener {
    final AvActivity activity;

    AvRendererListener(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameReady() {

    }

    @Override
    public void onSurfaceReady() {
        Logger.logDebug(AvActivity.TAG, " IRendererNotify::onSurfaceCreated");
        // The handler is used here without a null check, so the surface must not become ready
        // before the activity's handler exists.
        Message message = this.activity.handler.obtainMessage(266, 1, 0);
        this.activity.handler.sendMessage(message);
        this.activity.isLiveStarted = true;
    }

    @Override
    public void onSurfaceSize(int width, int height) {
        Logger.logDebug(AvActivity.TAG, " IRendererNotify::onSurfaceChanged ");
        // If the manager, its AV context or the video control is null, videoCtrl keeps its old
        // value, and onFrameData drops frames until it is set.
        if (!(this.activity.avRoomManager == null || this.activity.avRoomManager.getAVContext() == null || this.activity.avRoomManager.getAVContext().getVideoCtrl() == null)) {
            this.activity.videoCtrl = this.activity.avRoomManager.getAVContext().getVideoCtrl();
        }
    }

    @Override
    public void onFrameData(byte[] frame, int width, int height) {
        if (this.activity.videoCtrl != null && this.activity.cameraController != null && this.activity.cameraController.isPreviewEnabled()) {
            int fillExternalCaptureFrame = this.activity.videoCtrl.fillExternalCaptureFrame(frame, frame.length, width, height, 1, 0, 1);
            // A non-zero return is only logged; the frame is not sent again.
            if (fillExternalCaptureFrame != 0) {
                Logger.logError(AvActivity.TAG, " fillExternalCaptureFrame ret error: " + fillExternalCaptureFrame);
            }
        }
    }
}
