package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Handles later pages. When nothing arrives, offset is rolled back by 10 so the next pull asks for
 * the same page. For example, a failed request at 20 goes back to 10, and the next pull asks for
 * 20 again.
 */
class FansListMoreCallback extends DataLoader.SimpleListener<AttentionListResponse> {

    final FansListView fansListView;

    FansListMoreCallback(FansListView fansListView) {
        this.fansListView = fansListView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        // Undoes the advance made in loadMore.
        fansListView.offset -= 10;
        CommonUtils.showToast(fansListView.context, fansListView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        // Lets the next pull-up send a new request.
        fansListView.requesting = false;
    }

    @Override
    public void onSuccess(AttentionListResponse resp, String tag) {
        if (resp == null || resp.getResult() == null) {
            // A null response is rolled back the same way as an error.
            fansListView.offset -= 10;
        } else {
            if (resp.getResult().getStatus() == 1) {
                if (resp.getUserInfoList() != null && resp.getUserInfoList().size() > 0) {
                    // Appended to the fans already shown, not replacing them.
                    fansListView.adapter.appendFans(resp.getUserInfoList());
                    if (fansListView.isNoDataShown() && fansListView.noDataView != null) {
                        fansListView.hideNoData();
                    }
                } else {
                    // An empty page also undoes the offset advance.
                    fansListView.offset -= 10;
                    fansListView.requesting = false;
                    return;
                }
            } else {
                fansListView.offset -= 10;
                CommonUtils.showErrorTips(fansListView.context, resp.getResult().getErrorCode(), resp.getResult());
            }
        }

        fansListView.requesting = false;
    }
}
