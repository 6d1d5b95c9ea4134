/*
 * Runnable posted after a load-more gesture; it calls stopRefreshing on the followed-live view,
 * reached through the listener that scheduled it.
 */
package com.dorvimex.catlive.ui.view;

class ConcernLiveStopLoadTask implements Runnable {

    final ConcernLiveRefreshListener refreshListener;

    ConcernLiveStopLoadTask(ConcernLiveRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    @Override
    public void run() {
        refreshListener.concernLiveView.stopRefreshing();
    }
}
