/*
 * Sends a lottery request carrying a single op code and parses the reply as a RewardResponse.
 * getParams adds op to the session JSON that ApiJson.buildRequestJson builds from the user id and
 * token. It then encrypts the text with CryptoUtil and returns it under "data" with both flags set
 * to "1". parseNetworkResponse decodes the body through ApiJson.parseResponse and turns any
 * exception into a VolleyError.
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
import com.dorvimex.catlive.api.bean.RewardResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryRequest implements ApiRequest<RewardResponse> {

    private String TAG = LotteryRequest.class.getSimpleName();
    private String action;
    private UserSession account;
    /**
     * Written as a JSON number under "op". This class does not check its value.
     */
    private int op;

    public LotteryRequest(String action, UserSession account, int op) {
        this.action = action;
        this.account = account;
        this.op = op;
    }

    @Override
    public Response<RewardResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        RewardResponse bean;
        try {
            // A parse exception or a cast failure both give Response.error, so the caller sees one
            // error path for any bad body.
            bean = (RewardResponse) ApiJson.parseResponse(data, true, RewardResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to LotteryParser obj"));
        }
        return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(action, String.valueOf(account.getUserId()),
                account.getToken(), "");

        try {
            // op is the only field added on top of the session JSON. With op 2, for example, the
            // payload gains "op":2.
            jsonObject.put("op", op);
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
