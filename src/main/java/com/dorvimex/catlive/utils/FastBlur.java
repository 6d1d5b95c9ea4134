/*
 * Blurs a bitmap with a two-pass stack blur. A horizontal pass over each row writes per-channel
 * averages into separate red, green and blue arrays. A vertical pass over each column then reads
 * those arrays and writes packed pixels back, keeping each pixel's original alpha. Each pass
 * slides a window of 2·radius+1 pixels with triangular weights, radius+1 at the centre and one
 * less per step outward, and updates it in constant time per pixel with running sums and a
 * circular stack. Pixels beyond an edge are replaced by the border pixel.
 */
package com.dorvimex.catlive.utils;

import android.graphics.Bitmap;

/**
 * Stack blur for bitmaps.
 */
public class FastBlur {
	/**
	 * Blur the given bitmap and return it
	 *
	 * @param scaledBitmap Given source bitmap
	 * @param radius       Blur radius
	 * @param canReuseInBitmap if true, the source image will be modified by the blur operation for save memory.
	 *
	 * @return Blurred bitmap, or null if radius is less than 1
	 */
	public static Bitmap blur(final Bitmap scaledBitmap, int radius, boolean canReuseInBitmap) {
		// The copy is made mutable (true) because setPixels at the end needs a mutable bitmap.
		// When reuse is allowed, the source itself must be mutable.
		Bitmap retBitmap = canReuseInBitmap ? scaledBitmap : scaledBitmap.copy(scaledBitmap.getConfig(), true);
		if (radius < 1) {
			retBitmap = null;
		} else {
		int bitmapWidth = retBitmap.getWidth();
		int bitmapHeight = retBitmap.getHeight();
		int pixelsFull[] = new int[bitmapWidth * bitmapHeight];
		retBitmap.getPixels(pixelsFull, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
		int maxWidth = bitmapWidth - 1;
		int maxHeight = bitmapHeight - 1;
		int allPixelCnt = bitmapWidth * bitmapHeight;
		// Window size; for radius 2 it is 5.
		int divisor = radius + radius + 1;
		int redSrc[] = new int[allPixelCnt];
		int greenSrc[] = new int[allPixelCnt];
		int blueSrc[] = new int[allPixelCnt];
		int tempSrc[] = new int[Math.max(bitmapWidth, bitmapHeight)];
		
		// The weights add up to (radius+1)², for example 1+2+3+2+1 = 9 for radius 2. dv[i] = i/9
		// then turns a weighted sum into an average by table lookup, and 255·9 = 2295 stays below
		// the table size 256·9 = 2304.
		int temp = (divisor + 1) >> 1;
        temp *= temp;
        int dv[] = new int[256 * temp];
        for (int i = 0; i < temp * 256; i++)
            dv[i] = i / temp;

        // Circular buffer holding the RGB of every pixel currently in the window, one slot per
        // position.
        int stack[][] = new int[divisor][3];
        int stackpointer = 0;
        int stackstart = 0;
        int sir[];
        int rbs;
        int r1 = radius + 1;
        int x = 0;
        // rsum is the weighted window sum. outsum holds the left half, centre included, whose
        // weights drop by one when the window slides. insum holds the right half, whose weights
        // rise by one.
        int routsum = 0;
        int goutsum = 0;
        int boutsum = 0;
        int rinsum = 0;
        int ginsum = 0;
        int binsum = 0;
        int rsum = 0;
        int gsum = 0;
        int bsum = 0;
               
        int yi = 0;
        // first loop
        for (int y = 0; y < bitmapHeight; y++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Row priming: indices left of the row clamp to column 0, so the first pixel is
                // counted radius extra times.
                int p = pixelsFull[yi + Math.min(maxWidth, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff) >> 0;
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            // stackpointer marks the slot of the centre pixel.
            stackpointer = radius;
            
            for (int xi = 0; xi < bitmapWidth; xi++) {
                redSrc[yi] = dv[rsum];
                greenSrc[yi] = dv[gsum];
                blueSrc[yi] = dv[bsum];

                // Sliding right lowers each left-half weight by one.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                // Adding divisor keeps the value non-negative before the modulo. The slot it finds
                // holds the oldest pixel, which leaves the window here and is then overwritten by
                // the incoming one.
                stackstart = stackpointer - radius + divisor;
                sir = stack[stackstart % divisor];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                // Incoming column offsets are the same for every row, so they are computed only on
                // the first row, clamped to the last column.
                if (y == 0) {
                    tempSrc[xi] = Math.min(xi + radius + 1, maxWidth);
                }
                int p = pixelsFull[x + tempSrc[xi]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff) >> 0;

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                // The new pixel joins insum first, then every right-half weight rises by one.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                // The pixel that just moved to the centre passes from the in sum to the out sum.
                stackpointer = (stackpointer + 1) % divisor;
                sir = stack[(stackpointer) % divisor];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }
            x += bitmapWidth;
        }
        for (int xi = 0; xi < bitmapWidth; xi++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            int p;

            // yp starts radius rows above the top, and max(0, yp) clamps those rows to row 0.
            int yp = -radius * bitmapWidth;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + xi;

                sir = stack[i + radius];

                sir[0] = redSrc[yi];
                sir[1] = greenSrc[yi];
                sir[2] = blueSrc[yi];

                rbs = r1 - Math.abs(i);

                rsum += redSrc[yi] * rbs;
                gsum += greenSrc[yi] * rbs;
                bsum += blueSrc[yi] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }

                // yp stops advancing at the last row, so in short images the window positions
                // below the bottom reuse that row.
                if (i < maxHeight) {
                    yp += bitmapWidth;
                }
            }
            yi = xi;
            stackpointer = radius;
            for (int yj = 0; yj < bitmapHeight; yj++) {
                // Only RGB is replaced; the original alpha byte is kept.
                pixelsFull[yi] = (0xff000000 & pixelsFull[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                stackstart = stackpointer - radius + divisor;
                sir = stack[stackstart % divisor];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (xi == 0) {
                    // Incoming row offsets are shared by all columns, so they are filled on the
                    // first column only.
                    tempSrc[yj] = Math.min(yj + r1, maxHeight) * bitmapWidth;
                }
                p = xi + tempSrc[yj];

                sir[0] = redSrc[p];
                sir[1] = greenSrc[p];
                sir[2] = blueSrc[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer = (stackpointer + 1) % divisor;
                sir = stack[stackpointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += bitmapWidth;
            }
        }

        retBitmap.setPixels(pixelsFull, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
		}
		return retBitmap;
	}
}
