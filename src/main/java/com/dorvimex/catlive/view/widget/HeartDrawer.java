package com.dorvimex.catlive.view.widget;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.dorvimex.catlive.R;

/**
 * Spawns heart views into a layout and sends each up its own path. Holds the heart box size and
 * where hearts start: offsetX from the left, offsetY above the bottom, rising at most maxOffsetY.
 */
public abstract class HeartDrawer {

    protected final HeartDrawerParams params;
    protected int width;
    protected int height;
    protected int offsetX;
    protected int offsetY;
    protected int maxOffsetY;

    protected HeartDrawer(HeartDrawerParams params) {
        this.params = params;
        this.width = params.heartWidth;
        this.height = params.heartHeight;
        this.offsetX = params.initX;
        this.offsetY = params.initY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setMaxOffsetY(int maxOffsetY) {
        this.maxOffsetY = maxOffsetY;
    }

    /**
     * The heart fills the drawer's box.
     */
    public void spawn(View heart, ViewGroup parent) {
        animate(heart, parent, width, height);
    }

    /**
     * The heart shows content of contentWidth x contentHeight, fitted into the drawer's box with
     * its shape kept: a 200x100 bitmap in a 110x88 box gives a 110x55 heart.
     */
    public void spawn(View heart, ViewGroup parent, int contentWidth, int contentHeight) {
        int w = width;
        int h = height;
        if (contentWidth * height > contentHeight * width) {
            h = width * contentHeight / contentWidth;
        } else {
            w = height * contentWidth / contentHeight;
        }
        animate(heart, parent, w, h);
    }

    /**
     * Adds heart to parent at w x h and starts its flight; the heart removes itself at the end.
     */
    protected abstract void animate(View heart, ViewGroup parent, int w, int h);

    /**
     * Stops the flights still running.
     */
    public abstract void release();

    /**
     * Flight settings read from R.styleable.HeartLayout, with the heart_anim_* resources as
     * defaults. Lengths are in px.
     */
    public static class HeartDrawerParams {
        public int initX;
        public int initY;
        public int xRand;
        public int animLengthRand;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int bezierFactor;
        public int animDuration;

        public static HeartDrawerParams fromAttributes(TypedArray a) {
            Resources res = a.getResources();
            int defaultSize = (int) (36 * res.getDisplayMetrics().density);
            HeartDrawerParams p = new HeartDrawerParams();
            p.initX = (int) a.getDimension(R.styleable.HeartLayout_initX, res.getDimension(R.dimen.heart_anim_init_x));
            p.initY = (int) a.getDimension(R.styleable.HeartLayout_initY, res.getDimension(R.dimen.heart_anim_init_y));
            p.xRand = (int) a.getDimension(R.styleable.HeartLayout_xRand, res.getDimension(R.dimen.heart_anim_bezier_x_rand));
            p.animLengthRand = (int) a.getDimension(R.styleable.HeartLayout_animLengthRand, res.getDimension(R.dimen.heart_anim_length_rand));
            p.xPointFactor = (int) a.getDimension(R.styleable.HeartLayout_xPointFactor, res.getDimension(R.dimen.heart_anim_x_point_factor));
            p.animLength = (int) a.getDimension(R.styleable.HeartLayout_animLength, res.getDimension(R.dimen.heart_anim_length));
            p.heartWidth = a.getDimensionPixelSize(R.styleable.HeartLayout_heart_width, defaultSize);
            p.heartHeight = a.getDimensionPixelSize(R.styleable.HeartLayout_heart_height, defaultSize);
            p.bezierFactor = a.getInteger(R.styleable.HeartLayout_bezierFactor, res.getInteger(R.integer.heart_anim_bezier_factor));
            p.animDuration = a.getInteger(R.styleable.HeartLayout_anim_duration, 3000);
            return p;
        }
    }
}
