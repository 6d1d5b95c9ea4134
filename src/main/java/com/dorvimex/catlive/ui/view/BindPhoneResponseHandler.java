/*
 * Handles the reply to the code-button request of a BindPhoneView. A network error, a null reply
 * or a reply without a result shows the check-network toast and re-enables the code button so the
 * user can try again. A status other than 1 shows the server's error tips, re-enables the button
 * and logs a Umeng "bind_phone_error" event. Status 1 shows a success toast, posts message 111 to
 * the owner's handler and logs "bind_phone_success".
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class BindPhoneResponseHandler extends DataLoader.SimpleListener<EmptySerializableResponse> {
    final BindPhoneView owner;

    BindPhoneResponseHandler(BindPhoneView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
        this.owner.codeButton.setEnabled(true);
    }

    @Override
    public void onSuccess(EmptySerializableResponse response, String tag) {
        // Status 1 is the only success case, and the code button is left as it is on this path.
        if (response != null && response.getResult() != null && response.getResult().getStatus() == 1) {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.send_identify_success), 0);
            // This is the same message 111 that DelayedMessageRunnable posts to this handler.
            this.owner.handler.sendEmptyMessage(111);
            MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "bind_phone_success");
        } else if (response != null && response.getResult() != null) {
            this.owner.codeButton.setEnabled(true);
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
            // The analytics map carries only the server's error message, under the key "error",
            // and onEventValue gets 0 as its value.
            Map<String, String> params = new HashMap<>();
            params.put("error", response.getResult().getErrorMessage());
            MobclickAgent.onEventValue(MainApp.getInstance().getApplicationContext(), "bind_phone_error", params, 0);
        } else {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
            this.owner.codeButton.setEnabled(true);
        }

    }
}
