/*
 * Lists cash-receipt records for a ListView, showing each record's time and amount in a
 * ReceiveMoneyDetailItemView. The records are copied into the adapter's own list, which can be
 * replaced or appended to; the *AndRefresh methods also tell the list to redraw. A null record
 * list leaves the adapter empty rather than null.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvimex.catlive.model.CashRecord;
import com.dorvimex.catlive.ui.itemview.ReceiveMoneyDetailItemView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMoneyDetailAdapter extends BaseAdapter {
	private List<CashRecord> items;
	private Context context;

	public ReceiveMoneyDetailAdapter(Context context, List<CashRecord> records) {
		this.context = context;

		// The constructor fills the list without notifying, because no view is attached yet.
		replaceItems(records);
	}

	/**
	 * Clear the item list and add a list of new items
	 * 
	 * @param records
	 */
	public void replaceItems(List<CashRecord> records) {
		if (items == null) {
			items = new ArrayList<CashRecord>();
		}

		// Clearing before adding makes replaceItems(null) empty the adapter.
		items.clear();
		if (records != null) {
			// The records are copied into the adapter's own list, so later changes to the caller's
			// list do not show here.
			items.addAll(records);
		}
	}

	public void replaceItemsAndRefresh(List<CashRecord> records) {
		replaceItems(records);
		notifyDataSetChanged();
	}

	public void appendItemsAndRefresh(List<CashRecord> records) {
		if (items == null) {
			items = new ArrayList<CashRecord>();
		}

		if (records != null) {
			items.addAll(records);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null, e.g. position 3 with 3 records.
		return (getCount() == 0 || position >= getCount() || position < 0) ? null
				: items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the ID, with 0 for any position that has no record.
		return getItem(position) == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiveMoneyDetailItemView itemView;
		if (convertView == null) {
			itemView = new ReceiveMoneyDetailItemView(context);
			// The item view is its own holder, so a recycled convertView is cast back through its
			// tag.
			itemView.setTag(itemView);
			convertView = itemView;
		} else {
			itemView = (ReceiveMoneyDetailItemView) convertView.getTag();
		}
		CashRecord record = (CashRecord) getItem(position);
		itemView.timeView.setText(record.getTimes());
		itemView.valueView.setText(record.getCash());

		return convertView;
	}
}
