/*
 * Runnable that calls ReleaseLiveActivity.showKeyboard when run, keeping a reference to that
 * activity until then.
 */
package com.dorvimex.catlive.ui.activity;

/**
 * 弹出键盘
 */
class ReleaseLiveShowKeyboardTask implements Runnable {

    ReleaseLiveShowKeyboardTask(ReleaseLiveActivity activity) {
        this.activity = activity;
    }

    final ReleaseLiveActivity activity;

    /**
     * Each run calls showKeyboard again.
     */
    @Override
    public void run() {
        activity.showKeyboard();
    }
}
