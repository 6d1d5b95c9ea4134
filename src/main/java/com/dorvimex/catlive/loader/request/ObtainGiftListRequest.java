/*
 * Requests a gift list for the session user and parses the reply as a UserDetailResponse.
 * getParams sends nothing beyond the session JSON that ApiJson.buildRequestJson makes from the
 * user id and token. It encrypts that JSON with CryptoUtil and returns it under "data" with the
 * two "1" flags. parseNetworkResponse decodes the body with ApiJson.parseResponse or reports a
 * VolleyError.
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
import com.dorvimex.catlive.api.bean.UserDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取赠送的礼物
 */
public class ObtainGiftListRequest implements ApiRequest<UserDetailResponse> {

    private final static String TAG = "ObtainGiftListParser";
    private String action;
    private UserSession account;

    /**
     * Needs only the session. No fields are added beyond what buildRequestJson puts in the payload.
     */
    public ObtainGiftListRequest(String action, UserSession account) {
        this.action = action;
        this.account = account;
    }

    @Override
    public Response<UserDetailResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        UserDetailResponse bean;
        try {
            // A parse exception or a cast failure leads to Response.error, not to a null bean
            // passed as success.
            bean = (UserDetailResponse) ApiJson.parseResponse(data, true, UserDetailResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to ObtainGiftListParser obj"));
        }

        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("handle", "1");
        // The JSON is turned into a string at once, with no JSONObject held, since nothing is
        // added to it.
        String result = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "").toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }
}
