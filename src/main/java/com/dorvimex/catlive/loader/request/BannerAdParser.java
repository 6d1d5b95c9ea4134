/*
 * Builds the form parameters for a banner request and turns the reply bytes into a BannerResponse.
 * getParams takes the user id and token from the session, has ApiJson.buildRequestJson combine
 * them with the stored URL, encrypts the JSON text and puts it under data beside two fixed flags.
 * parseNetworkResponse hands the body to ApiJson.parseResponse. The session is read when getParams
 * runs, not at construction, so its values at that moment are the ones sent.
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
import com.dorvimex.catlive.api.bean.BannerResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BannerAdParser implements ApiRequest<BannerResponse> {
    private String tag = "BannerAdParser";
    private UserSession session;
    private String apiUrl;

    public BannerAdParser(String apiUrl, UserSession session) {
        this.apiUrl = apiUrl;
        this.session = session;
    }

    @Override
    public Response<BannerResponse> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        BannerResponse result;
        try {
            result = ApiJson.parseResponse(data, true, BannerResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing, unchecked ones included, ends here. The cause goes only
            // to the stack trace, and the caller sees a VolleyError with this fixed message.
            return Response.error(new VolleyError(" can't parser to BannerAdParser obj"));
        }
        // The cache entry is derived from the reply's HTTP headers, so caching follows what those
        // headers allow.
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        // session must be non-null here. Its id is turned into text by string concatenation, and
        // the last argument is passed empty.
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");

        String data = jsonObject.toString();

        // The JSON goes out under data only in the form CryptoUtil.encrypt returns, not as plain
        // text.
        String data2 = "1".equals("1") ? CryptoUtil.encrypt(data) : data;
        params.put("data", data2);
        params.put("shandle", "1");
        return params;
    }
}
