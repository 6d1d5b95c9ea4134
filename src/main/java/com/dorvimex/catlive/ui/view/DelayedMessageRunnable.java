/*
 * When run, posts message 111 to the handler of the BindPhoneView reached through its
 * BindPhoneCountdownCallback.
 */
package com.dorvimex.catlive.ui.view;

class DelayedMessageRunnable implements Runnable {
    final BindPhoneCountdownCallback owner;

    DelayedMessageRunnable(BindPhoneCountdownCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bindPhoneView.handler.sendEmptyMessage(111);
    }
}
