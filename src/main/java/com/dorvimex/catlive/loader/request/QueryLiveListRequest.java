/*
 * Fetches a page of rooms and parses the reply as a RoomBannerResponse. getParams adds start and
 * size to the session JSON from ApiJson.buildRequestJson. It encrypts the text with CryptoUtil and
 * returns it under "data" beside the "handle" and "shandle" flags fixed to "1".
 * parseNetworkResponse decodes the body with ApiJson.parseResponse and reports failures as a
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
import com.dorvimex.catlive.api.bean.RoomBannerResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryLiveListRequest implements ApiRequest<RoomBannerResponse> {

    private String TAG = QueryLiveListRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int start;
    private int size;

    /**
     * start and size are stored without checks. Paging depends on the caller passing sensible
     * values.
     */
    public QueryLiveListRequest(String action, UserSession account, int start, int size) {
        this.action = action;
        this.account = account;
        this.start = start;
        this.size = size;
    }

    @Override
    public Response<RoomBannerResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        RoomBannerResponse bean;
        try {
            // Any exception, including a cast failure, is turned into Response.error and no
            // partial list is returned.
            bean = (RoomBannerResponse) ApiJson.parseResponse(data, true, RoomBannerResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to QueryLiveListParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");

        // With start 0 and size 20, for example, the payload gains "start":0,"size":20 as JSON
        // numbers.
        try {
            jsonObject.put("start", start);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The string is taken after the puts, so a put that threw leaves its field and any later
        // ones out of the encrypted text.
        String result = jsonObject.toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }
}
