/*
 * Requests an upload token for the session and parses the reply as an UploadTokenResponse.
 * getParams has ApiJson.buildSessionRequest build the JSON from the action and the whole
 * UserSession. It encrypts the result with CryptoUtil and returns it under "data" with "handle"
 * and "shandle" set to "1". parseNetworkResponse decodes the body with ApiJson.parseResponse.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.api.bean.UploadTokenResponse;

import java.util.HashMap;
import java.util.Map;

public class QiniuTokenRequest implements ApiRequest<UploadTokenResponse> {

    /**
     * Both fields are final, so one instance always sends the same action and session.
     */
    private final String action;
    private final UserSession account;

    public QiniuTokenRequest(String action, UserSession account) {
        this.action = action;
        this.account = account;
    }

    @Override
    public Response<UploadTokenResponse> parseNetworkResponse(NetworkResponse response) {
        byte data[] = response.data;
        UploadTokenResponse bean;
        try {
            // Any exception here becomes Response.error, so no token object is handed on from a
            // body that did not parse.
            bean = (UploadTokenResponse) ApiJson.parseResponse(data, true, UploadTokenResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" return not QiniuTokenBean obj"));
        }

        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // This builder receives the UserSession itself rather than a user id and token taken from
        // it.
        String result = ApiJson.buildSessionRequest(action, account).toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }


}
