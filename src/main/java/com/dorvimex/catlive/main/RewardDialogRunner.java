/*
 * Runnable posted 800 ms after a turntable spin with a nonzero reward id. It shows the reward
 * dialog on the activity, then closes the turntable if one was inflated.
 */
package com.dorvimex.catlive.main;

import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.ui.view.RewardDialog;

class RewardDialogRunner implements Runnable {

    final TurntableRewardListener turntableListener;
    final RewardResponse response;

    RewardDialogRunner(TurntableRewardListener l, RewardResponse r) {
        turntableListener = l;
        response = r;
    }

    @Override
    public void run() {
        new RewardDialog(turntableListener.activity, response).show();
        if (turntableListener.activity.turntableView != null) {
            turntableListener.activity.turntableView.close();
        }
    }
}
