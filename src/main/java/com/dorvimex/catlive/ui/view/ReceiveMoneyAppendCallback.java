/*
 * Appends a further page of cash records to the receive-money adapter. Any failure, whether a null
 * response, a missing result body or a status other than 1, leaves the list unchanged and shows a
 * message instead.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.CashRecordResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ReceiveMoneyAppendCallback extends DataLoader.SimpleListener<CashRecordResponse>{
	final ReceiveMoneyDetailView detailView;
	ReceiveMoneyAppendCallback(ReceiveMoneyDetailView detailView){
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
			// With a result body, the server's error code drives the tips; with none, a generic
			// network toast is shown.
			if (result != null && result.getResult() != null){
				CommonUtils.showErrorTips(detailView.context, result.getResult().getErrorCode(),
						result.getResult());
			} else {
				CommonUtils.showToast(detailView.context, detailView.context
						.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			}
		} else {
			detailView.adapter.appendItemsAndRefresh(result.getRecords());
		}
	}

}
