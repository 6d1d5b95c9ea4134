package com.dorvimex.catlive.view.widget;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Flies each heart up a random cubic Bezier curve while it fades out. The curve rises
 * animLength plus up to animLengthRand (at most maxOffsetY), ends up to xPointFactor to either
 * side, and its control points stray up to xRand sideways at 1/bezierFactor of the rise from
 * each end.
 */
public class HeartDrawerImpl extends HeartDrawer {

    private final Random random = new Random();
    private final List<Animation> running = new ArrayList<>();

    public HeartDrawerImpl(HeartDrawerParams params) {
        super(params);
    }

    @Override
    protected void animate(final View heart, final ViewGroup parent, int w, int h) {
        parent.addView(heart, new ViewGroup.LayoutParams(w, h));
        final Animation flight = new FlightAnimation(createPath(parent.getHeight(), h));
        flight.setDuration(params.animDuration);
        flight.setInterpolator(new LinearInterpolator());
        flight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                running.remove(flight);
                // Removed after the draw pass that ended the animation.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(heart);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        running.add(flight);
        heart.startAnimation(flight);
    }

    @Override
    public void release() {
        for (Animation flight : new ArrayList<>(running)) {
            flight.cancel();
        }
        running.clear();
    }

    /**
     * Path of the heart's top-left corner, in the parent's coordinates.
     */
    private Path createPath(int parentHeight, int h) {
        int rise = params.animLength + random.nextInt(params.animLengthRand + 1);
        if (maxOffsetY > 0) {
            rise = Math.min(rise, maxOffsetY);
        }
        int factor = Math.max(params.bezierFactor, 2);
        float startX = offsetX;
        float startY = parentHeight - offsetY - h;
        float endX = startX + spread(params.xPointFactor);
        float endY = startY - rise;
        Path path = new Path();
        path.moveTo(startX, startY);
        path.cubicTo(startX + spread(params.xRand), startY - rise / factor,
                endX + spread(params.xRand), endY + rise / factor, endX, endY);
        return path;
    }

    private int spread(int range) {
        return range > 0 ? random.nextInt(2 * range + 1) - range : 0;
    }

    /**
     * Moves the view along the path and fades it out.
     */
    private static class FlightAnimation extends Animation {
        private final PathMeasure measure;
        private final float[] position = new float[2];

        FlightAnimation(Path path) {
            measure = new PathMeasure(path, false);
        }

        @Override
        protected void applyTransformation(float t, Transformation transformation) {
            measure.getPosTan(measure.getLength() * t, position, null);
            transformation.getMatrix().setTranslate(position[0], position[1]);
            transformation.setAlpha(1f - t);
        }
    }
}
