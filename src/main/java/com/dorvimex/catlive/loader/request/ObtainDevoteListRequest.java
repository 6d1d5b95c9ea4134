/*
 * Asks for a devote list for a given user, page by page, and parses the reply as a DevoteResponse.
 * getParams takes the session JSON from ApiJson.buildRequestJson, which carries the caller's own
 * id and token. It adds the target userId with start and size, then encrypts the string with
 * CryptoUtil under "data" beside the "1" flags. parseNetworkResponse decodes the body through
 * ApiJson.parseResponse.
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
import com.dorvimex.catlive.api.bean.DevoteResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取贡献榜列表
 */
public class ObtainDevoteListRequest implements ApiRequest<DevoteResponse> {

    private final static String TAG = "ObtainDevoteListParser";
    private String action;
    private UserSession account;
    private String userId;
    private int start;
    private int size;

    /**
     * start and size are stored unchecked. A negative start or a zero size goes to the server as
     * is.
     */
    public ObtainDevoteListRequest(String action, UserSession account, String userId, int start, int size) {
        this.action = action;
        this.account = account;
        this.userId = userId;
        this.start = start;
        this.size = size;
    }

    @Override
    public Response<DevoteResponse> parseNetworkResponse(NetworkResponse response) {
        byte data[] = response.data;
        DevoteResponse bean;
        try {
            // Any exception during parsing or casting is caught and returned as Response.error, so
            // no bean is delivered.
            bean = (DevoteResponse) ApiJson.parseResponse(data, true, DevoteResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to ObtainDevoteListParser obj"));
        }

        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");

        // The session user's id goes in through this call, so the payload may hold two user ids
        // from different sources.
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");

        try {
            // This userId is the user being listed, separate from the session id given to
            // buildRequestJson. A null value removes the key.
            jsonObject.put("userId", userId);
            // Passing start 20 and size 20, for example, adds "start":20,"size":20 to the JSON as
            // numbers.
            jsonObject.put("start", start);
            jsonObject.put("size", size);
        } catch (Exception e) {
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
