/*
 * Lists recharge options as RechargeItemView rows showing each ExchangeItem's comment and coin
 * amount. A tap goes through RechargeItemClickListener2, which checks isRapidClick and reports the
 * item's coin and fee to the OnCoinSelectedListener set by setSelectListener.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.ExchangeItem;
import com.dorvimex.catlive.ui.itemview.RechargeItemView;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter2 extends BaseAdapter{

	private Context context;
	private List<ExchangeItem> items;
	OnCoinSelectedListener selectListener;
	private long lastClickTime = 0;
	
	
	public RechargeAdapter2(Context context,List<ExchangeItem> items) {
		super();
		this.context = context;
		setItems(items);
	}
	
	/**
	 * Always clears and notifies, so null empties the list; the other adapters here keep their
	 * contents on empty input.
	 */
	public void setItems(List<ExchangeItem> items) {
		if(this.items  == null) {
			this.items = new ArrayList<ExchangeItem>();
		}else{
			this.items.clear();
		}
		if(items != null ) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items != null && items.size() >= 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Guards only the empty case; any other position goes to the list unchecked.
		if(getCount() == 0) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		if(getCount() == 0 ) {
			return 0;
		}
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		RechargeItemView itemView = null;
		if(contentView == null) {
			itemView = new RechargeItemView(context);
		}else {
			itemView = (RechargeItemView) contentView;
		}
		ExchangeItem item = (ExchangeItem) getItem(position);
		if(item != null) {
			// The fee label shows the item's comment text, not its fee.
			itemView.feeView.setText(item.getComment() + "");
			itemView.coinView.setText(item.getCoin()+ "");
			itemView.feeView.setBackgroundResource(R.drawable.btn_exchange_selector);
			itemView.setOnClickListener(new RechargeItemClickListener2(this, item));
		}
		return itemView;
	}
	
	public void setSelectListener(OnCoinSelectedListener listener) {
		selectListener = listener;
	}
	
	
	public static interface OnCoinSelectedListener {
		void onCoinSelected(int coin, int fee);
	}
	
	/**
	 * Returns true when less than interval ms have passed since the previous call. Both branches
	 * store the current time, so every tap restarts the window.
	 */
	boolean isRapidClick(long interval) {
		boolean rapid = false;
		long current = System.currentTimeMillis();
		if(current - lastClickTime < interval) {
			rapid = true;
			lastClickTime = current;
		}else {
			lastClickTime = current;
		}
		return rapid;
	}
}
