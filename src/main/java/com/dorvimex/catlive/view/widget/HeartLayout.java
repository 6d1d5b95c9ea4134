/*
 * Touch-consuming overlay that floats heart images: each heart is a new HeartView handed to a
 * HeartDrawer, which spawns it into this layout. The front drawer animates drawable hearts,
 * spawned directly or one per tick by the burst timer HeartPulseTimer. The back drawer animates
 * bitmap hearts from spawnBitmapHeart. URL images load through ImageLoader, either at once through
 * addHeartUrl or one per tick from the pendingUrls queue drained by HeartCountdown. Both timers
 * run 1100 ms cycles with 200 ms ticks and restart from onFinish while work remains. release
 * cancels the timers, removes the views, releases both drawers and cancels outstanding image
 * requests.
 */
package com.dorvimex.catlive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartLayout extends RelativeLayout {

    private static final int MAX_PENDING = 120;

    private HeartDrawer frontDrawer;
    private HeartDrawer backDrawer;
    /**
     * Collects every request made by showUrlHeart so release can cancel loads still in flight.
     */
    private ImageRequestQueue requestQueue = new ImageRequestQueue();
    /**
     * URLs waiting to load, one entry per heart; queueHearts appends duplicates and HeartCountdown
     * removes from the front.
     */
    private List<String> pendingUrls = new ArrayList<>();
    private HeartCountdown queueTimer;
    private HeartPulseTimer burstTimer;
    private GestureDetector gestureDetector;
    private int heartWidth;
    private int heartHeight;
    /**
     * Hearts still owed by bursts; startBurst adds to it and each HeartPulseTimer tick subtracts
     * one.
     */
    private int burstCount = 0;
    OnBurstListener listener;

    public HeartLayout(Context context) {
        super( context );
        initAttributes( null, 0 );
        initGestureDetector(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super( context, attrs );
        initAttributes( attrs, 0 );
        initGestureDetector(context);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
        initGestureDetector(context);
    }

    private void initAttributes( AttributeSet attrs, int defStyle ) {
        final TypedArray attrArray = getContext().obtainStyledAttributes( attrs, R.styleable.HeartLayout, defStyle, 0 );

        this.frontDrawer =  new HeartDrawerImpl( HeartDrawer.HeartDrawerParams.fromAttributes( attrArray ) );
        this.backDrawer =  new HeartDrawerImpl( HeartDrawer.HeartDrawerParams.fromAttributes( attrArray ) );

        // Both sizes are taken from the front drawer, so the back drawer's size below is scaled
        // from the same base.
        this.heartWidth = this.frontDrawer.getWidth();
        this.heartHeight = this.frontDrawer.getHeight();

        this.queueTimer = new HeartCountdown( 1100, 200 );
        this.burstTimer = new HeartPulseTimer(1100, 200);

        this.frontDrawer.setHeight( this.heartHeight );
        this.frontDrawer.setWidth( this.heartWidth );

        // Back hearts are 10% larger, truncated: a 40 by 36 heart gives 44 by 39, since 39.6 drops
        // to 39.
        this.backDrawer.setHeight( (int) ( this.heartHeight * 1.1 ) );
        this.backDrawer.setWidth(  (int) ( this.heartWidth * 1.1 ) );

        int screenWidth = ScreenUtils.getScreenWidth( getContext() );
        // If the screen is 1080 px wide and dpToPx(93) gives 279, offsetLeft is 801; with
        // dpToPx(35) at 105, setMaxOffsetY gets 696. The vertical limit comes from the horizontal
        // offset, not the view height.
        int offsetLeft = screenWidth - ScreenUtils.dpToPx( 93 );

        this.frontDrawer.setOffsetX( offsetLeft );
        this.frontDrawer.setMaxOffsetY( offsetLeft - ScreenUtils.dpToPx( 35 ) );
        this.backDrawer.setOffsetX( offsetLeft );
        this.backDrawer.setMaxOffsetY( offsetLeft - ScreenUtils.dpToPx( 35 ) );

        // Recycled only after both drawers have read their parameters from the array.
        attrArray.recycle();
    }

    private void initGestureDetector( Context context ) {
        this.gestureDetector = new GestureDetector( context, new HeartGestureListener( this ) );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        super.onTouchEvent( event );
        this.gestureDetector.onTouchEvent( event );
        // Returning true claims every gesture from ACTION_DOWN on, so the gesture detector
        // receives the rest of it; super's result is ignored.
        return true;
    }

    public HeartDrawer getFrontDrawer() {
        return this.frontDrawer;
    }

    public void setFrontDrawer( HeartDrawer drawer ) {
        // Clears this layout's own animation before the swap; hearts already spawned keep running.
        clearAnimation();
        this.frontDrawer = drawer;
    }

    public void spawnHeart() {
        HeartView heart = new HeartView(getContext());
        heart.setRandomHeart();
        this.frontDrawer.spawn( heart, this );
    }

    public void spawnHeart( int resourceId ) {
        HeartView heart = new HeartView(getContext());
        heart.setHeartResource(resourceId);
        this.frontDrawer.spawn( heart, this );
    }



    /**
     * Counts accumulate: startBurst(3) then startBurst(2) leaves 5 hearts to spawn, one per 200 ms
     * tick.
     */
    public void startBurst( int count ) {
        this.burstTimer.start();
        this.burstCount += count;
    }

    public void setFrontOffsetX( int offsetX ) {
        this.frontDrawer.setOffsetX( offsetX );
    }

    public void setFrontOffsetY( int offsetY ) {
        this.frontDrawer.setOffsetY( offsetY );
    }

    /**
     * Sets the back drawer's maximum vertical offset, not its current offset.
     */
    public void setBackOffsetY( int offsetY ) {
        this.backDrawer.setMaxOffsetY( offsetY );
    }


    public void addHeartUrl( String url ) {
        showUrlHeart( url );
    }

    /**
     * queueHearts(url, 3) adds three identical entries, loaded on three successive ticks about 200
     * ms apart.
     */
    public void queueHearts(String url, int count) {
        for ( int i = 0; i < count; i++ ) {
            this.pendingUrls.add( url );
        }

        this.queueTimer.start();
    }


    public void spawnBitmapHeart(final Bitmap bitmap) {
        HeartView heart = new HeartView(getContext());
        heart.setImageBitmap(bitmap);
        // The bitmap must not be null; its own width and height are passed as the heart size.
        this.backDrawer.spawn( heart, this, bitmap.getWidth(), bitmap.getHeight() );
    }

    private void showUrlHeart( String url ) {
        // The request is kept so release can cancel it; the result goes to a HeartImageCallback
        // bound to this layout.
        ImageRequest request = ImageLoader.getInstance().loadImage( url, new HeartImageCallback(this), true, false  );
        requestQueue.add(request);
    }

    public void clearHearts() {
        // Animations are cleared before removal so no detached view keeps animating.
        for ( int i = 0; i < this.getChildCount(); i++ ) {
            this.getChildAt(i).clearAnimation();
        }
        this.removeAllViews();
    }

    public void release() {
        this.burstTimer.cancel();
        this.queueTimer.cancel();
        for ( int i = 0; i < this.getChildCount(); i++ ) {
            this.getChildAt(i).clearAnimation();
        }
        this.removeAllViews();
        // frontDrawer can be replaced through setFrontDrawer, so it is checked before release.
        if( this.frontDrawer != null ) {
            this.frontDrawer.release();
        }
        if( this.backDrawer != null ) {
            this.backDrawer.release();
        }
        if( this.requestQueue != null ) {
            this.requestQueue.cancelAll();
        }
    }

    public void setListener( OnBurstListener listener ) {
        this.listener = listener;
    }

    public interface OnBurstListener {
        void onBurstEnd();
    }

    private class HeartPulseTimer extends CountDownTimer {

        public HeartPulseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            spawnHeart();
            burstCount--;
            // A count at or below 0 ends the burst at once instead of waiting for the cycle to
            // finish.
            if ( burstCount <= 0 ) {
                burstTimer.cancel();
            }
        }

        @Override
        public void onFinish() {
            if ( burstCount <= 0) {
                burstTimer.cancel();
            } else {
                // Hearts still owed when the 1100 ms cycle ends start another cycle, so bursts
                // longer than one cycle continue.
                burstTimer.start();
            }
        }
    }

    private class HeartCountdown extends CountDownTimer {

        public HeartCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            if ( pendingUrls.size() > 0 ) {
                // Loads the head URL, then drops it from the queue.
                showUrlHeart(pendingUrls.get(0));
                pendingUrls.remove(0);
            }

            if ( pendingUrls.size() <= 0) {
                queueTimer.cancel();
            }
        }

        @Override
        public void onFinish() {
            if ( pendingUrls.size() <= 0) {
                queueTimer.cancel();
            } else {
                // URLs left at the end of a cycle start another one, so long queues keep draining.
                queueTimer.start();
            }
        }
    }
}
