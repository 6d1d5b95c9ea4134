package com.dorvimex.catlive.ui.view;

/**
 * Posted by moveImage: sends the tab index as the message for HomeTabMessageHandler.
 */
class SendMessageRunnable implements Runnable {
    final HomeTabView owner;
    final int index;

    SendMessageRunnable(HomeTabView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(index);
    }
}
