/*
 * Reports a rate and a lost value for a room and parses the reply as an EmptySerializableResponse.
 * getParams layers roomId, rate and lost onto the session JSON from ApiJson.buildRequestJson,
 * encrypts the string with CryptoUtil and returns it under "data" with the two "1" flags.
 * parseNetworkResponse turns the response bytes into the bean through ApiJson.parseResponse or
 * reports a VolleyError. No state changes after construction.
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
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRateRequest implements ApiRequest<EmptySerializableResponse> {

    private String TAG = LiveRateRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int roomId;
    /**
     * rate and lost are kept as strings and go into the JSON as strings, not numbers. A rate of
     * "5" appears as "rate":"5", and a null value drops its key.
     */
    private String rate;
    private String lost;

    public LiveRateRequest(String action, UserSession account, int roomId, String rate, String lost) {
        this.action = action;
        this.account = account;
        this.roomId = roomId;
        this.rate = rate;
        this.lost = lost;
    }

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        EmptySerializableResponse bean;
        try {
            // Both a parse failure and a ClassCastException land in the catch, so a malformed body
            // gives an error response and no bean.
            bean = (EmptySerializableResponse) ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to LiveCommentParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");
        try {
            // roomId is an int and is written as a JSON number, unlike the two string fields after
            // it.
            jsonObject.put("roomId", roomId);
            jsonObject.put("rate", rate);
            jsonObject.put("lost", lost);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = jsonObject.toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }

}
