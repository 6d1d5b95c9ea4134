/*
 * Posts a phone number, together with a fixed entrance value, for the session's user and reads the
 * reply as an EmptySerializableResponse. getParams adds both values to the base JSON from
 * buildRequestJson, encrypts the text into the data parameter and sets handle and shandle to 1.
 * parseNetworkResponse decodes the body or reports a VolleyError.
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

public class SendIdentifyParser implements ApiRequest<EmptySerializableResponse> {
    private String tag = "SendIdentifyParser";
    /**
     * Stored as given, with no format check. A null number makes put drop the phoneNum key rather
     * than send null.
     */
    private String phoneNum;
    /**
     * Set to 2 here and changed by neither the constructor nor any method in this class, so each
     * request sends entrance 2.
     */
    private int entrance = 2;
    private UserSession session;
    private String apiUrl;

    public SendIdentifyParser(String apiUrl, UserSession session, String phoneNum) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.phoneNum = phoneNum;
    }

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        EmptySerializableResponse result;
        try {
            result = ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Every parsing exception is printed and turned into this single error message.
            return Response.error(new VolleyError(" can't parser to SendIdentifyParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // session must be non-null; its id is concatenated to text for buildRequestJson.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        // phoneNum is added before entrance in one try. If the first put throws, entrance is
        // skipped too, but the parameters are still returned.
        try {
            jsonObject.put("phoneNum", this.phoneNum);
            jsonObject.put("entrance", this.entrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonObject.toString();
        // Only the encrypted JSON reaches the map, under data.
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }
}
