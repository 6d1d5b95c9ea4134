/*
 * Forwards a tap on a gift row to the adapter's listener. The listener and the gift at the bound
 * position are read when the tap happens, so a listener set later still receives it.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.ui.itemview.GiftGridViewItem;

class GiftClickListener implements View.OnClickListener {
    final GiftAdapter owner;
    final int position;
    final GiftGridViewItem item;

    GiftClickListener(GiftAdapter owner, int position, GiftGridViewItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onGiftClick(owner.gifts.get(position), item);
        }
    }
}
