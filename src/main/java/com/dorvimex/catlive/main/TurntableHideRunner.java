/*
 * Runnable posted 3000 ms after a spin with reward id 0; it only closes the turntable, if one was
 * inflated.
 */
package com.dorvimex.catlive.main;

class TurntableHideRunner implements Runnable {

    final TurntableRewardListener turntableListener;

    TurntableHideRunner(TurntableRewardListener l) {
        turntableListener = l;
    }

    @Override
    public void run() {
        if (turntableListener.activity.turntableView != null) {
            turntableListener.activity.turntableView.close();
        }
    }
}
