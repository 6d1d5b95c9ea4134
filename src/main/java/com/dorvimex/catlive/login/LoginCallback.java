/*
 * Turns the app login reply into LoginActivity calls: onLoggedIn on a full success, otherwise a
 * login-failed or network-error toast.
 */
package com.dorvimex.catlive.login;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.TokenResponse;

/**
 * Status 1 with a token and a profile signs the user in; any other answer is a failed login.
 */
class LoginCallback extends DataLoader.SimpleListener<TokenResponse> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TokenResponse response, String url) {
        // Each part is checked for null before it is used, so a reply with status 1 but no token
        // or profile still counts as a failed login.
        if (response != null && response.getResult() != null && response.getResult().getStatus() == 1
                && response.getToken() != null && response.getUserInfo() != null) {
            activity.onLoggedIn(response.getToken(), response.getUserInfo());
        } else {
            activity.showError(R.string.login_error_login_failed);
        }
    }

    @Override
    public void onError(VolleyError error, String url) {
        activity.showError(R.string.login_net_error);
    }
}
