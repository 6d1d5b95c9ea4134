/*
 * A listener for requests whose reply has an empty body: success and error both do nothing, so the
 * caller never sees the result.
 */
package com.dorvimex.catlive.ui.activity;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;

class NullResponseCallback extends DataLoader.SimpleListener<EmptySerializableResponse> {
    final AvMessageCallback activity;

    NullResponseCallback(AvMessageCallback avMessageCallback) {
        this.activity = avMessageCallback;
    }

    @Override
    public void onSuccess(EmptySerializableResponse emptySerializableResponse, String str) {
    }

    @Override
    public void onError(VolleyError volleyError, String str) {
    }
}
