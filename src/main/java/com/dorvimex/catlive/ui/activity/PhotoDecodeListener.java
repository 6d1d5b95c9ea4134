/*
 * Decodes downloaded image bytes into a bitmap for the full-screen photo page. When memory runs
 * out, it retries with smaller and cheaper decode settings.
 */
package com.dorvimex.catlive.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.dorvimex.catlive.imageload.BitmapRequest;
import com.dorvimex.catlive.utils.BitmapUtils;

/**
 * 图片解码，内存不足时降低采样率重试
 */
class PhotoDecodeListener implements BitmapRequest.ImageDecoder {

    PhotoDecodeListener(PhotoFullScreenActivity activity) {
        this.activity = activity;
    }

    final PhotoFullScreenActivity activity;

    @Override
    public Bitmap decode(NetworkResponse response) {
        Bitmap bitmap = null;
        byte[] data = response.data;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Empty data skips decoding and returns null.
        if (data.length != 0) {
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
                return bitmap;
            } catch (OutOfMemoryError e) {
                // Second try: a sample size of 2 keeps every other pixel in each dimension, and
                // RGB_565 uses 2 bytes per pixel instead of 4. A 2000x2000 image drops from about
                // 16 MB to about 2 MB.
                try {
                    opt.inSampleSize = 2;
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
                    return bitmap;
                } catch (OutOfMemoryError e2) {
                    // Third try: a sample size of 4 with RGB_565 makes the same image 500x500,
                    // about 0.5 MB.
                    try {
                        opt.inSampleSize = 4;
                        opt.inPreferredConfig = Bitmap.Config.RGB_565;
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
                        return bitmap;
                    } catch (OutOfMemoryError e3) {
                        if (bitmap != null) {
                            BitmapUtils.recycleBitmap(bitmap);
                        }

                    }
                }
            }
        }
        // If all three attempts run out of memory, bitmap was never assigned, so null is returned.
        return bitmap;
    }
}
