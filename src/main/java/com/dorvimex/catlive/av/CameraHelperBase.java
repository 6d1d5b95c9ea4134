/*
 * Base for camera capture helpers: it holds the open camera, its parameters, its preview buffers
 * and a stored preview callback, and supplies byte-level NV21 transforms and NV21-to-I420
 * conversion for preview frames. Subclasses open the camera, size the buffers and call these
 * helpers per frame; release undoes the open. Static helpers also map a touch point into the
 * camera's -1000..1000 focus-area space and check the device model against a fixed list of model
 * substrings.
 */
package com.dorvimex.catlive.av;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.Logger;

import java.util.ArrayList;

public abstract class CameraHelperBase {

    private static final String TAG = "VideoCameraHelper";

    Camera camera;
    Camera.Parameters parameters;
    SurfaceHolder surfaceHolder;
    Camera.CameraInfo cameraInfo;

    int facing;
    /**
     * The three byte buffers are allocated by a subclass from the actual preview size and bits per
     * pixel; the transforms assume they hold at least width*height*3/2 bytes.
     */
    byte[] previewBuffer;
    byte[] yuvBuffer;
    byte[] rotatedBuffer;
    /**
     * Defaults only: a subclass replaces its own copy with the size the camera reports after
     * configuration.
     */
    static int PREVIEW_WIDTH = 640;
    static int PREVIEW_HEIGHT = 480;

    Camera.PreviewCallback previewCallback;
    public abstract void startCapture();
    /**
     * The preview callback is detached before stopping so no frame arrives during teardown, and
     * camera is nulled so a later open is not refused.
     */
    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
    /**
     * The callback is kept even with no camera open, so a subclass can apply it to the next camera
     * it opens.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback){
        this.previewCallback = callback;
        if (camera != null){
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * Output row x is source column x read top to bottom, so the result is imageHeight wide and
     * imageWidth tall. Chroma is moved as whole V/U pairs: for a 4x2 frame, Y fills bytes 0-7,
     * then pairs (8,9) and (10,11) follow in column order.
     */
    void rotateNv21Clockwise(byte[] rotatedata, byte[] data, int imageWidth, int imageHeight) {
        // rotate Y
        int i = 0;
        int startUV = imageWidth * imageHeight;
        if (imageWidth == 0 && imageHeight == 0) {
            startUV = 0;
        }
        for (int x = 0; x < imageWidth; x++) {
            int offset = 0;
            for (int y = 0; y < imageHeight; y++) {
                rotatedata[i] = data[offset + x];
                i++;
                offset += imageWidth;
            }
        }

        // rotate VU
        for (int x = 0; x < imageWidth; x += 2) {
            int offset = startUV;
            for (int y = 0; y < (imageHeight >> 1); y++) {
                rotatedata[i] = data[offset + x];
                rotatedata[i + 1] = data[offset + x + 1];
                i += 2;
                offset += imageWidth;
            }
        }
    }

    /**
     * Same column-to-row walk as rotateNv21Clockwise, but the source is the first argument and the
     * destination the second, and offsets are computed from y directly.
     */
    public static void rotateNv21CounterClockwise(byte[] data, byte[] rotatedata, int imageWidth, int imageHeight) {
        // rotate Y
        int i = 0;
        int startUV = imageWidth * imageHeight;
        for (int x = 0; x < imageWidth; x++) {
            for (int y = 0; y < imageHeight; y++) {
                rotatedata[i] = data[imageWidth * y + x];
                i++;
            }
        }

        // rotate VU
        for (int x = 0; x < imageWidth; x += 2) {
            for (int y = 0; y < imageHeight / 2; y++) {
                rotatedata[i] = data[imageWidth * y + startUV + x];
                rotatedata[i + 1] = data[imageWidth * y + startUV + x + 1];
                i += 2;
            }
        }
    }

    /**
     * NV21 interleaves chroma as V,U pairs; odd chroma bytes (U) fill the plane at width*height
     * and even bytes (V) the plane at width*height*5/4. For 640x480: Y is 307200 bytes, each
     * chroma plane 76800, the second plane starts at 384000, so i420 needs 460800 bytes.
     */
    public static void convertNv21ToI420(byte[] i420, byte[] nv21, int width, int height) {
        int len = nv21.length;
        int y_len = width * height;
        int k = y_len + y_len / 4;

        int uIndex = 0;
        int vIndex = 0;

        for (int i = 0; i < y_len; i++) {
            i420[i] = nv21[i];
        }

        // Cb(U)
        for (int i = 1; i < y_len / 4 * 2; i += 2) {
            i420[y_len + vIndex] = nv21[y_len + i];
            vIndex++;
        }

        // Cr(V)
        for (int j = 0; j < y_len / 4 * 2; j += 2) {
            i420[k + uIndex] = nv21[y_len + j];
            uIndex++;
        }
    }

