/*
 * Forwards a tap on an audience row to the adapter's click listener with the UserProfile at that
 * row's position.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.model.UserProfile;

class SelectItemClickListener implements View.OnClickListener {
    final int position;
    final AudienceListAdapter listener;

    SelectItemClickListener(AudienceListAdapter listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.listener.clickListener != null) {
            // The position is fixed when the listener is created, but the list is read at tap
            // time, so the user is taken from the list's current contents.
            UserProfile talker = (UserProfile) listener.audiences.get(this.position);
            this.listener.clickListener.onAudienceClicked(talker);
        }
    }
}
