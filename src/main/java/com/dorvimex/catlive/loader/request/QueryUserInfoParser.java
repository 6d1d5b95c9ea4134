/*
 * Fetches one user's profile. getParams puts the asked-for userId into the base request JSON built
 * from the session's own id and token, encrypts the text and sends it under "data" with the fixed
 * flags. parseNetworkResponse maps the reply into a UserInfoSerializableResponse, or into a Volley
 * error when parsing throws.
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
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queries one user's profile; userId is the user asked about, sent next to the session's own id.
 */
public class QueryUserInfoParser implements ApiRequest<UserInfoSerializableResponse> {
    private String apiUrl;
    private UserSession session;
    /**
     * Kept as a String, so it is sent as a JSON string, not a number.
     */
    private String userId;

    public QueryUserInfoParser(String apiUrl, UserSession session, String userId) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.userId = userId;
    }

    @Override
    public Response<UserInfoSerializableResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        UserInfoSerializableResponse result;
        try {
            // Any exception from parsing is caught, so a malformed reply yields an error response
            // and never a null success.
            result = ApiJson.parseResponse(data, true, UserInfoSerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to QueryUserInfoParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // The session's own id fills the caller slot of the base JSON; the user being queried goes
        // separately under "userId".
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        try {
            // A null userId removes the key, since org.json's put with null removes it, so the
            // request would name no target user.
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always encrypted; the JSON is turned into text only after the userId put.
        params.put("data", CryptoUtil.encrypt(jsonObject.toString()));
        params.put("shandle", "1");
        return params;
    }
}
