/*
 * Reports a chosen recharge option to the adapter's listener, passing its coin count and its fee
 * as the tag argument, after a 300 ms debounce shared with the other rows.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.model.RechargeItem;

class RechargeItemClickListener implements View.OnClickListener {
    final RechargeItem rechargeItem;
    final RechargeAdapter adapter;

    RechargeItemClickListener(RechargeAdapter adapter, RechargeItem rechargeItem) {
        this.adapter = adapter;
        this.rechargeItem = rechargeItem;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isRapidClick(300)) {
            return;
        }
        if (adapter.listener != null) {
            // The fee fills the listener's tag parameter.
            adapter.listener.onRechargeSelected(this.rechargeItem.getCoin(), this.rechargeItem.getFee());
        }
    }
}
