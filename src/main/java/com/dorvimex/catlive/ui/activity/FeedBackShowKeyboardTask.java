/*
 * Runnable whose only work is calling showKeyboard on the feedback activity when it runs.
 */
package com.dorvimex.catlive.ui.activity;

/**
 * 键盘弹出
 */
class FeedBackShowKeyboardTask implements Runnable {

    FeedBackShowKeyboardTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    final FeedBackActivity activity;

    @Override
    public void run() {
        activity.showKeyboard();
    }
}
