// Stand-in for the Tencent AV SDK: view requests of room endpoints, answered on the main thread.
package com.tencent.av.sdk;

public class AVEndpoint {

    public static class RequestViewListCompleteCallback {
        protected void OnComplete(String[] identifiers, AVView[] views, int count, int result) {
        }
    }

    public static void requestViewList(final String[] identifiers, final AVView[] views, final int count,
            final RequestViewListCompleteCallback callback) {
        AVContext.post(new Runnable() {
            @Override
            public void run() {
                callback.OnComplete(identifiers, views, count, 0);
            }
        });
    }
}
