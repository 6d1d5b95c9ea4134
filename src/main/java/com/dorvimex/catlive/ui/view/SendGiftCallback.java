/*
 * Reply handler for GiftBarView's send-gift request; isContinue marks a combo send. Both callbacks
 * make sendButton clickable again, so a reply of any kind unlocks it. On status 1, the give id is
 * kept and combo sending is enabled. Only a first send swaps the send button for the combo layout
 * and restarts the 30-second countdown. A reply with user info updates the bar's gold and then
 * notifies the listener.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.GiveIdResponse;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Send-gift reply. A sent gift keeps its give id for combo sends and opens the combo button with
 * its countdown (a combo send restarts that countdown itself); the new balance goes to the bar and
 * to the listener.
 */
class SendGiftCallback extends DataLoader.SimpleListener<GiveIdResponse> {
    final GiftBarView owner;
    final boolean isContinue;

    SendGiftCallback(GiftBarView owner, boolean isContinue) {
        this.owner = owner;
        this.isContinue = isContinue;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        owner.sendButton.setClickable(true);
    }

    @Override
    public void onSuccess(GiveIdResponse response, String tag) {
        // Re-enabled before any check, so a failed or empty reply never leaves the button locked.
        owner.sendButton.setClickable(true);
        if (response == null || response.getResult() == null) {
            CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (response.getResult().getStatus() != 1) {
            CommonUtils.showErrorTips(owner.context, response.getResult().getErrorCode(), response.getResult());
            return;
        }
        // Later combo sends use this id. canContinueSend stays set until other GiftBarView code
        // clears it.
        owner.continueSendId = response.getGiveID();
        owner.canContinueSend = true;
        if (!isContinue) {
            owner.sendButton.setVisibility(View.GONE);
            owner.continueSendLayout.setVisibility(View.VISIBLE);
            // The text shows 30 before the timer restarts. cancel() followed by start() restarts
            // any countdown already running from the full 30 seconds.
            owner.remainingSeconds = 30;
            owner.continueCountdownText.setText("" + owner.remainingSeconds);
            owner.countDownTimer.cancel();
            owner.countDownTimer.start();
        }
        if (response.getUserInfo() != null) {
            int amount = response.getUserInfo().getAmount();
            owner.setGold(amount);
            // onWalletUpdated gets the whole user info and onPageChanged only the amount. Without
            // a listener, only the bar's gold changes.
            if (owner.listener != null) {
                owner.listener.onWalletUpdated(response.getUserInfo());
                owner.listener.onPageChanged(amount);
            }
        }
    }
}
