/*
 * Fetches a page of the users in a room and parses the reply as a UserListResponse. getParams adds
 * roomId, start and size to the session JSON that ApiJson.buildRequestJson builds from the user id
 * and token. It encrypts the string with CryptoUtil and returns it under "data" with both flags
 * set to "1". parseNetworkResponse decodes the body through ApiJson.parseResponse and attaches
 * cache headers on success.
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
import com.dorvimex.catlive.api.bean.UserListResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryLiveUserListRequest implements ApiRequest<UserListResponse> {

    private String TAG = QueryLiveUserListRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int roomId;
    private int start;
    private int size;

    /**
     * All three ints are stored unchecked, so a negative start or a zero size reaches the server
     * unchanged.
     */
    public QueryLiveUserListRequest(String action, UserSession account, int roomId, int start, int size) {
        this.action = action;
        this.account = account;
        this.roomId = roomId;
        this.start = start;
        this.size = size;
    }

    @Override
    public Response<UserListResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        UserListResponse bean;
        try {
            // A parse exception or a cast failure becomes Response.error, so the caller never gets
            // a success with a null list.
            bean = (UserListResponse) ApiJson.parseResponse(data, true, UserListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to QueryLiveUserListParser obj"));
        }

        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");

        try {
            // For room 7 with start 40 and size 20, for example, the payload gains
            // "roomId":7,"start":40,"size":20.
            jsonObject.put("roomId", roomId);
            jsonObject.put("start", start);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing is cached. Each call builds and encrypts the payload again from the stored
        // fields.
        String result = jsonObject.toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }
}
