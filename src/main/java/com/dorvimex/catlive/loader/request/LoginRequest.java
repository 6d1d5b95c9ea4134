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

/**
 * Takes no UserSession. The payload comes only from the explicit user fields passed to
 * buildLoginRequest, and the reply is parsed as TokenResponse.
 */
public class LoginRequest implements ApiRequest<TokenResponse> {

    final static String TAG = LoginRequest.class.getSimpleName();
    private String action;
    private String userId;
    private int roomId;
    private String nickname;
    private int level;
    private String sign;
    private String remark;

    public LoginRequest(String action, String userId, int roomId, String nickname, int level, String sign, String remark) {
        this.action = action;
        this.userId = userId;
        this.roomId = roomId;
        this.nickname = nickname;
        this.level = level;
        this.sign = sign;
        this.remark = remark;
    }

    @Override
    public Response<TokenResponse> parseNetworkResponse(NetworkResponse response) {
        byte data[] = response.data;
        TokenResponse bean;
        try {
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
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // Argument order matters here. nickname, sign and remark are all strings, so swapping two
        // still compiles but sends the wrong values.
        String result = ApiJson.buildLoginRequest(action, userId, roomId, nickname, level,
                sign, remark).toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        // "data" holds the encrypted JSON. "handle" and "shandle" go alongside it as "1".
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }

}
