/*
 * Reacts to turntable events by posting delayed work on MainActivity's handler, whose queue
 * onDestroy clears.
 */
package com.dorvimex.catlive.main;

import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.ui.view.TurntableView;

class TurntableRewardListener implements TurntableView.TurntableListener {

    final MainActivity activity;

    TurntableRewardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward(RewardResponse response) {
        if (response != null) {
            // A nonzero reward id shows the reward dialog after 800 ms, id 0 only closes the
            // turntable after 3000 ms, and a null response does nothing.
            if (response.getRewardId() != 0) {
                activity.handler.postDelayed(new RewardDialogRunner(this, response), 800);
            } else {
                activity.handler.postDelayed(new TurntableHideRunner(this), 3000);
            }
        }
    }

    @Override
    public void onClose() {
        // Detaches itself once the turntable closes.
        activity.turntableView.setListener(null);
    }
}
