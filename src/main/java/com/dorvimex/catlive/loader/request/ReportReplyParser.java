/*
 * Sends a report with a reason id, reason text, type, target user and optional screenshot link,
 * and reads back an EmptySerializableResponse. The six-argument constructor sets everything but
 * screenUrl; the seven-argument one chains to it and then adds the link. getParams writes these
 * fields onto the base JSON from buildRequestJson, encrypts the text and returns it with two fixed
 * flags.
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

public class ReportReplyParser implements ApiRequest<EmptySerializableResponse> {
    private String tag = ReportReplyParser.class.getSimpleName();
    /**
     * Both are sent unchanged as JSON numbers under reasonId and type; no range is checked here.
     */
    private int reasonId, type;
    private String reason;
    private UserSession session;
    private String apiUrl;
    /**
     * Sent under userId as a JSON number, next to the caller's own id that goes to
     * buildRequestJson as text.
     */
    private long targetUserId;
    //举报截图
    private String screenUrl;


    /**
     * @param apiUrl       请求连接
     * @param session      用户信息
     * @param reasonId     举报理由Id
     * @param type         类型
     * @param reason       举报理由
     * @param targetUserId 用户Id
     */
    public ReportReplyParser(String apiUrl, UserSession session, int reasonId, int type, String reason, long targetUserId) {
        this.apiUrl = apiUrl;
        this.session = session;
        this.reasonId = reasonId;
        this.reason = reason;
        this.type = type;
        this.targetUserId = targetUserId;

    }
    /**
     * Chains to the six-argument form first, so all shared fields are set before screenUrl.
     * Passing null here behaves like the shorter constructor.
     */
    public ReportReplyParser(String apiUrl, UserSession session, int reasonId, int type, String reason, long targetUserId,String  screenUrl) {
        this(apiUrl,session,reasonId,type,reason,targetUserId);
        this.screenUrl=screenUrl;
    }

    @Override
    public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {

        byte[] data = response.data;
        EmptySerializableResponse result;
        try {
            result = ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Any decoding exception is printed and replaced by a VolleyError with this fixed
            // message.
            return Response.error(new VolleyError(" can't parser to ReportRepParser obj"));
        }
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("handle", "1");
        JSONObject jsonObject = ApiJson.buildRequestJson(this.apiUrl, "" + session.getUserId(), session.getToken(), "");
        try {
            // The puts run in order inside one try. If one throws, the keys after it are skipped,
            // but the request is still encrypted and returned.
            jsonObject.put("reasonId", reasonId);
            // A null reason removes the key instead of storing null, so the JSON then has no
            // reason field.
            jsonObject.put("reason", reason);
            jsonObject.put("type", type);
            jsonObject.put("userId", targetUserId);
            // When screenUrl is null, org.json's put removes the key rather than storing null. A
            // report made with the six-argument constructor therefore carries no screenUrl field
            // at all.
            jsonObject.put("screenUrl",screenUrl);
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
