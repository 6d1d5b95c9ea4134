// Stand-in for the face tracking API: there is no detector here, so tracking finds no faces.
package com.cv.faceapi;

import android.graphics.Bitmap;

public class CvFaceMultiTrack21 {
    private int maxFaces = 1;

    public void setMaxDetectableFaces(int maxFaces) {
        this.maxFaces = maxFaces;
    }

    public CvFace21[] track(Bitmap image, int orientation) {
        return new CvFace21[0];
    }

    public CvFace21[] track(byte[] image, int orientation, int width, int height) {
        return new CvFace21[0];
    }
}
