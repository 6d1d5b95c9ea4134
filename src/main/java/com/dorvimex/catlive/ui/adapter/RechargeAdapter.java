/*
 * Shows the recharge options in a list and reports the chosen option's coin count and fee to an
 * OnRechargeClickListener. setItems copies the given list and refreshes. Each bound row gets a new
 * RechargeItemClickListener, which uses this adapter's shared isRapidClick timer so taps on
 * different rows are debounced together.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.RechargeItem;
import com.dorvimex.catlive.ui.itemview.RechargeItemView;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {

	private List<RechargeItem> items;
	/**
	 * Shared by every row's click listener; it holds the time of the last checked click.
	 */
	private long lastClickTime = 0;
	OnRechargeClickListener listener;
	private Context context;

	public RechargeAdapter(Context context, List<RechargeItem> items) {
		this.context = context;
		setItems(items);
	}

	public void setItems(List<RechargeItem> items) {
		if (this.items == null) {
			this.items = new ArrayList<RechargeItem>();
		} else {
			this.items.clear();
		}

		if (items != null) {
			this.items.addAll(items);
		}
		// Unlike the ReceiveMoneyDetailAdapter constructor, this also notifies during
		// construction.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items == null || items.size() < 0) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Only the empty case is guarded; any position within a non-empty list is read directly.
		return getCount() == 0 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getCount() == 0 ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeItemView rt = null;
		if (convertView == null) {
			rt = new RechargeItemView(context);
		} else {
			// Reused rows are cast straight to RechargeItemView, so this adapter only ever hands
			// out that view type.
			rt = (RechargeItemView) convertView;
		}

		RechargeItem item = (RechargeItem) getItem(position);
		if (item != null) {
			// Prefixing with "" passes a String to setText, so the value is shown as text.
			rt.feeView.setText("" + item.getComment());
			rt.feeView.setBackgroundResource(R.drawable.btn_popup_selector);

			rt.coinView.setText("" + item.getCoin());

			if (item.getHandsel() != null && !"".equals(item.getHandsel())) {
				rt.handselView.setText("" + item.getHandsel());
			} else {
				// Cleared explicitly so a recycled row does not keep the previous item's bonus
				// text.
				rt.handselView.setText("");
			}
			rt.setOnClickListener(new RechargeItemClickListener(this, item));
		}
		return rt;
	}

	public void setOnRechargeClickListener(OnRechargeClickListener lis) {
		listener = lis;
	}

	public interface OnRechargeClickListener {
		void onRechargeSelected(int coin, int tag);
	}

	/**
	 * The timestamp is updated on every call, even rejected ones. For example, with milis 300,
	 * clicks at 1000 and 1200 ms make the second rapid, and a third at 1450 ms is rapid too,
	 * because it is only 250 ms after 1200.
	 */
	boolean isRapidClick(long milis) {
		long now = System.currentTimeMillis();
		long deltaTime = now - lastClickTime;

		if (deltaTime < milis) {// 判断本次点击事件与上次点击事件的时间间隔
			lastClickTime = now;
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
