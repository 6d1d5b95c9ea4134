package com.dorvimex.catlive.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

/**
 * App-wide image loader over Volley's ImageLoader: HTTP through a Volley queue (with its disk
 * cache), decoded bitmaps kept in a memory LruCache, results delivered on the main thread.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private LruCache<String, Bitmap> memoryCache;
    private VolleyImageLoader volleyLoader;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void init(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
        // An eighth of the heap, counted in KB.
        memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
        volleyLoader = new VolleyImageLoader(queue, new com.android.volley.toolbox.ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String key) {
                return memoryCache.get(key);
            }

            @Override
            public void putBitmap(String key, Bitmap bitmap) {
                memoryCache.put(key, bitmap);
            }
        });
    }

    public void clearMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }

    /**
     * Loads url at full size. The two flags belong to the callers' form of the call; no caller's
     * result depends on them, so every load is treated alike.
     */
    public ImageLoadModel.ImageRequest loadImage(String url, ImageLoadModel.ImageLoadListener listener,
                                                 boolean flag1, boolean flag2) {
        return loadImage(url, listener, flag1, flag2, null, null);
    }

    /**
     * As the 4-argument form, with the body decoded by decoder, or else in config. A cached
     * bitmap of the url is used as it is. An empty url reports an error at once.
     */
    public ImageLoadModel.ImageRequest loadImage(String url, final ImageLoadModel.ImageLoadListener listener,
                                                 boolean flag1, boolean flag2, Bitmap.Config config,
                                                 BitmapRequest.ImageDecoder decoder) {
        final ImageLoadModel.ImageRequest request = new ImageLoadModel.ImageRequest(url);
        if (TextUtils.isEmpty(url)) {
            request.finished = true;
            listener.onErrorResponse(new VolleyError("empty image url"));
            return request;
        }
        volleyLoader.config = config;
        volleyLoader.decoder = decoder;
        // Volley calls back once before get returns, with the cached bitmap or null.
        request.container = volleyLoader.get(url, new com.android.volley.toolbox.ImageLoader.ImageListener() {
            @Override
            public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer container,
                                   boolean isImmediate) {
                request.container = container;
                request.finished = container.getBitmap() != null;
                listener.onResponse(request, isImmediate);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                request.finished = true;
                listener.onErrorResponse(error);
            }
        });
        // Cleared so the loader keeps no decoder (and its activity) after the call.
        volleyLoader.config = null;
        volleyLoader.decoder = null;
        return request;
    }

    /**
     * Makes each network load a BitmapRequest with the decoding of the loadImage call in progress.
     */
    private static class VolleyImageLoader extends com.android.volley.toolbox.ImageLoader {
        Bitmap.Config config;
        BitmapRequest.ImageDecoder decoder;

        VolleyImageLoader(RequestQueue queue, ImageCache cache) {
            super(queue, cache);
        }

        @Override
        protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
                                                   ImageView.ScaleType scaleType, final String cacheKey) {
            return new BitmapRequest(requestUrl, config, decoder, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    onGetImageSuccess(cacheKey, bitmap);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onGetImageError(cacheKey, error);
                }
            });
        }
    }
}
