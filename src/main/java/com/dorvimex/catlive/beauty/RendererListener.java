/*
 * Receives CameraViewRenderer's surface, camera-frame and processed I420 frame callbacks.
 */
package com.dorvimex.catlive.beauty;

/**
 * 渲染回调
 */
public interface RendererListener {

    void onFrameReady();

    void onSurfaceSize(int width, int height);

    void onFrameData(byte[] dataArray, int width, int height);

    void onSurfaceReady();
}
