/*
 * Requests version update details with only the session's base fields and reads the reply as an
 * UpdateInfoResponse. getParams builds the JSON through ApiJson.buildRequestJson from the URL,
 * user id and token, encrypts it and returns it in a map with handle and shandle set to 1.
 * parseNetworkResponse decodes the body and attaches a cache entry from the reply headers.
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
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VersionUpdateParser implements ApiRequest<UpdateInfoResponse> {

    private String tag = "ReceiveRedEnvelope";
    private UserSession session;
    private String apiUrl;


    public VersionUpdateParser(String apiUrl, UserSession session) {
        this.apiUrl = apiUrl;
        this.session = session;
    }

    @Override
    public Response<UpdateInfoResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        UpdateInfoResponse result;
        try {
            // The whole reply body goes to parseResponse at once. Any exception it throws is
            // caught below.
            result = ApiJson.parseResponse(data, true, UpdateInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and replaced by this fixed message, so callers never see
            // the underlying cause.
            return Response.error(new VolleyError(" can't parser to VersionUpdateParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // No fields are added beyond what buildRequestJson writes. A null session throws here when
        // its id is read.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        String data = jsonObject.toString();

        // The map holds the encrypted JSON, never the readable form.
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }

}
