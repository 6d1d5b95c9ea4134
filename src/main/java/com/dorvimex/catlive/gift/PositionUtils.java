/*
 * Converts between a fixed 480 by 640 design space in pixels and OpenGL clip coordinates for the
 * gift renderer. The vertex builders return eight floats for a four-vertex triangle strip in the
 * order top-left, top-right, bottom-left, bottom-right, using toNormalized to place the centre.
 * toRotationAngle turns a rotation value into the angle GiftRenderer rotates quads by.
 */
package com.dorvimex.catlive.gift;

import android.graphics.PointF;
import android.graphics.Rect;

import com.dorvimex.catlive.utils.Logger;

/**
 * 位置工具类
 */
public class PositionUtils {
    public static final String TAG = PositionUtils.class.getSimpleName();

    /**
     * Design-space size in which every pixel input here is measured; toNormalized maps it onto
     * -1..1.
     */
    public final static int DESIGN_WIDTH  = 480;
    public final static int DESIGN_HEIGHT = 640;

    /**
     * Face height at which a gift is drawn at exactly its configured scale.
     */
    public static final int REFERENCE_SIZE = 360;
    public static final float[] FULL_VERTICES = new float[]{
            // 逆时针
            -1.0f, 1.0f,
            1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f
    };

    /**
     * 返回全屏顶点坐标
     */
    public static float[] getFullVertices(){
        // Returns the shared static array, so a caller writing into it changes it for every later
        // caller.
        return FULL_VERTICES;
    }

    /**
     * 创建坐标系-归一化
     */
    public static float[] buildVertices(int offsetX, int offsetY, int iconW, int iconH){

        // Example: offset (0, 0) and an icon of 240 by 320 give a centre of toNormalized(120, 160)
        // = (-0.5, 0.5) and half extents of 0.5, so the quad spans x -1..0 and y 0..1, the
        // top-left quarter.
        float[] vertices = new float[8];
        // 图标项的中心位置, 归一化
        float fIconWidth  = (float) iconW / (float) DESIGN_WIDTH;
        float fIconHeight = (float) iconH / (float) DESIGN_HEIGHT;

        PointF center = toNormalized(offsetX + iconW / 2, offsetY + iconH / 2,
                DESIGN_WIDTH, DESIGN_HEIGHT);

        vertices[0] = center.x - fIconWidth;
        vertices[1] = center.y + fIconHeight;
        vertices[2] = center.x + fIconWidth;
        vertices[3] = center.y + fIconHeight;
        vertices[4] = center.x - fIconWidth;
        vertices[5] = center.y - fIconHeight;
        vertices[6] = center.x + fIconWidth;
        vertices[7] = center.y - fIconHeight;

        return vertices;
    }

    /**
     * 创建贴在人脸上的坐标系
     */
    public static float[] buildFaceVertices(int iconWidth, int iconHeight, Rect faceArea, boolean log){

        // The array stays all zero when faceArea is null, which gives a degenerate quad.
        float[] vertices = new float[8];
        // 图标项的中心位置, 归一化
        float fIconWidth  = (float) iconWidth / (float) DESIGN_WIDTH;
        float fIconHeight = (float) iconHeight / (float) DESIGN_HEIGHT;

        if (faceArea != null) {
            int faceWidth = faceArea.right - faceArea.left;
            int faceHeight = faceArea.bottom - faceArea.top;
            PointF center = toNormalized(faceArea.left + faceWidth / 2,
                    faceArea.top + faceHeight / 2,
                    DESIGN_WIDTH, DESIGN_HEIGHT);

            if (log) {
                Logger.logWarn(TAG, "x= " + center.x + " y= " + center.y);
                Logger.logWarn(TAG, "fIconWidth:" + fIconWidth + " fIconHeight: " + fIconHeight + " faceArea: " + faceArea.toShortString());
            }

            // Half extents here are half of those in buildVertices, so a 480-pixel-wide icon spans
            // 1.0 in clip space rather than 2.0.
            vertices[0] = center.x - fIconWidth / 2;
            vertices[1] = center.y + fIconHeight / 2;
            vertices[2] = center.x + fIconWidth / 2;
            vertices[3] = center.y + fIconHeight / 2;
            vertices[4] = center.x - fIconWidth / 2;
            vertices[5] = center.y - fIconHeight / 2;
            vertices[6] = center.x + fIconWidth / 2;
            vertices[7] = center.y - fIconHeight / 2;

            if (log) {

                Logger.logWarn(TAG, " array[0]:  " + vertices[0] + " array[1]: " + vertices[1]
                        + " array[2]: " + vertices[2] + " array[3]: " + vertices[3] +
                        " array[4]: " + vertices[4] + " array[5]: " + vertices[5] +
                        " array[6]:" + vertices[6] + " array[7]: " + vertices[7]);
            }
        }

        return vertices;
    }

    /**
     * 将屏幕坐标转为gl坐标
     */
    public static PointF toNormalized(int x, int y, int width, int height) {

        // Uses integer halves, then a linear map with y flipped. With 480 by 640, the point (120,
        // 480) gives x = -(240-120)/240 = -0.5 and y = -(480-320)/320 = -0.5. The two branches of
        // each test compute the same line.
        int xHalf = width / 2;
        int yHalf = height / 2;

        PointF p = new PointF();

        if (x >= xHalf) {
            p.x = (float) (x - xHalf) / xHalf;
        } else{
            p.x = -1 * (float) (xHalf - x) / xHalf;
        }
        if (y >= yHalf) {
            p.y = -1 * (float) (y - yHalf) / yHalf;
        } else {
            p.y = (float) (yHalf - y) / yHalf;
        }
        return p;
    }

    public static float toRotationAngle(int rotation) {

        float angle = 0;
        // A rotation of 90 gives 360, 0 gives 90, and -90 gives 0: positive inputs map to 270 +
        // rotation, and all others to 90 + rotation.
        if (rotation > 0) {
            angle = 360 - (90 - rotation); // 模拟旋转0, 90, 270
        } else {

            angle = 90 + rotation;
        }
        return angle;
    }
}
