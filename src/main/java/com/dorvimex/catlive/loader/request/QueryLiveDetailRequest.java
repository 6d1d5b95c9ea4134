/*
 * Fetches the details of one room and parses the reply as a LiveDetailHolderResponse. getParams
 * adds roomId to the session JSON that ApiJson.buildRequestJson builds from the user id and token.
 * It encrypts the string with CryptoUtil and returns it under "data" with both flags set to "1".
 * parseNetworkResponse decodes the raw body through ApiJson.parseResponse and attaches cache data
 * from the headers on success.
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
import com.dorvimex.catlive.api.bean.LiveDetailHolderResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryLiveDetailRequest implements ApiRequest<LiveDetailHolderResponse> {

    private String TAG = QueryLiveDetailRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int roomId;

    /**
     * roomId is stored unchecked, so a zero or negative id is sent as given.
     */
    public QueryLiveDetailRequest(String action, UserSession account, int roomId) {
        this.action = action;
        this.account = account;
        this.roomId = roomId;
    }

    @Override
    public Response<LiveDetailHolderResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        LiveDetailHolderResponse bean;
        try {
            // A parse exception or a failed cast both end in Response.error, so the success
            // listener only ever gets a bean that parsed.
            bean = (LiveDetailHolderResponse) ApiJson.parseResponse(data, true, LiveDetailHolderResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to QueryLiveDetailParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // account must not be null, because its user id and token are read here on every call.
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");
        try {
            // roomId is the only field added. Room 42, for example, gives "roomId":42 as a JSON
            // number.
            jsonObject.put("roomId", roomId);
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
