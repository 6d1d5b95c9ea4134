package com.dorvimex.catlive.api;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.dorvimex.catlive.data.cache.DataCache;

/**
 * Sets up the network layer at app start: Volley's queue, the cache, the DataLoader and ApiClient.
 */
public class NetworkInit {

    public static void init(Context context) {
        ApiClient.init(new DataLoader(Volley.newRequestQueue(context), new DataCache()));
    }
}
