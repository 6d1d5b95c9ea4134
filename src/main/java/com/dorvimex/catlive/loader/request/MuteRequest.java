package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.api.bean.UserIdsResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Applies op to a target userId in a room. The target id is separate from the session user's id,
 * which goes through buildRequestJson.
 */
public class MuteRequest implements ApiRequest<UserIdsResponse> {

    private final static String TAG = "MuteParser";
    private String action;
    private UserSession account;
    private String userId;
    private int op;
    private int roomId;

    public MuteRequest(String action, UserSession account, String userId, int op, int roomId) {
        this.action = action;
        this.account = account;
        this.userId = userId;
        this.op = op;
        this.roomId = roomId;
    }

    @Override
    public Response<UserIdsResponse> parseNetworkResponse(NetworkResponse response) {
        byte data[] = response.data;
        UserIdsResponse bean;
        try {
            bean = (UserIdsResponse) ApiJson.parseResponse(data, true, UserIdsResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to MuteParser obj"));
        }

        return Response.success(bean,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");

        try {
            // JSONObject.put replaces an existing key. If buildRequestJson already set "userId", it is
            // overwritten here with the target id.
            jsonObject.put("userId", userId);
            jsonObject.put("op", op);
            jsonObject.put("roomId", roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialize after all puts, because the encrypted text is exactly what the server
        // receives.
        String result = jsonObject.toString();
        // the handle flag is fixed to "1", so the payload is always encrypted
        result = ("1".equals("1")) ? CryptoUtil.encrypt(result) : result;
        params.put("data", result);
        params.put("shandle", "1");
        return params;
    }
}
