/*
 * A gift overlay: set up from a context and GiftConfig, drawn onto a target, shown or hidden.
 */
package com.dorvimex.catlive.gift;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

public interface GiftLayer {
	boolean init(Context context, GiftConfig config);
	void draw(int target, int targetWidth, int targetHeight, Rect bounds, int direction, PointF[] points, boolean mirror);
	void setVisible(boolean v);
}
