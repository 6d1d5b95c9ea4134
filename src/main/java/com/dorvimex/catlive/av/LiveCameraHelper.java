/*
 * Opens a front or back camera, configures preview size, frame rate and display orientation, and
 * starts preview either into a SurfaceHolder with queued callback buffers or into a
 * SurfaceTexture. In the holder path each frame reaches onPreviewFrame, is mirrored for the front
 * camera, converted from NV21 to I420 and pushed to the AV SDK's video control while preview is
 * enabled. Touch focus writes focus and metering areas into the shared parameters, and
 * FocusHandler applies them 1500 ms later. startCapture or switchCamera must run before frames
 * flow; release comes from the base class.
 */
package com.dorvimex.catlive.av;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.tencent.av.sdk.AVVideoCtrl;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.CameraUtils;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class LiveCameraHelper extends CameraHelperBase implements Camera.AutoFocusCallback, Camera.PreviewCallback {

    private static final String TAG = "VideoLiveCameraHelper";

    /**
     * Gates forwarding of frames to the SDK; the camera keeps delivering frames either way.
     */
    private boolean previewEnabled = false;
    /**
     * Which camera startCapture tries first; initCamera overwrites it with the facing that
     * actually opened.
     */
    private boolean frontCamera = true;
    private boolean firstFrame = true;
    private int previewWidth = PREVIEW_WIDTH;
    private int previewHeight = PREVIEW_HEIGHT;

    private SurfaceTexture surfaceTexture;
    private CaptureListener captureListener;
    private AVVideoCtrl videoCtrl;
    private AVSession session;
    /**
     * Soft reference so the helper does not hold the activity alive; openCamera fails once it is
     * cleared.
     */
    private SoftReference<Activity> activityRef = null;
    private Handler focusHandler;
    /**
     * Package-visible because FocusHandler reads it before applying parameters.
     */
    boolean focusSupported = true;

    private static final int MSG_AUTO_FOCUS = 1;

    public LiveCameraHelper(SurfaceTexture surfaceTexture, SurfaceHolder surfaceHolder, Activity activity) {
        this.surfaceHolder = surfaceHolder;
        this.activityRef = new SoftReference<Activity>(activity);
        this.session = MainApp.getInstance().getServiceManager();
        this.surfaceTexture = surfaceTexture;

        // Frames are only forwarded when the whole session chain exists here; otherwise videoCtrl
        // stays null and onPreviewFrame converts but discards them.
        if (session != null && session.getAVContext() != null && session.getAVContext().getVideoCtrl() != null){
            videoCtrl = session.getAVContext().getVideoCtrl();
        }
        focusSupported = isDeviceNotBlacklisted();
        initHandler();
    }

    private void initHandler(){
        focusHandler = new FocusHandler(this);
    }

    /**
     * Any open camera is released first because initCamera refuses to open while one is held. If
     * the preferred facing fails the other is tried; startPreview then logs if neither opened.
     */
    @Override
    public void startCapture() {
        Logger.logDebug(TAG, "==startCapture==");
        if (camera != null) {
            release();
        }

        if(!openCamera(frontCamera)) {
            openCamera(!frontCamera);
        }
        startPreview();
        Logger.logError(TAG, "camera start preview");
    }

    /**
     * Returns true only when preview goes to the texture. With a holder, callback buffers sized
     * to the camera's actual preview size are used: at 12 bits per pixel, 640x480 gives
     * 640*480*12/8 = 460800 bytes.
     */
    private boolean startPreview(){
        boolean useTexture = false;
        if (camera == null) {
            Logger.logError(TAG, "==startCapture failed! ==");
        } else {
            int format = parameters.getPreviewFormat();
            int bits = ImageFormat.getBitsPerPixel(format);
            Logger.logDebug(TAG, "kmj bitsperpixel: " + bits);
            if (surfaceHolder != null) {
                // Sizes come from previewWidth and previewHeight as read back in configureCamera,
                // not the static defaults. Two buffers are queued so the camera can fill one while
                // the other is being processed.
                previewBuffer = new byte[previewWidth * previewHeight * bits / 8];
                byte[] tempCallbackBuffer = new byte[previewWidth * previewHeight * bits / 8];
                rotatedBuffer = new byte[previewWidth * previewHeight * bits / 8];
                yuvBuffer = new byte[previewWidth * previewHeight * bits / 8];

                camera.addCallbackBuffer(previewBuffer);
                camera.addCallbackBuffer(tempCallbackBuffer);

                try {
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                camera.setPreviewCallbackWithBuffer(this);
            } else {
                try {
                    camera.setPreviewTexture(surfaceTexture);
                    useTexture = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Preview starts even if attaching the display or texture threw.
            camera.startPreview();
        }
        return useTexture;
    }

    /**
     * Returns true only when the activity is still reachable and a camera of the requested facing
     * opened and was configured.
     */
    private boolean openCamera(boolean front){
        boolean result = false;
        Activity activity = activityRef.get();
        if (activity == null) {
            Logger.logError(TAG, " The mAct is null");
        }else if (! initCamera(front)) {
            Logger.logError(TAG, "===initCamare failed===!");
        } else {
            configureCamera(activity, front);
            result = true;
        }
        return result;
    }

    /**
     * Returns false without opening when a camera is already held. A failed open, by exception or
     * null, notifies the capture listener; success records the facing.
     */
    private boolean initCamera(boolean front) {
        boolean result = false;
        if (camera == null) {
            cameraInfo = new Camera.CameraInfo();
            try {
                if (front) {
                    camera = CameraUtils.getFrontCamera();
                    Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo);
                } else {
                    camera = CameraUtils.getBackCamera();
                    Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (camera == null) {
                if (captureListener!=null){
                    captureListener.onCameraOpenFailed();
                }
            }else {
                setFrontCamera(front);
                result = true;
            }
        }
        return result;
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    /**
     * The high-quality camcorder profile is only a carrier for the chosen width and height, used
     * for the preview size and the "video-size" parameter.
     */
    private void configureCamera(Activity activity, boolean front) {
        parameters = camera.getParameters();
        Camera.Size size = CameraUtils.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), 480, 480);
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        profile.videoFrameWidth = size.width;
        profile.videoFrameHeight = size.height;
        parameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);

        // Takes the first range whose max lies in 25000..35000 (25-35 fps scaled by 1000); a list
        // with [15000,30000] sets exactly that. With no match the camera's default range stays.
        List<int[]> list = parameters.getSupportedPreviewFpsRange();
        int[] ints = null;
        for (int i = 0; i < list.size(); i++) {
            int[] temp = list.get(i);
            if (temp[1] >= 25000 && temp[1] <= 35000) {
                ints = temp;
                break;
            }
        }

        if (ints != null) {
            int fps = ints[1];
            int fpsMin = ints[0];
            try {
                parameters.setPreviewFpsRange(fpsMin, fps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Recording hint is set on every model except one; an extra vendor parameter is set only
        // for an exact match against the listed models.
        if (android.os.Build.MODEL.compareToIgnoreCase("HTC D816v") != 0) {
            parameters.setRecordingHint(true);
        }

        if (isModelIn(new String[]{"GT-N7100", "GT-I9308", "GT-I9300", "GT-I9100"})) {
            parameters.set("cam_mode", 1);
        }

        parameters.set("video-size", profile.videoFrameWidth + "x" + profile.videoFrameHeight);

        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The size is read back from the camera, since it governs buffer sizes and every frame
        // transform.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;

        if (front) {
            int rotate = CameraUtils.getDisplayRotation(activity, Camera.CameraInfo.CAMERA_FACING_FRONT);
            camera.setDisplayOrientation(rotate);
        } else {
            int rotate = CameraUtils.getDisplayRotation(activity, Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setDisplayOrientation(rotate);
        }

        // Reapplies any callback stored through setPreviewCallback to this newly opened camera.
        camera.setPreviewCallback(previewCallback);
    }

    /**
     * Whole-string, case-insensitive match against the model, unlike the substring test in
     * isDeviceNotBlacklisted.
     */
    public static boolean isModelIn(String[] inputModels) {
        boolean result = false;
        String model = Build.MODEL;
        for (String inputModel : inputModels) {
            if (inputModel.compareToIgnoreCase(model) == 0) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Unlike startCapture there is no fallback to the other facing; if opening fails, startPreview
     * only logs.
     */
    public void switchCamera(boolean front){
        release();
        openCamera(front);
        startPreview();
    }

    public void restartCapture(){
        startCapture();
    }

    /**
     * Front-camera frames are mirrored into rotatedBuffer before conversion so the sent image is
     * flipped left to right; back-camera frames are converted directly. Both need the buffers
     * allocated in the holder path of startPreview.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Logger.logError("tbn", "onPreviewFrame");
        if (previewEnabled) {
            if (isFrontCamera()) {
                mirrorNv21Horizontal(rotatedBuffer, data, previewWidth, previewHeight);
                convertNv21ToI420(yuvBuffer, rotatedBuffer, previewWidth, previewHeight);
            } else {
                convertNv21ToI420(yuvBuffer, data, previewWidth, previewHeight);
            }

            if (videoCtrl != null) {
                if (firstFrame) {
                    Logger.logDebug("rvf", "== onPreviewFrame  fillExternalCaptureFrame ==");
                    firstFrame = false;
                }
                videoCtrl.fillExternalCaptureFrame(yuvBuffer, yuvBuffer.length, previewWidth, previewHeight, 1, 0, 1);
            }
        }
        // The delivered buffer is re-queued even while preview is disabled, so the camera keeps
        // delivering frames.
        camera.addCallbackBuffer(data);
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean front) {
        this.frontCamera = front;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public Camera.Parameters getParameters() {
        return parameters;
    }

    /**
     * Applies immediately, so a camera must be open.
     */
    public void setParameters(Camera.Parameters parameters) {
        this.parameters = parameters;
        camera.setParameters(this.parameters);
    }

    /**
     * Touches are ignored while a focus message is pending, so taps within 1500 ms of the previous
     * one do nothing. Screen width is derived as height*480/640; a height of 1280 gives 960. The
     * focus area (side 100, weight 600) is set only in a supported focus mode; the metering area
     * (side 150, weight 100) whenever the camera allows one. Both only change parameters, which
     * FocusHandler applies later.
     */
    public void focusOnTouch(MotionEvent event) {
        if (parameters == null || camera == null || !focusSupported) {
            Logger.logWarn(TAG, "not support focusOnTouch!");
            return;
        }

        if (!focusHandler.hasMessages(MSG_AUTO_FOCUS)) {
            int screenHeight = ScreenUtils.HEIGHT;
            int screenWidth = ScreenUtils.HEIGHT * 480 / 640;
            Rect focusRect;
            String mode = parameters.getFocusMode();
            if (parameters.getMaxNumFocusAreas() > 0 && mode != null && (mode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || mode.equals(Camera.Parameters.FOCUS_MODE_MACRO) || mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) || mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))) {
                focusRect = calculateFocusRect(event.getRawX(), event.getRawY(), 1.0F, screenWidth, screenHeight);
                ArrayList areas = new ArrayList();
                areas.add(new Camera.Area(focusRect, 600));
                parameters.setFocusAreas(areas);
                Logger.logWarn(TAG, "focusOnTouch , focusRect:" + focusRect.toShortString());
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                focusRect = calculateFocusRect(event.getRawX(), event.getRawY(), 1.5F, screenWidth, screenHeight);
                ArrayList meterAreas = new ArrayList();
                meterAreas.add(new Camera.Area(focusRect, 100));
                parameters.setMeteringAreas(meterAreas);
                Logger.logWarn(TAG, "focusOnTouch , meteringRect: " + focusRect.toShortString());
            }

            focusHandler.removeMessages(MSG_AUTO_FOCUS);
            focusHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1500L);

            Logger.logWarn(TAG, " focusOnTouch over ");
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }


    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    /**
     * Called from initCamera when no camera of the requested facing could be opened.
     */
    public interface CaptureListener{
        void onCameraOpenFailed();
    }
}
