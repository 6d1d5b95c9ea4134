package com.dorvimex.catlive.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dorvimex.catlive.R;

/**
 * TextView whose text has an outline: the layout is drawn once stroked in StrokeColor, then
 * filled as usual. Attributes: R.styleable.StrokeTextView TextColor, StrokeColor, StrokeWidth.
 */
public class StrokeTextView extends TextView {

    private int strokeColor;
    private float strokeWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        if (a.hasValue(R.styleable.StrokeTextView_TextColor)) {
            setTextColor(a.getColor(R.styleable.StrokeTextView_TextColor, 0));
        }
        strokeColor = a.getColor(R.styleable.StrokeTextView_StrokeColor, 0xFF000000);
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_StrokeWidth,
                2 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && strokeWidth > 0) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // Placed where TextView draws the same layout: inside the padding, moved down by the
            // vertical gravity.
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            // super.onDraw sets the text colour again before filling.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }

    private int verticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int boxHeight = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        if (gravity == Gravity.TOP || textHeight >= boxHeight) {
            return 0;
        }
        return gravity == Gravity.BOTTOM ? boxHeight - textHeight : (boxHeight - textHeight) / 2;
    }
}
