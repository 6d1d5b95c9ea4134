/*
 * Sends a room id, video link and channel id for the session's user and reads back an
 * EmptySerializableResponse. The constructor stores all three values. getParams adds them to the
 * base JSON from buildRequestJson, encrypts the text into data and adds two fixed flags.
 * parseNetworkResponse decodes the reply or returns a VolleyError.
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

public class UpdateChannelInfoParser implements ApiRequest<EmptySerializableResponse> {
    private String tag = UpdateChannelInfoParser.class.getSimpleName();
    private String apiUrl;
    private UserSession session;
    private int roomId;

    /**
     * Parameter order is roomId, videoUrl, channelId. Passing a long channel id in the int roomId
     * slot fails to compile, but an int room id fits the long channelId slot silently.
     */
    public UpdateChannelInfoParser(String apiUrl, UserSession session, int roomId, String videoUrl, long channelId) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.roomId = roomId;
        this.videoUrl = videoUrl;
        this.channelId = channelId;
    }

    /**
     * Declared after the constructor but set by it; getParams is the only reader.
     */
    private String videoUrl;
    private long channelId;

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        EmptySerializableResponse result;
        try {
            result = ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Decoding faults of any kind are printed and reported only as this message.
            return Response.error(new VolleyError(" can't parser to UpdateChannelInfoParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        // The three puts share one try. A throw skips the keys after it, and the request still
        // goes out.
        try {
            jsonObject.put("roomId", roomId);
            // A null videoUrl removes the key, so the JSON then carries only roomId and channelId
            // beyond the base fields.
            jsonObject.put("videoUrl", this.videoUrl);
            jsonObject.put("channelId", channelId);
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
