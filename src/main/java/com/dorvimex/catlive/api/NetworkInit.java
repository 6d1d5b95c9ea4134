package com.dorvimex.catlive.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.dorvimex.catlive.data.cache.DataCache;

/**
 * Sets up the network layer at app start: Volley's queue, the cache, the DataLoader and ApiClient.
 * API calls are never cached, so their queue has no disk cache (the image loader's queue owns
 * Volley's cache directory).
 */
public class NetworkInit {

    public static void init(Context context) {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        ApiClient.init(new DataLoader(queue, new DataCache()));
    }
}
