/*
 * Posts a logout call for the session's user and reads the reply as an EmptySerializableResponse.
 * getParams builds the base JSON from the URL, user id and token, encrypts it and returns it in a
 * map with handle and shandle set to 1. parseNetworkResponse decodes the body and wraps it with a
 * cache entry from the reply headers, or returns an error when decoding throws.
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

import org.json.JSONObject;

public class LogoutRequest implements ApiRequest<EmptySerializableResponse> {

    static final String tag = LogoutRequest.class.getSimpleName();
    private UserSession session;
    private String apiUrl;

    public LogoutRequest(String apiUrl, UserSession session) {
        this.apiUrl = apiUrl;
        this.session = session;
    }

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;

        EmptySerializableResponse result;
        try {
            result = ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are only printed. The caller receives a VolleyError carrying this fixed
            // text, never the original cause.
            return Response.error(new VolleyError(" can't parser to RequestResponseParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // User id and token are read at call time, so a null session throws NullPointerException
        // here before any parameter map is returned.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");

        String data = jsonObject.toString();
        // Only the encrypted form of the JSON is placed in the map. handle and shandle stay plain
        // values of 1.
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }

}
