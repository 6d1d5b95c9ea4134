/*
 * Runnable posted after a pull-to-refresh; it calls stopRefreshing on the followed-live view
 * through the listener that scheduled it.
 */
package com.dorvimex.catlive.ui.view;

class ConcernLiveStopRefreshTask implements Runnable {

    final ConcernLiveRefreshListener refreshListener;

    ConcernLiveStopRefreshTask(ConcernLiveRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    @Override
    public void run() {
        refreshListener.concernLiveView.stopRefreshing();
    }
}
