/*
 * Builds a report call against another user and reads back an EmptySerializableResponse. The
 * target id given to the constructor is added under userId to the JSON that buildRequestJson
 * starts from the caller's own id and token. The whole object is then encrypted into the data
 * parameter. Replies decode through ApiJson.parseResponse, and any failure there becomes a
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
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParser implements ApiRequest<EmptySerializableResponse> {
    private String tag = ReportParser.class.getSimpleName();
    private String apiUrl;
    private UserSession session;
    /**
     * The reported user's id, kept as a String, so it is written into the JSON as a string value,
     * not a number.
     */
    private String userId;

    /**
     * @param userId  被举报人Id
     */
    public ReportParser(String apiUrl, UserSession session, String userId) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.userId = userId;

    }

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        EmptySerializableResponse result;
        try {
            result = ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Parsing faults are printed and then replaced by this fixed message.
            return Response.error(new VolleyError(" can't parser to ReportParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        try {
            // put replaces any value already stored under userId. A null userId removes the key
            // instead, so the report then goes out with no target field.
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            // If put throws, the exception is only printed and the request is still built, without
            // userId.
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }
}
