/*
 * Two-thumb range bar that keeps a left and a right value between 0 and maxValue and highlights
 * the span between them. Values and thumb pixel positions convert both ways through the usable
 * width, which is the view width minus one thumb bitmap width. The first onDraw converts values to
 * positions, setRange converts on demand, and touch moves set positions directly and derive values
 * from them. onTouchEvent picks which thumb a press grabs, keeps the left thumb from passing the
 * right one or leaving the track, and reports each move and release to OnRangeChangeListener.
 */
package com.dorvimex.catlive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvimex.catlive.R;

public class OvonicSeekBar extends View {


    /**
     * readAttributes overwrites this, and onDraw then sets both paints' stroke from the thumb
     * height instead.
     */
    private float strokeWidth = 20;
    private Paint selectedPaint;
    private Paint unselectedPaint;
    private Bitmap thumbBitmap;
    /**
     * readAttributes replaces both colors with the attribute values or its own defaults before the
     * paints are created.
     */
    private int selectedColor = 0xFFF0C6C0;
    private int unselectedColor = 0xFFD8D8D8;
    private int leftValue = 0;
    private int rightValue = 20;
    private int maxValue = 32;
    private int rangeMin = 0;
    /**
     * True until the first onDraw converts leftValue and rightValue into positions; later draws
     * reuse positions set by touch or setRange.
     */
    private boolean needsLayout = true;
    /**
     * Which thumb the current touch moves; STATE_DRAG_BOTH lasts until the first move picks a
     * side.
     */
    private int dragState = STATE_IDLE;
    /**
     * x of the press, compared in ACTION_MOVE to decide which side a STATE_DRAG_BOTH press moves.
     */
    private float touchStartX = 0;
    private OnRangeChangeListener rangeListener;
    /**
     * Set on every draw, so hit tests before the first draw use 0.
     */
    private int thumbHalfWidth;
    /**
     * Left edge of each thumb bitmap in pixels, kept between 0 and width minus thumb width.
     */
    private int leftThumbX;
    private int rightThumbX;
    private Context context;
    private static final int STATE_DRAG_LEFT = 0;
    private static final int STATE_DRAG_RIGHT = 1;
    private static final int STATE_IDLE = 2;
    private static final int STATE_DRAG_BOTH = 3;
    Paint bitmapPaint = new Paint();


