package com.dorvimex.catlive.ui.view;

/**
 * Turns the banner one page on (message 0) and posts itself again, every 3 s until stopAutoScroll.
 */
class BannerAutoScrollTask implements Runnable {
    final BannerView owner;

    BannerAutoScrollTask(BannerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
        owner.handler.postDelayed(this, 3000);
    }
}
