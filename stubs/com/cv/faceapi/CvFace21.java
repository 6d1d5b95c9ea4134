// Stand-in for the face tracking API: one tracked face (box, key points, roll angle).
package com.cv.faceapi;

import android.graphics.PointF;
import android.graphics.Rect;

public class CvFace21 {
    public int roll;
    private final Rect rect;
    private final PointF[] points;

    public CvFace21(Rect rect, PointF[] points, int roll) {
        this.rect = rect;
        this.points = points;
        this.roll = roll;
    }

    public Rect getRect() {
        return rect;
    }

    public PointF[] getPointsArray() {
        return points;
    }
}
