/*
 * Handles a tap on a chat line by passing the line's sender to the adapter's OnUserClickListener,
 * if one is set. Type 1 lines ignore taps.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.model.UserProfile;

class ChatMessageClickListener implements View.OnClickListener {

    final int messageType;
    final UserProfile user;
    final ChatMessageAdapter adapter;

    ChatMessageClickListener(ChatMessageAdapter adapter, int messageType, UserProfile user) {
        this.adapter = adapter;
        this.messageType = messageType;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        if (messageType != 1) {
            if(adapter.listener != null) {
                adapter.listener.onUserClicked(user);
            }
        }
    }
}
