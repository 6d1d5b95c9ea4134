/*
 * Sends a login with an open id, platform and profile details, and parses the reply as a
 * TokenResponse. getParams passes the stored values to ApiJson.buildLoginRequest, encrypts the
 * resulting string with CryptoUtil and returns it under "data" with the fixed "handle" and
 * "shandle" flags. parseNetworkResponse decodes the body with ApiJson.parseResponse and reports
 * any failure as a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.api.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest implements ApiRequest<TokenResponse> {

    final static String TAG = LoginRequest.class.getSimpleName();
    private String action;
    private String openId;
    private int platform;
    private String name;
    private int sex;
    private String avatarUrl;
    private String unionId;

    /**
     * Stores every value as given, without null or range checks. platform and sex are plain ints
     * whose allowed values this class does not check.
     */
    public LoginRequest(String action, String openId, int platform, String name, int sex, String avatarUrl, String unionId) {
        this.action = action;
        this.openId = openId;
        this.platform = platform;
        this.name = name;
        this.sex = sex;
        this.avatarUrl = avatarUrl;
        this.unionId = unionId;
    }

    @Override
    public Response<TokenResponse> parseNetworkResponse(NetworkResponse response) {
        byte data[] = response.data;
        TokenResponse bean;
        try {
            // A parse exception or a failed cast to TokenResponse ends in Response.error, so no
            // token reaches the success listener.
            bean = (TokenResponse) ApiJson.parseResponse(data, true, TokenResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to LoginResponseParser obj"));
        }

        return Response.success(bean,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        // No UserSession or token is used here. The JSON comes wholly from the constructor values.
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // Argument order matters here. name, avatarUrl and unionId are all strings, so swapping two
        // still compiles but sends the wrong values.
        String result = ApiJson.buildLoginRequest(action, openId, platform, name, sex,
                avatarUrl, unionId).toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }

}
