/*
 * Handles messages sent to a VideoLiveInteractiveView handler. Message 1 shows the room user's
 * total income. Message 100005 copies the stored user amount into both the gift bar and the bottom
 * balance.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

import com.dorvimex.catlive.main.MainApp;

class MessageCallback implements Handler.Callback {
    final VideoLiveInteractiveView owner;

    MessageCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch(message.what) {
            // Sent by TopViewListener only when roomUser is non-null, because this reads it.
            case 1:
                this.owner.allIncomeText.setText("" + this.owner.roomUser.getAllIncome());
                break;
            case 100005:
                // refresh the shown balance from the stored user info
                if (this.owner.giftBar != null && MainApp.getInstance().getAppState() != null && MainApp.getInstance().getAppState().getUserInfo() != null) {
                    int amount = MainApp.getInstance().getAppState().getUserInfo().getAmount();
                    this.owner.giftBar.setGold(amount);
                    this.owner.bottomView.setBalance(amount);
                }
        }

        // Returning false lets the Handler go on to its own handleMessage for every message.
        return false;
    }
}
