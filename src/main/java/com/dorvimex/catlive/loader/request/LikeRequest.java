/*
 * Sends a like for a room and parses the reply into an EmptySerializableResponse. getParams starts
 * from the session JSON that ApiJson.buildRequestJson makes from the user id and token. It adds
 * roomId, count and isFirst, encrypts the text with CryptoUtil and returns it under "data", beside
 * the "handle" and "shandle" flags fixed to "1". parseNetworkResponse passes the raw body to
 * ApiJson.parseResponse. The two methods share only the values fixed at construction.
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

public class LikeRequest implements ApiRequest<EmptySerializableResponse> {

    private String TAG = LikeRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int roomId;
    private int count;
    private int isFirst;

    /**
     * Stores the arguments without checks. A null account fails only later, when getParams reads
     * its user id.
     */
    public LikeRequest(String action, UserSession account, int roomId, int count, int isFirst) {
        this.action = action;
        this.account = account;
        this.roomId = roomId;
        this.count = count;
        this.isFirst = isFirst;
    }

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        EmptySerializableResponse bean;
        try {
            // Any exception here ends in Response.error below instead of reaching Volley. That
            // includes a ClassCastException when parseResponse returns another type.
            bean = (EmptySerializableResponse) ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to LikeParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");
        // If a put throws, the puts after it are skipped. The payload is still encrypted and
        // returned with the fields added so far.
        try {
            jsonObject.put("roomId", roomId);
            jsonObject.put("count", count);
            jsonObject.put("isFirst", isFirst);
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
