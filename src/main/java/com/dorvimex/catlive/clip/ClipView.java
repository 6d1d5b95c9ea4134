/*
 * Draws a dark translucent mask around a centred square and a white outline on it. onSizeChanged
 * sizes the square, and getClipRect hands that same Rect to the crop screen, so its values are
 * those of the last layout.
 */
package com.dorvimex.catlive.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the clip screen: darkens everything but a centred square, four fifths of the view's
 * smaller side, and outlines it in white.
 */
public class ClipView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint();
    private final Rect clipRect = new Rect();

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The square, in this view's coordinates.
     */
    public Rect getClipRect() {
        return clipRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 1080 x 1920 view gives side 864, left 108 and top 528; integer division can leave the
        // square one pixel off centre.
        int side = Math.min(w, h) * 4 / 5;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        clipRect.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Full-width bands go above and below, then side strips only between top and bottom, so no
        // area is darkened twice.
        canvas.drawRect(0, 0, w, clipRect.top, maskPaint);
        canvas.drawRect(0, clipRect.bottom, w, h, maskPaint);
        canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect.right, clipRect.top, w, clipRect.bottom, maskPaint);
        canvas.drawRect(clipRect, framePaint);
    }
}
