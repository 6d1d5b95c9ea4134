/*
 * A listener for AvActivity requests with an empty reply body; both results are dropped without
 * logging, state changes or messages to the user.
 */
package com.dorvimex.catlive.ui.activity;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;

class SilentResponseCallback extends DataLoader.SimpleListener<EmptySerializableResponse> {
    final AvActivity activity;

    SilentResponseCallback(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EmptySerializableResponse emptySerializableResponse, String str) {

    }

    @Override
    public void onError(VolleyError volleyError, String str) {
    }
}
