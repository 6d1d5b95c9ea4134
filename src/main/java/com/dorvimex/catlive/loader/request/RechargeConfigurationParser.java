/*
 * Each getParams call builds a fresh map and JSON object from the session's values at that moment,
 * so two calls give two independent maps. parseNetworkResponse decodes the reply with
 * ApiJson.parseResponse into a MoneyFeeListResponse and pairs it with a cache entry from the HTTP
 * headers. Any decoding exception is reported as a VolleyError.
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
import com.dorvimex.catlive.api.bean.MoneyFeeListResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the recharge fee list as a MoneyFeeListResponse; the request carries only the base
 * fields from buildRequestJson.
 */
public class RechargeConfigurationParser implements ApiRequest<MoneyFeeListResponse> {

    private String tag = "RechargeConfigurationParser";
    private UserSession session;
    private String apiUrl;

    public RechargeConfigurationParser(String apiUrl, UserSession session) {
        this.apiUrl = apiUrl;
        this.session = session;
    }

    @Override
    public Response<MoneyFeeListResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        MoneyFeeListResponse result;
        try {
            // The whole body is handed over at once. An empty or malformed body surfaces only as
            // an exception from this call.
            result = ApiJson.parseResponse(data, true, MoneyFeeListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The real cause is printed, not passed on. Callers can tell this failure apart only
            // by the message text.
            return Response.error(new VolleyError(" can't parser to RechargeConfigurationParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // A null session throws NullPointerException here, because the user id and token are read
        // before anything else is done.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");

        String data = jsonObject.toString();

        // The map carries the encrypted string under data, with handle and shandle fixed at 1.
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }
}
