/*
 * Sends a gift in a room and expects a GiveIdResponse back. The constructor stores room, gift and
 * combo values. getParams adds them to the base JSON from buildRequestJson, encrypts the text into
 * the data field and adds two fixed flags. parseNetworkResponse decodes the reply through
 * ApiJson.parseResponse and turns any failure into a VolleyError.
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
import com.dorvimex.catlive.api.bean.GiveIdResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物
 */
public class SendGiftParser implements ApiRequest<GiveIdResponse> {
    private String tag = SendGiftParser.class.getSimpleName();
    /**
     * Both are ints and go out as JSON numbers. Nothing here checks that comboNum is positive or
     * that roomId is set.
     */
    private int comboNum, roomId;
    private String comboStr;
    private UserSession session;
    private String apiUrl;
    /**
     * A long id, written under the short key gid, not giftId, so the JSON name differs from this
     * field's name.
     */
    private long giftId;

    public SendGiftParser(String apiUrl, UserSession session, int roomId, long giftId, int comboNum, String comboStr) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.roomId = roomId;
        this.giftId = giftId;
        this.comboNum = comboNum;
        this.comboStr = comboStr;

    }

    @Override
    public Response<GiveIdResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        GiveIdResponse result;
        try {
            result = ApiJson.parseResponse(data, true, GiveIdResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The cause of a decoding failure is only printed; callers get this fixed text.
            return Response.error(new VolleyError(" can't parser to SendGiftParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        // Keys are added in this order inside one try. A throw partway leaves the earlier keys in
        // place and skips the rest, and the request is still sent.
        try {
            jsonObject.put("roomId", roomId);
            jsonObject.put("gid", giftId);
            jsonObject.put("comboNum", comboNum);
            // A null comboStr removes the key instead of writing null, so the request then has no
            // comboStr field.
            jsonObject.put("comboStr", comboStr);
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
