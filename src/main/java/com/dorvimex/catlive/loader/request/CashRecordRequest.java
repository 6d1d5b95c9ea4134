/*
 * Builds and reads the paged cash-record call. getParams puts the session's user id and token into
 * the base request JSON from ApiJson, adds start and size, encrypts the text with CryptoUtil and
 * sends it under "data" beside fixed "handle" and "shandle" flags of "1". parseNetworkResponse
 * turns the reply bytes into a CashRecordResponse, or into a Volley error if parsing throws. The
 * two methods share only the fields set in the constructor.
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
import com.dorvimex.catlive.api.bean.CashRecordResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests one page (start, size) of the session user's received-cash records.
 */
public class CashRecordRequest implements ApiRequest<CashRecordResponse> {
    /**
     * Passed as the first argument of buildRequestJson, the slot that other requests fill with a
     * command.
     */
    private String apiUrl;
    private UserSession session;
    private int start;
    private int size;

    /**
     * start and size are stored without any range check, so a negative or zero value reaches the
     * server unchanged.
     */
    public CashRecordRequest(String apiUrl, UserSession session, int start, int size) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.start = start;
        this.size = size;
    }

    @Override
    public Response<CashRecordResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        CashRecordResponse result;
        try {
            // Any exception, runtime ones included, becomes Response.error, so a success always
            // carries what parseResponse returned.
            result = ApiJson.parseResponse(data, true, CashRecordResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new VolleyError(" can't parser to RedPacketDetailsParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // session must be non-null; the "" + concatenation turns the numeric user id into text.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        try {
            // Both are put as JSON numbers, e.g. start 20 and size 10 add "start":20 and "size":10
            // to the base object.
            jsonObject.put("start", start);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encrypted with no plain-text branch; the string is taken after both puts, so the paging
        // keys are inside it.
        params.put("data", CryptoUtil.encrypt(jsonObject.toString()));
        params.put("shandle", "1");
        return params;
    }
}
