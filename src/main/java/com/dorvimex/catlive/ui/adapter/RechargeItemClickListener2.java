/*
 * Row click listener that ignores taps within 300 ms of the previous one and otherwise passes the
 * item's coin and fee to the adapter's selection listener, if one is set.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.model.ExchangeItem;

class RechargeItemClickListener2 implements android.view.View.OnClickListener {
	final RechargeAdapter2 adapter;
	final ExchangeItem item;
	
	RechargeItemClickListener2(RechargeAdapter2 adapt,ExchangeItem item) {
		adapter = adapt;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		if(!adapter.isRapidClick(300)) {
			if(adapter.selectListener != null) {
				adapter.selectListener.onCoinSelected(item.getCoin(), item.getFee());
			}
		}
	}
	
}
