/*
 * Handles the first page of the contribution ranking. On success with rows, it fills the current
 * user's own rank row, replaces the adapter's list and removes the empty tip. A network error, a
 * null response or result, or an empty list shows the empty tip, while a status other than 1 shows
 * the server error tips. The loading layout is hidden on both the success and error paths.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.DevoteResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class DevoteListLoadCallback extends DataLoader.SimpleListener<DevoteResponse> {

    final DevoteListView devoteListView;

    DevoteListLoadCallback(DevoteListView devoteListView) {
        this.devoteListView = devoteListView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        CommonUtils.showToast(devoteListView.context, devoteListView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        devoteListView.showNoData(devoteListView.context.getString(R.string.devote_list_no_data));
        devoteListView.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(DevoteResponse resp, String tag) {
        // Hidden first, so every success outcome, including a null body, clears the spinner.
        devoteListView.loadingLayout.setVisibility(View.GONE);
        if (resp == null || resp.getResult() == null) {
            devoteListView.showNoData(devoteListView.context.getString(R.string.devote_list_no_data));
        } else {
            if (resp.getResult().getStatus() == 1) {
                if (resp.getDevoteList() != null && resp.getDevoteList().size() > 0) {
                    // The user's own row is filled only when the ranking has rows, so an empty
                    // ranking never fills it.
                    devoteListView.showMyRank(resp.getRank(), resp.getDevote());

                    // setDevoteList sets the adapter's list; the load-more callback uses
                    // addDevoteList for later pages.
                    devoteListView.adapter.setDevoteList(resp.getDevoteList());
                    if (devoteListView.isNoDataShown() && devoteListView.noDataView != null) {
                        devoteListView.hideNoData();
                    }
                } else {
                    devoteListView.showNoData(devoteListView.context.getString(R.string.devote_list_no_data));
                }
            } else {
                // Here a non-1 status shows the server error tips rather than the empty tip.
                CommonUtils.showErrorTips(devoteListView.context, resp.getResult().getErrorCode(), resp.getResult());
            }
        }
    }
}
