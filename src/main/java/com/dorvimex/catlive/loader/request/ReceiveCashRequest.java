/*
 * Sends a claim call carrying only the session's base fields and expects a UserInfoSimpleResponse
 * back. getParams assembles user id, token and URL through ApiJson.buildRequestJson, encrypts the
 * resulting JSON text and returns it in a form map with two fixed flags. parseNetworkResponse
 * converts the raw body through ApiJson.parseResponse and attaches a cache entry derived from the
 * reply headers.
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
import com.dorvimex.catlive.api.bean.UserInfoSimpleResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 领取红包 - 解析
 */
public class ReceiveCashRequest implements ApiRequest<UserInfoSimpleResponse> {

    private String tag = "ReceiveRedEnvelope";
    private UserSession session;
    private String apiUrl;

    public ReceiveCashRequest(String apiUrl, UserSession session) {
        this.apiUrl = apiUrl;
        this.session = session;
    }

    @Override
    public Response<UserInfoSimpleResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        UserInfoSimpleResponse result;
        try {
            result = ApiJson.parseResponse(data, true, UserInfoSimpleResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The catch is for Exception, so a malformed body and any runtime fault inside
            // parseResponse both become this error instead of escaping the method.
            return Response.error(new VolleyError(" can't parser to ReceiveRedEnvelopeParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // No claim-specific fields are added after this line. The JSON holds only what
        // buildRequestJson puts in from the URL, id and token.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        String data = jsonObject.toString();
        // The encrypted text replaces the readable JSON in the data parameter.
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }

}