    /**
     * Reverses the whole Y plane and the order of chroma pairs while keeping V before U inside
     * each pair, so the picture turns upside down and left to right at once.
     */
    void flipNv21Vertical(byte[] flipData, byte[] data, int imageWidth, int imageHeight) {
        int i = 0;
        int startUV = imageWidth * imageHeight;
        if (imageWidth == 0 && imageHeight == 0) {
            startUV = 0;
        }
        int endUV = startUV >> 1;

        // y.
        for (i = 0; i < startUV; i++) {
            flipData[startUV - 1 - i] = data[i];
        }

        // u v
        for (i = 0; i < endUV; i += 2) {
            flipData[startUV + endUV - 2 - i] = data[startUV + i];
            flipData[startUV + endUV - 1 - i] = data[startUV + i + 1];
        }
    }

    /**
     * Output row x is source column imageWidth-1-x read top to bottom. For chroma, x=0 takes the
     * pair at columns imageWidth-2 and imageWidth-1, keeping V before U.
     */
    void rotateNv21Backward(byte[] rotatedata, byte[] data, int imageWidth, int imageHeight) {
        // rotate Y
        int i = 0;
        int startPos = (imageWidth - 1);
        int startUV = imageWidth * imageHeight;
        if (imageWidth == 0 && imageHeight == 0) {
            startUV = 0;
        }
        for (int x = 0; x < imageWidth; x++) {
            int offset = startPos;
            for (int y = 0; y < imageHeight; y++) {
                rotatedata[i] = data[offset - x];
                i++;
                offset += imageWidth;
            }
        }

        // rotate VU
        startPos = (imageWidth - 1) + startUV;
        for (int x = 0; x < imageWidth; x += 2) {
            int offset = startPos;
            for (int y = 0; y < (imageHeight >> 1); y++) {
                rotatedata[i] = data[offset - x - 1];
                rotatedata[i + 1] = data[offset - x];
                i += 2;
                offset += imageWidth;
            }
        }
    }

    /**
     * Reverses each Y row; chroma pairs are reversed within their row but stay in V,U order. For
     * width 4, destination bytes 0,1 of a chroma row come from source bytes 2,3.
     */
    void mirrorNv21Horizontal(byte[] flipBuffer, byte[] yuvBuffer, int imageWidth, int imageHeight) {
        int i = 0;
        int j = 0;
        // y.
        int startPos = 0;
        int startUV = (imageWidth * imageHeight);
        for (i = 0; i < imageHeight; i++) {
            startPos += imageWidth;
            for (j = 0; j < imageWidth; j++) {
                flipBuffer[i * imageWidth + j] = yuvBuffer[startPos - j - 1];
            }
        }

        // u v
        for (i = 0; i < (imageHeight >> 1); i++) {
            int offset = i * imageWidth;

            for (j = 0; j < imageWidth; j += 2) {

                int tmp = ( imageWidth - j - 2) + startUV + offset;
                int dest = startUV + offset + j;

                flipBuffer[dest] = yuvBuffer[tmp];
                flipBuffer[dest + 1] = yuvBuffer[tmp + 1];
            }
        }
    }

    /**
     * Returns false when the upper-cased model contains any listed substring, so model variants
     * with extra suffixes also match.
     */
    public static boolean isDeviceNotBlacklisted() {
        boolean result = false;

        ArrayList<String> list = new ArrayList();
        list.add("GT-I9500");
        list.add("XT1085");
        list.add("INFOCUS");
        list.add("GT-I9300");
        String model = Build.MODEL.toUpperCase();

        result = true;

        for (int i = 0; i < list.size(); ++i) {
            if (model.contains(list.get(i))) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * The tap maps linearly onto -1000..1000 and the square is clamped to stay inside it. Example:
     * x=540 of width 1080 gives centerX 0; with coefficient 1 the side is 100, so left=-50 and the
     * rect is (-50,-50,50,50). At x=0 the left edge clamps to -1000.
     */
    public static  Rect calculateFocusRect(float x, float y, float coefficient, int width, int height) {
        int areaSize = Float.valueOf(100 * coefficient).intValue();
        Logger.logInfo(TAG, "areaSize--->" + areaSize);
        Logger.logInfo(TAG, "x--->" + x + ",,,y--->" + y);
        // map screen coordinates onto the camera's -1000..1000 area space
        int centerX = (int)((x / (float)width) * 2000.0F - 1000.0F);
        int centerY = (int)((y / (float)height) * 2000.0F - 1000.0F);
        Logger.logInfo(TAG, "getResolution().width--->" + width + ",,,,getResolution().height--->" + height);
        int left = clamp(centerX - areaSize / 2, -1000, 1000 - areaSize);
        int top = clamp(centerY - areaSize / 2, -1000, 1000 - areaSize);
        RectF rectF = new RectF((float)left, (float)top, (float)(left + areaSize), (float)(top + areaSize));
        Logger.logInfo(TAG, "left--->" + left + ",,,top--->" + top + ",,,right--->" + (left + areaSize) + ",,,bottom--->" + (areaSize + top));
        Logger.logInfo(TAG, "centerX--->" + centerX + ",,,centerY--->" + centerY);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * The max test comes first, so a max below min returns max.
     */
    private static  int clamp(int x, int min, int max) {
        return x > max?max:(x < min?min:x);
    }

    boolean isPortrait() {
        return MainApp.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

}
