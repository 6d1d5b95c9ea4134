/*
 * Posts a tid and a room id for the session's user and reads back a UserProfileResponse. getParams
 * writes both numbers onto the base JSON from buildRequestJson, encrypts the text into the data
 * parameter and adds handle and shandle set to 1. parseNetworkResponse decodes the body through
 * ApiJson.parseResponse and returns either the result with its cache entry or a VolleyError.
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
import com.dorvimex.catlive.api.bean.UserProfileResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SwitchToolParser implements ApiRequest<UserProfileResponse> {
    private static final String tag = "SwitchToolParser";
    private String apiUrl;
    private UserSession session;
    /**
     * tid is a long and roomId an int. Both go out as JSON numbers and are not checked.
     */
    private long tid;
    private int roomId;

    public SwitchToolParser(String apiUrl, UserSession session, long tid, int roomId) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.tid = tid;
        this.roomId = roomId;
    }

    @Override
    public Response<UserProfileResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        UserProfileResponse result;
        try {
            result = ApiJson.parseResponse(data, true, UserProfileResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parsing exception is printed and replaced by this fixed message.
            return Response.error(new VolleyError(" can't parser to SwitchToolParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("handle", "1");
        // The session's id and token are read here, so a null session fails before any key is
        // added.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        try {
            jsonObject.put("tid", tid);
            jsonObject.put("roomId", roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }
}
