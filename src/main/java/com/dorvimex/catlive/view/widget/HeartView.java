/*
 * ImageView that shows one heart image: either a drawable resource the caller gives or one of the
 * nine like drawables chosen at random.
 */
package com.dorvimex.catlive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvimex.catlive.R;

import java.util.Random;

public class HeartView extends ImageView {



    /**
     * Table of random choices; setRandomHeart and randomHeartResource both index it.
     */
    public static int[] HEART_DRAWABLES = { R.drawable.video_live_like_1, R.drawable.video_live_like_2,
            R.drawable.video_live_like_3, R.drawable.video_live_like_4, R.drawable.video_live_like_5,
            R.drawable.video_live_like_6, R.drawable.video_live_like_7, R.drawable.video_live_like_8,
            R.drawable.video_live_like_9 };

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HeartView(Context context) {
        super(context);
    }

    public void setRandomHeart() {
        // nextInt(9) returns 0 to 8, so each of the nine drawables is equally likely; a new Random
        // is created per call.
        setImageResource(HEART_DRAWABLES[new Random().nextInt(HEART_DRAWABLES.length)]);
    }

    public void setHeartResource(int resourceId){
        setImageResource(resourceId);
    }


    /**
     * Makes the same pick as setRandomHeart but returns the resource id instead of showing it.
     */
    public static int randomHeartResource( ) {
        return HEART_DRAWABLES[new Random().nextInt(HEART_DRAWABLES.length)];
    }
}
