/*
 * Shows the picture through three matrices. baseMatrix fits it centred into the view. zoomMatrix
 * holds the user's pinch and pan in view pixels. drawMatrix is their product, handed to the
 * ImageView. Pinches scale zoomMatrix about the fingers' focus and one-finger scrolls translate
 * it. A new picture or a size change drops both back to the fit.
 */
package com.dorvimex.catlive.view.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view, zooms it with two fingers (1 to 4 times the fit),
 * pans it with one finger, and reports a single tap to its OnImageTapListener.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnImageTapListener tapListener;

    public interface OnImageTapListener {
        void onTap();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only with ScaleType.MATRIX, so the drawn matrix depends
        // on this.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The scroll distances are the previous position minus the new one, so negating
                // them moves the picture with the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public void setTapListener(OnImageTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Feeding the scroll detector only when no pinch is running keeps a two-finger move from
        // also panning.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Claiming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * Fits the picture into the view, centred, and drops any zoom.
     */
    private void resetZoom() {
        Drawable drawable = getDrawable();
        // Runs from the super constructor too, before the matrices exist.
        if (baseMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A 200x100 picture in a 400x400 view is scaled by 2 to 400x200, then moved down 100 to
        // centre it.
        baseMatrix.setRectToRect(rect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix only ever gets uniform scales and translations, so MSCALE_X is the current
        // zoom.
        float zoom = values[Matrix.MSCALE_X];
        // Keeps the zoom between the fit and MAX_ZOOM times it.
        factor = Math.max(1f / zoom, Math.min(factor, MAX_ZOOM / zoom));
        // At zoom 3.5, a pinch factor of 1.5 becomes 4/3.5 (about 1.14), so the zoom lands on 4.
        // At zoom 1, a factor of 0.8 becomes 1.
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // The zoom is applied after the fit, so pans and focus points are in view pixels, not
        // picture pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
