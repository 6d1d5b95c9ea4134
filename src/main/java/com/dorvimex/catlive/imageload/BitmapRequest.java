package com.dorvimex.catlive.imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley request for one image. The body is decoded by the given ImageDecoder, or else at full
 * size in the given config (ARGB_8888, keeping transparency, when null).
 */
public class BitmapRequest extends Request<Bitmap> {

    /**
     * Turns the response body into a bitmap, off the main thread. Null means the body is no image.
     */
    public interface ImageDecoder {
        Bitmap decode(NetworkResponse response);
    }

    private final Bitmap.Config config;
    private final ImageDecoder decoder;
    private final Response.Listener<Bitmap> listener;

    public BitmapRequest(String url, Bitmap.Config config, ImageDecoder decoder,
                         Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.config = config;
        this.decoder = decoder;
        this.listener = listener;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Bitmap bitmap;
        if (decoder != null) {
            bitmap = decoder.decode(response);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (config != null) {
                options.inPreferredConfig = config;
            }
            bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length, options);
        }
        if (bitmap == null) {
            return Response.error(new ParseError(response));
        }
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Bitmap bitmap) {
        listener.onResponse(bitmap);
    }
}
