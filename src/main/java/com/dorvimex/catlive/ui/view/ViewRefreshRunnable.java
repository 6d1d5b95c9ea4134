/*
 * Calls refresh on the owner of the RefreshListener it was built with.
 */
package com.dorvimex.catlive.ui.view;

class ViewRefreshRunnable implements Runnable {
    final RefreshListener callback;

    ViewRefreshRunnable(RefreshListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.refresh();
    }
}
