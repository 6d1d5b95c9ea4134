package com.dorvimex.catlive.ui.view;

/**
 * dealy 任务
 */
class FansListStopRefreshTask implements Runnable {

    /**
     * Holds the listener only to reach its fansListView.
     */
    final FansListRefreshListener refreshListener;

    FansListStopRefreshTask(FansListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.fansListView.stopRefresh();
    }
}
