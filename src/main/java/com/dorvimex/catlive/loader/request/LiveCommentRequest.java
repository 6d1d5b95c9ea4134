/*
 * Posts a comment in a room and reads the reply as a UserInfoBeanResponse. getParams merges
 * roomId, the comment text and the type into the JSON that ApiJson.buildRequestJson builds from
 * the session user id and token. It then encrypts the whole string with CryptoUtil and stores it
 * under "data" with both flags set to "1". parseNetworkResponse decodes the body through
 * ApiJson.parseResponse and attaches cache data from the response headers.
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
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCommentRequest implements ApiRequest<UserInfoBeanResponse> {

    private String TAG = LiveCommentRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int roomId;
    /**
     * Sent as a JSON string. With Android's JSONObject a null comment removes the key, so the
     * payload then has no comment field.
     */
    private String comment;
    /**
     * Written under the short key "ty", not "type". Renaming that key changes the payload the
     * server receives.
     */
    private int type;

    public LiveCommentRequest(String action, UserSession account, int roomId, String comment, int type) {
        this.action = action;
        this.account = account;
        this.roomId = roomId;
        this.comment = comment;
        this.type = type;
    }

    @Override
    public Response<UserInfoBeanResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        UserInfoBeanResponse bean;
        // A failed parse or a wrong-type cast both become Response.error, so Volley's error path
        // runs instead of an exception escaping.
        try {
            bean = (UserInfoBeanResponse) ApiJson.parseResponse(data, true, UserInfoBeanResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to LiveCommentParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map and JSON object are made on each call, so nothing is cached. Calling
        // getParams twice builds and encrypts the payload twice.
        Map<String, String> params = new HashMap<>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");
        try {
            jsonObject.put("roomId", roomId);
            jsonObject.put("comment", comment);
            jsonObject.put("ty", type);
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