    public OvonicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The bitmap loads first because onMeasure and onDraw read its size; paints come last
        // because they read the colors and stroke that readAttributes sets.
        loadThumbBitmap();
        readAttributes( context, attrs );
        initPaints();
    }


    public void loadThumbBitmap() {
        this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar_thumb);
    }

    private void readAttributes( Context context, AttributeSet attrs ) {

        // Attributes are read by index 0 to 3, so R.styleable.OvonicSeekBar must keep them in
        // the order color, color, dimension, integer.
        final TypedArray attrArray = context.getTheme().obtainStyledAttributes( attrs, R.styleable.OvonicSeekBar, 0, 0 );

        this.selectedColor = attrArray.getColor( 0, 0xFFD2462F );
        this.unselectedColor = attrArray.getColor( 1, 0xFFD8D8D8 );
        this.strokeWidth = attrArray.getDimension( 2, 6 );
        this.maxValue = attrArray.getInteger( 3, 32 );
        attrArray.recycle();
    }



    private void initPaints() {

        this.selectedPaint = new Paint();
        this.selectedPaint.setAntiAlias(true);
        this.selectedPaint.setColor(this.selectedColor);
        this.selectedPaint.setStyle(Paint.Style.STROKE);
        this.selectedPaint.setStrokeWidth(this.strokeWidth);

        this.unselectedPaint = new Paint();
        this. unselectedPaint.setAntiAlias(true);
        this. unselectedPaint.setColor(this.unselectedColor);
        this. unselectedPaint.setStyle(Paint.Style.STROKE);
        this. unselectedPaint.setStrokeWidth(this.strokeWidth);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        final int widthSize = MeasureSpec.getSize( widthMeasureSpec );
        final int heightMode = MeasureSpec.getMode( heightMeasureSpec );
        final int heightSize = MeasureSpec.getSize( heightMeasureSpec );

        final int width;
        final int height;

        if ( widthMode == MeasureSpec.EXACTLY ) {
            width = widthSize;
        } else {
            // Without an exact width the view asks for its current width plus padding, which is
            // only the padding before its first layout.
            width = getPaddingLeft() + getWidth() + getPaddingRight();
        }

        if ( heightMode == MeasureSpec.EXACTLY ) {
            height = heightSize;
        } else {
            // Without an exact height the view wraps the thumb image plus padding.
            int compileHeight = getPaddingTop() + this.thumbBitmap.getHeight() + getPaddingBottom();
            height = compileHeight;
        }
        this.setMeasuredDimension( width, height );
    }


    @Override
    protected void onDraw(Canvas canvas) {

        this.thumbHalfWidth = this.thumbBitmap.getWidth() / 2;
        // The stroke is a quarter of the thumb height, so a 40 px tall thumb gives a 10 px track.
        this.selectedPaint.setStrokeWidth( this.thumbBitmap.getHeight() * 0.25f );
        this.unselectedPaint.setStrokeWidth(this.thumbBitmap.getHeight() * 0.25f);

        if ( this.needsLayout ) {
            this.needsLayout = false;


            // Clamps the values into rangeMin to maxValue, only on this first pass.
            if ( this.leftValue <= this.rangeMin ) {
                this.leftValue = this.rangeMin;
            }

            if ( this.rightValue >= this.maxValue ) {
                this.rightValue = this.maxValue;
            }

            // Width 400, a 40 px wide thumb and maxValue 32 give a usable 360; leftValue 8 maps to
            // round(360 × 8/32) = 90 and rightValue 20 to round(360 × 0.625) = 225.
            this.leftThumbX = Math.round( ( getWidth() - this.thumbBitmap.getWidth() ) * ( ( float ) this.leftValue / this.maxValue ) );
            this.rightThumbX = Math.round( (getWidth() - this.thumbBitmap.getWidth() ) * ( ( float )this.rightValue / this.maxValue ) );
        }


        // The grey track runs from half a thumb in from each edge, at y equal to half the thumb
        // width.
        canvas.drawLine( this.thumbHalfWidth, this.thumbHalfWidth, getWidth() - this.thumbHalfWidth,
                this.thumbHalfWidth, this.unselectedPaint);
        // The highlighted segment joins the two thumb centres and is drawn after the track so it
        // covers it.
        canvas.drawLine( this.leftThumbX + this.thumbHalfWidth, this.thumbHalfWidth,
                this.rightThumbX + this.thumbHalfWidth, this.thumbHalfWidth, this.selectedPaint );

        // Thumbs are drawn last with their top at y 0, so they sit over both lines.
        canvas.drawBitmap( this.thumbBitmap, this.leftThumbX, 0.f, this.bitmapPaint );
        canvas.drawBitmap( this.thumbBitmap, this.rightThumbX, 0.f, this.bitmapPaint);
    }



    @Override
    public boolean onTouchEvent( MotionEvent event ) {

        // Stops parent containers from intercepting later events of this gesture, so horizontal
        // drags stay with the bar.
        getParent().requestDisallowInterceptTouchEvent( true );

        boolean handled = false;
        switch ( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                // Close thumbs can both be hit: with thumbHalfWidth 20 each box reaches 60 px from
                // its centre, so centres at 110 and 170 both contain a press at x 140. Testing
                // both first keeps the left thumb from always winning.
                if ( isTouchNear(this.thumbHalfWidth, this.leftThumbX + this.thumbHalfWidth,
                            this.thumbHalfWidth, event.getX(), event.getY() ) &&
                     isTouchNear( this.thumbHalfWidth, this.rightThumbX + this.thumbHalfWidth,
                            this.thumbHalfWidth, event.getX(), event.getY() ) ) {

                    this.touchStartX = event.getX();
                    this.dragState = STATE_DRAG_BOTH;
                } else if ( isTouchNear (this.thumbHalfWidth, this.leftThumbX + this.thumbHalfWidth,
                        this.thumbHalfWidth, event.getX(), event.getY() ) ) {
                    this.touchStartX = event.getX();
                    this.dragState = STATE_DRAG_LEFT;
                } else if( isTouchNear( this.thumbHalfWidth, this.rightThumbX + this.thumbHalfWidth,
                        this.thumbHalfWidth, event.getX(), event.getY() ) ) {
                    this.touchStartX = event.getX();
                    this.dragState = STATE_DRAG_RIGHT;
                } else {
                    // A press away from both thumbs moves nothing, though moves still recompute
                    // and report the values.
                    this.dragState = STATE_IDLE;
                }
                // Returning true for ACTION_DOWN is what lets the view receive the MOVE and UP
                // events of the same gesture.
                handled = true;
                break;

            case MotionEvent.ACTION_UP:
                this.dragState = STATE_IDLE;
                this.touchStartX = 0;

                if ( this.rangeListener != null ) {
                    // Fires on every release, including one that dragged nothing.
                    this.rangeListener.onDragEnd();
                }

                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:

                if ( this.dragState == STATE_DRAG_LEFT ) {
                    // The raw touch x becomes the thumb's left edge. It is limited first to the
                    // right thumb, then to 0.
                    this.leftThumbX = (int) event.getX();
                    if ( this.leftThumbX >= this.rightThumbX ) {
                        this.leftThumbX = this.rightThumbX;
                    }
                    if ( this.leftThumbX <= 0 ) {
                        this.leftThumbX = 0;
                    }
                    postInvalidate();
                } else if ( this.dragState == STATE_DRAG_RIGHT ) {
                    this.rightThumbX = ( int ) event.getX();
                    if ( this.rightThumbX <= this.leftThumbX ) {
                        this.rightThumbX = this.leftThumbX;
                    }
                    // Keeps the right thumb's bitmap inside the view: at most width minus thumb
                    // width.
                    if ( this.rightThumbX >= getWidth() - this.thumbBitmap.getWidth() ) {
                        this.rightThumbX = getWidth() - this.thumbBitmap.getWidth();
                    }
                    postInvalidate();
                } else if ( this.dragState == STATE_DRAG_BOTH ) {

                    // The first move settles a STATE_DRAG_BOTH press: leftward moves the left
                    // thumb, rightward the right one. A move with unchanged x keeps both open.
                    if ( this.touchStartX > event.getX() ) {
                        this.leftThumbX = ( int )event.getX();
                        if ( this.leftThumbX >= this.rightThumbX ) {
                            this.leftThumbX = rightThumbX;
                        }
                        if ( this.leftThumbX <= 0 ) {
                            this.leftThumbX = 0;
                        }
                        // From here on the gesture drags only this thumb.
                        this.dragState = STATE_DRAG_LEFT;
                    } else if ( this.touchStartX < event.getX() ) {
                        this.rightThumbX = ( int )event.getX();

                        if ( this.rightThumbX <= this.leftThumbX ) {
                            this.rightThumbX = this.leftThumbX;
                        }

                        if ( this.rightThumbX >= getWidth() - this.thumbBitmap.getWidth() ) {
                            this.rightThumbX = getWidth() - thumbBitmap.getWidth();
                        }

                        this.dragState = STATE_DRAG_RIGHT;
                    }
                    postInvalidate();
                }
                // Values are truncated from positions: with usable width 360 and maxValue 32, x
                // 100 gives 8.88 and stores 8. This runs on every move, even when no thumb is
                // held.
                this.leftValue = ( int ) ( ( ( float ) this.leftThumbX / ( getWidth() - this.thumbBitmap.getWidth() ) ) * this.maxValue );
                this.rightValue = ( int ) ( ( ( float ) this.rightThumbX / ( getWidth() - this.thumbBitmap.getWidth() ) ) * this.maxValue );
                if ( this.rangeListener != null ) {
                    this.rangeListener.onRangeChanged( this.leftValue, this.rightValue );
                }


                handled = true;
                break;

            default:
                handled = super.onTouchEvent( event );
                break;
        }
        return handled;
    }



    /**
     * Square hit box reaching three times the radius from the centre on each axis, larger than the
     * thumb itself.
     */
    private boolean isTouchNear( float radius, float cx, float cy, float x, float y ) {

        final float fuzzFactor = radius * 3;
        if ( ( x >= cx - fuzzFactor ) && ( x <= cx + fuzzFactor ) &&
             ( y >= cy - fuzzFactor ) && (y <= cy + fuzzFactor ) ) {
            return true;
        }
        return false;
    }


    /**
     * Converts without clamping, using the current getWidth(). If called before the first draw,
     * onDraw recomputes both positions from these values after clamping them.
     */
    public void setRange( int leftValue, int rightValue ) {

        this.rightValue = rightValue;
        this.rightThumbX = Math.round((getWidth() - this.thumbBitmap.getWidth() ) * ( ( float )this.rightValue / this.maxValue ) );

        this.leftValue = leftValue;
        this.leftThumbX = Math.round((getWidth() - this.thumbBitmap.getWidth() ) * ( ( float )this.leftValue / this.maxValue ) );

        postInvalidate();
    }


    public void setRangeListener(OnRangeChangeListener listener) {
        this.rangeListener = listener;
    }


    /**
     * onRangeChanged receives values after every move; onDragEnd runs on every ACTION_UP.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(int leftValue, int rightValue);

        void onDragEnd();
    }
}
