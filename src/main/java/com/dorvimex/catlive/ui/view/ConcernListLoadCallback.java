/*
 * Handles the first page of the concern list. A failed request, or a response without a usable
 * result, shows the list's empty tip. A successful non-empty result fills the adapter and removes
 * that tip. The loading layout is hidden on both the success and error paths, so the spinner does
 * not outlive the first request. It reads and writes ConcernListView's package-visible fields
 * directly.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ConcernListLoadCallback extends DataLoader.SimpleListener<AttentionListResponse> {

    final ConcernListView concernListView;

    ConcernListLoadCallback(ConcernListView concernListView) {
        this.concernListView = concernListView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        // A network error shows a toast and also the empty tip, so the list is not left blank.
        CommonUtils.showToast(concernListView.context, concernListView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        concernListView.showNoData(concernListView.context.getString(R.string.concern_list_no_data));
        concernListView.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(AttentionListResponse resp, String tag) {
        // Hidden before the response is inspected, so every success outcome, including a null
        // body, clears the spinner.
        concernListView.loadingLayout.setVisibility(View.GONE);
        // A null response, a null result, or any status other than 1 all lead to the empty tip.
        if (resp == null || resp.getResult() == null || resp.getResult().getStatus() != 1) {
            concernListView.showNoData(concernListView.context.getString(R.string.concern_list_no_data));
        } else {
            if (resp.getResult().getStatus() == 1) {
                if (resp.getUserInfoList() != null && resp.getUserInfoList().size() > 0) {
                    // Uses setFans here, while the load-more callback uses appendFans for later
                    // pages.
                    concernListView.adapter.setFans(resp.getUserInfoList());
                    // The header is removed only when it was added, and hideNoData also resets the
                    // shown flag.
                    if (concernListView.isNoDataShown() && concernListView.noDataView != null) {
                        concernListView.hideNoData();
                    }
                } else {
                    concernListView.showNoData(concernListView.context.getString(R.string.concern_list_no_data));
                }
            } else {
                CommonUtils.showErrorTips(concernListView.context, resp.getResult().getErrorCode(), resp.getResult());
            }
        }
    }
}
