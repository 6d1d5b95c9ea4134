/*
 * Handles a load-more page of the concern list and keeps the view's offset and requesting flag
 * consistent with the request that was sent. The caller is expected to have advanced offset by 10
 * and set requesting before the request. Each failed or empty page subtracts those 10 again, so
 * the next attempt asks for the same page. Every path clears requesting, which lets a later
 * load-more go through.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ConcernListMoreCallback extends DataLoader.SimpleListener<AttentionListResponse> {

    final ConcernListView concernListView;

    ConcernListMoreCallback(ConcernListView concernListView) {
        this.concernListView = concernListView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        // Rolls back the page advance, e.g. offset 20 returns to 10, so a retry asks for the same
        // page.
        concernListView.offset -= 10;
        CommonUtils.showToast(concernListView.context, concernListView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        concernListView.requesting = false;
    }

    @Override
    public void onSuccess(AttentionListResponse resp, String tag) {
        if (resp == null || resp.getResult() == null) {
            concernListView.offset -= 10;
        } else {
            if (resp.getResult().getStatus() == 1) {
                if (resp.getUserInfoList() != null && resp.getUserInfoList().size() > 0) {
                    // New rows are appended, so rows from earlier pages stay in the list.
                    concernListView.adapter.appendFans(resp.getUserInfoList());
                    if (concernListView.isNoDataShown() && concernListView.noDataView != null) {
                        concernListView.hideNoData();
                    }
                } else {
                    // An empty page undoes the offset step and returns early, so it must clear
                    // requesting itself, because the shared reset at the end is skipped.
                    concernListView.offset -= 10;
                    concernListView.requesting = false;
                    return;
                }
            } else {
                concernListView.offset -= 10;
                CommonUtils.showErrorTips(concernListView.context, resp.getResult().getErrorCode(), resp.getResult());
            }
        }

        // Reached by every path except the empty-page return, which clears the flag on its own.
        concernListView.requesting = false;
    }
}
