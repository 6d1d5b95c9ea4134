/*
 * Logs the result of deleting a group: on failure, the code and message at error level; on
 * success, a fixed line at info level. No state changes.
 */
package com.dorvimex.catlive.ui.activity;

import com.tencent.TIMCallBack;
import com.dorvimex.catlive.utils.Logger;

class DeleteGroupCallback implements TIMCallBack {
    final AvActivity activity;

    DeleteGroupCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        Logger.logError(AvActivity.TAG, "delete group error " + i + " " + str);
    }

    @Override
    public void onSuccess() {
        Logger.logInfo(AvActivity.TAG, "delete group success");
    }
}
