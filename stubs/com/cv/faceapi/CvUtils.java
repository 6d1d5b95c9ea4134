// Stand-in for the face tracking API: turns tracker coordinates of a width x height image a quarter turn.
package com.cv.faceapi;

import android.graphics.PointF;
import android.graphics.Rect;

public class CvUtils {

    /** Clockwise: (x, y) goes to (height - y, x). */
    public static PointF RotateDeg90(PointF p, int width, int height) {
        return new PointF(height - p.y, p.x);
    }

    /** Counter-clockwise: (x, y) goes to (y, width - x). */
    public static PointF RotateDeg270(PointF p, int width, int height) {
        return new PointF(p.y, width - p.x);
    }

    public static Rect RotateDeg90(Rect r, int width, int height) {
        return new Rect(height - r.bottom, r.left, height - r.top, r.right);
    }

    public static Rect RotateDeg270(Rect r, int width, int height) {
        return new Rect(r.top, width - r.right, r.bottom, width - r.left);
    }
}
