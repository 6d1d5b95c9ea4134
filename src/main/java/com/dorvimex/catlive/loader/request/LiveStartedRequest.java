/*
 * Tells the server that a live broadcast has started in a room and parses the reply as a
 * LiveDetailBeanResponse. getParams adds roomId, videoUrl and channelId to the session JSON from
 * ApiJson.buildRequestJson. It encrypts the result with CryptoUtil and returns it under "data"
 * with "handle" and "shandle" set to "1". parseNetworkResponse decodes the raw body through
 * ApiJson.parseResponse and attaches cache headers on success.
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
import com.dorvimex.catlive.api.bean.LiveDetailBeanResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStartedRequest implements ApiRequest<LiveDetailBeanResponse> {

    private String TAG = LiveStartedRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    private int roomId;
    /**
     * Sent as a JSON string. Android's JSONObject removes the key when the value is null, so a
     * missing URL leaves no videoUrl field at all.
     */
    private String videoUrl;
    /**
     * Held as a long, so ids past the int range survive. JSONObject writes it as a plain number,
     * for example 3000000000 stays 3000000000.
     */
    private long channelId;

    public LiveStartedRequest(String action, UserSession account, int roomId, String videoUrl, long channelId) {
        this.action = action;
        this.account = account;
        this.roomId = roomId;
        this.videoUrl = videoUrl;
        this.channelId = channelId;
    }

    @Override
    public Response<LiveDetailBeanResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        LiveDetailBeanResponse bean;
        try {
            // Any exception, including a cast failure, turns into Response.error and no partial
            // bean is returned.
            bean = (LiveDetailBeanResponse) ApiJson.parseResponse(data, true, LiveDetailBeanResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to LiveSuccessParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");
        // If a put throws, the later fields are skipped but the payload is still encrypted and
        // returned.
        try {
            jsonObject.put("roomId", roomId);
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("channelId", channelId);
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
