/*
 * Handles a further receive-money response by replacing, not appending, the adapter's records and
 * updating the total cash text. Failures leave the list and the total untouched and show either
 * the server's error tips or a network toast.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.CashRecordResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ReceiveMoneyLoadMoreCallback extends DataLoader.SimpleListener<CashRecordResponse>{
	final ReceiveMoneyDetailView detailView;
	ReceiveMoneyLoadMoreCallback(ReceiveMoneyDetailView detailView){
		this.detailView = detailView;
	}
	@Override
	public void onError(VolleyError error, String tag) {
		CommonUtils.showToast(detailView.context, detailView.context
				.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(CashRecordResponse result,
			String tag) {
		if (result == null || result.getResult() == null || result.getResult().getStatus() != 1){
			if (result != null && result.getResult() != null){
				CommonUtils.showErrorTips(detailView.context, result.getResult().getErrorCode(),
						result.getResult());
			} else {
				CommonUtils.showToast(detailView.context, detailView.context
						.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			}
		} else {
			// The total is taken from each successful response, so it follows the latest server
			// value.
			detailView.totalValueText.setText(result.getTotalCash());
			detailView.adapter.replaceItemsAndRefresh(result.getRecords());
			
			// The no-data view is hidden only when records arrive; an empty or null record list
			// never shows it again here.
			if (result.getRecords() != null && result.getRecords().size() > 0){
				detailView.noDataView.setVisibility(View.GONE);
			}
		}
	}

}
