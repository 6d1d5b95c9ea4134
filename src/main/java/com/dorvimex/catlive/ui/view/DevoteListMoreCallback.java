/*
 * Handles a load-more page of the contribution ranking and keeps offset and requesting consistent
 * with the request that DevoteListView.loadMore sent. A failed, empty or non-1 page subtracts 10
 * from offset, undoing loadMore's PAGE_SIZE step so a retry asks for the same page. Rows are
 * appended and the user's own rank row is refreshed. Every path clears requesting.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.DevoteResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class DevoteListMoreCallback extends DataLoader.SimpleListener<DevoteResponse> {

    final DevoteListView devoteListView;

    DevoteListMoreCallback(DevoteListView devoteListView) {
        this.devoteListView = devoteListView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        // Rolls the page back, e.g. offset 30 returns to 20, before the next attempt.
        devoteListView.offset -= 10;
        CommonUtils.showToast(devoteListView.context, devoteListView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        devoteListView.requesting = false;
    }

    @Override
    public void onSuccess(DevoteResponse resp, String tag) {
        if (resp == null || resp.getResult() == null) {
            devoteListView.offset -= 10;
        } else {
            if (resp.getResult().getStatus() == 1) {
                if (resp.getDevoteList() != null && resp.getDevoteList().size() > 0) {
                    // Refreshes the user's own rank and score from this page's response.
                    devoteListView.showMyRank(resp.getRank(), resp.getDevote());

                    devoteListView.adapter.addDevoteList(resp.getDevoteList());
                    if (devoteListView.isNoDataShown() && devoteListView.noDataView != null) {
                        devoteListView.hideNoData();
                    }
                } else {
                    // An empty page undoes the offset step and returns early, so it must reset
                    // requesting here, because the shared reset at the end is skipped.
                    devoteListView.offset -= 10;
                    devoteListView.requesting = false;
                    return;
                }
            } else {
                devoteListView.offset -= 10;
                CommonUtils.showErrorTips(devoteListView.context, resp.getResult().getErrorCode(), resp.getResult());
            }
        }

        // Reached by every path except the empty-page return, which clears the flag itself.
        devoteListView.requesting = false;
    }
}
