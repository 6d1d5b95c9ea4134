/*
 * Clips the picture to a shape fitted inside the padding. The constructor reads the shape and
 * radius once, and each onDraw rebuilds the clip path from the current size and padding, so a
 * resize needs no extra handling.
 */
package com.dorvimex.catlive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvimex.catlive.R;

/**
 * ImageView drawn inside a circle (type 0, avatars) or a rounded rectangle (type 1, corner radius
 * borderRadius). Attributes: R.styleable.RoundImageView type and borderRadius.
 */
public class RoundRectImageView extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    /**
     * Any value other than TYPE_CIRCLE draws the rounded rectangle, because onDraw tests only for
     * the circle.
     */
    private int type;
    private float borderRadius;
    /**
     * The path and rectangle are reused and rebuilt on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
        // 10dp unless the layout gives one.
        borderRadius = a.getDimension(R.styleable.RoundImageView_borderRadius,
                10 * getResources().getDisplayMetrics().density);
        // The values are already copied into fields, so the TypedArray can be returned here.
        a.recycle();
    }

    /**
     * Sets the shape: TYPE_CIRCLE or TYPE_ROUND.
     */
    public void setCornerRadius(int type) {
        this.type = type;
        // Needed so the next draw uses the new shape.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a 100x60 content box gives a circle of
            // radius 30 centred in it.
            clipPath.addCircle(bounds.centerX(), bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, borderRadius, borderRadius, Path.Direction.CW);
        }
        // The save/restore pair keeps the clip to the picture drawn by super.onDraw; without the
        // restore, later drawing on this canvas would stay clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
