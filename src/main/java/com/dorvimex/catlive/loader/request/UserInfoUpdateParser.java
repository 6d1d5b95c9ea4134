/*
 * Sends a full user profile for the session's user and reads back a UserInfoSerializableResponse.
 * getParams serializes the stored UserProfile with Gson, parses that text into an org.json
 * JSONObject and nests it under userInfo in the base JSON from buildRequestJson. The whole object
 * is then encrypted into the data parameter. parseNetworkResponse decodes the reply through
 * ApiJson.parseResponse or reports a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUpdateParser implements ApiRequest<UserInfoSerializableResponse> {
    private String tag = UserInfoUpdateParser.class.getSimpleName();
    /**
     * The profile is serialized at each getParams call, so its field values at that moment are
     * what get sent.
     */
    private UserProfile userInfo;
    private UserSession session;
    private String apiUrl;

    public UserInfoUpdateParser(String apiUrl, UserSession session, UserProfile userInfo) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.userInfo = userInfo;
    }

    @Override
    public Response<UserInfoSerializableResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        UserInfoSerializableResponse result;
        try {
            result = ApiJson.parseResponse(data, true, UserInfoSerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The cause of a decoding failure is printed; the caller gets only this fixed text.
            return Response.error(new VolleyError(" can't parser to UserInfoUpdateRepParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        // A default Gson skips fields whose value is null, so unset profile fields are absent from
        // the nested object rather than sent as null.
        Gson gson = new Gson();
        String json = gson.toJson(userInfo, UserProfile.class);
        try {
            // Wrapping the text in a JSONObject nests the profile as an object; putting the raw
            // string would send it as one escaped string. If the Gson output is not a JSON object,
            // this throws and userInfo is left out.
            jsonObject.put("userInfo", new JSONObject(json));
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
