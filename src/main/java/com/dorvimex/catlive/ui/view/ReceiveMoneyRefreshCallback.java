/*
 * Rebuilds the receive-money list from a refresh response. Every outcome creates a new adapter and
 * binds it, so a failure replaces the old records with an adapter built on null records, while
 * success shows the returned records and total cash.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.CashRecordResponse;
import com.dorvimex.catlive.ui.adapter.ReceiveMoneyDetailAdapter;
import com.dorvimex.catlive.utils.CommonUtils;

class ReceiveMoneyRefreshCallback extends DataLoader.SimpleListener<CashRecordResponse>{
	final ReceiveMoneyDetailView detailView;
	ReceiveMoneyRefreshCallback(ReceiveMoneyDetailView detailView){
		this.detailView = detailView;
	}
	@Override
	public void onError(VolleyError error, String tag) {
		// The network error path binds an adapter built with null records, the same as a failed
		// response in onSuccess.
		detailView.adapter = new ReceiveMoneyDetailAdapter(detailView.context, null);
		CommonUtils.showToast(detailView.context, detailView.context
				.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
		detailView.listView.setAdapter(detailView.adapter);
	}

	@Override
	public void onSuccess(CashRecordResponse result,
			String tag) {
		if (result == null || result.getResult() == null ||
				result.getResult().getStatus() != 1){
			detailView.adapter = new ReceiveMoneyDetailAdapter(detailView.context, null);
			if (result != null && result.getResult() != null){
				CommonUtils.showErrorTips(detailView.context, result.getResult().getErrorCode(),
						result.getResult());
			} else {
				CommonUtils.showToast(detailView.context, detailView.context
						.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			}
		} else {
			detailView.totalValueText.setText(result.getTotalCash());
			detailView.adapter = new ReceiveMoneyDetailAdapter(detailView.context, result.getRecords());
			
			// As in the load-more callback, the no-data view is only ever hidden here, never
			// shown.
			if (result.getRecords() != null && result.getRecords().size() > 0){
				detailView.noDataView.setVisibility(View.GONE);
			}
		}
		// Binding happens after both branches, so the list always ends up on the adapter built
		// above.
		detailView.listView.setAdapter(detailView.adapter);
	}

}
