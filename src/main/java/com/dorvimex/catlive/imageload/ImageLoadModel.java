package com.dorvimex.catlive.imageload;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Types of the image loader: the handle of one load, a queue of handles to cancel together, and
 * the listener that receives the result.
 */
public class ImageLoadModel {

    /**
     * Receives one load's result on the main thread. onResponse comes first at once, with the
     * cached bitmap or null, and again with the bitmap when it arrives from the network.
     */
    public interface ImageLoadListener {
        void onErrorResponse(VolleyError error);

        void onResponse(ImageRequest request, boolean isImmediate);
    }

    /**
     * Handle of one load. Holds Volley's container, which carries the bitmap once loaded.
     */
    public static class ImageRequest {
        private final String url;
        com.android.volley.toolbox.ImageLoader.ImageContainer container;
        boolean finished;

        ImageRequest(String url) {
            this.url = url;
        }

        public Bitmap getBitmap() {
            return container == null ? null : container.getBitmap();
        }

        public String getUrl() {
            return url;
        }

        /**
         * No callback follows a cancel.
         */
        public void cancel() {
            if (container != null) {
                container.cancelRequest();
            }
            finished = true;
        }
    }

    /**
     * Loads started by one view, cancelled together when it goes away.
     */
    public static class ImageRequestQueue {
        private final List<ImageRequest> requests = new ArrayList<>();

        public void add(ImageRequest request) {
            // Finished loads are dropped here, so the list holds only pending ones.
            Iterator<ImageRequest> it = requests.iterator();
            while (it.hasNext()) {
                if (it.next().finished) {
                    it.remove();
                }
            }
            requests.add(request);
        }

        public void cancelAll() {
            for (ImageRequest request : requests) {
                request.cancel();
            }
            requests.clear();
        }
    }
}
