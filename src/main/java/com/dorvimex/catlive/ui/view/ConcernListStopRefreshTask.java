package com.dorvimex.catlive.ui.view;

/**
 * dealy 任务
 */
class ConcernListStopRefreshTask implements Runnable {

    /**
     * Holds the listener only to reach its concernListView.
     */
    final ConcernListRefreshListener refreshListener;

    ConcernListStopRefreshTask(ConcernListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.concernListView.stopRefresh();
    }
}
