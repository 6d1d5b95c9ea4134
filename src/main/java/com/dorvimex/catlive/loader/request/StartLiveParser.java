/*
 * Starts a live room by sending the session's base fields plus a comment, and reads back a
 * GroupRoomResponse. getParams adds the comment to the JSON from buildRequestJson, encrypts the
 * text and returns it in a form map with two fixed flags. parseNetworkResponse runs the body
 * through ApiJson.parseResponse and pairs the result with a cache entry from the HTTP headers.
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
import com.dorvimex.catlive.api.bean.GroupRoomResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启直播
 */
public class StartLiveParser implements ApiRequest<GroupRoomResponse> {
    private String tag = StartLiveParser.class.getSimpleName();
    /**
     * Free text sent under comment. A null comment leaves the key out, while an empty string is
     * sent as an empty value.
     */
    private String comment;
    private UserSession session;
    private String apiUrl;

    public StartLiveParser(String apiUrl, UserSession session, String comment) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.comment = comment;

    }

    @Override
    public Response<GroupRoomResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        GroupRoomResponse result;
        try {
            // A reply that ApiJson.parseResponse cannot turn into a GroupRoomResponse throws here
            // and is caught below.
            result = ApiJson.parseResponse(data, true, GroupRoomResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The cause is printed and then dropped; the caller sees only this message.
            return Response.error(new VolleyError(" can't parser to StartLiveParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        try {
            // If put throws, the request is still built from the base fields, without comment.
            jsonObject.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;

    }
}
