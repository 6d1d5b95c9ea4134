/*
 * Runnable posted after a load-more gesture; it calls DevoteListView.stopRefresh, which ends both
 * the refresh and load-more indicators.
 */
package com.dorvimex.catlive.ui.view;

/**
 * run 停止刷新
 */
class DevoteListStopRefreshTask implements Runnable {

    final DevoteListRefreshListener refreshListener;

    DevoteListStopRefreshTask(DevoteListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.devoteListView.stopRefresh();
    }
}
