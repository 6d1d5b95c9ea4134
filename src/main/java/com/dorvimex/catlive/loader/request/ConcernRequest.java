/*
 * Sends an operation on a target user together with a live id, and reads the reply as
 * GroupPairResponse. The target id, operation code and liveId go into ApiJson's base JSON under
 * the keys pUserId, op and liveId. That JSON text is encrypted into the data parameter. The reply
 * body is parsed by ApiJson, and any exception is reported as a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConcernRequest implements ApiRequest<GroupPairResponse> {

	private String command;
	private UserSession user;
	/**
	 * The target id is kept and sent as a JSON string. The caller's own id, by contrast, goes
	 * through String.valueOf from the session.
	 */
	private String targetUserId;
	/**
	 * Sent under the short key op exactly as passed, without validation.
	 */
	private int operation;
	private int liveId;
	private static final String tag = "ConcernParser";

	public ConcernRequest(String command, UserSession user, String targetUserId, int operation, int liveId) {
		super();
		this.command = command;
		this.user = user;
		this.targetUserId = targetUserId;
		this.operation = operation;
		this.liveId = liveId;
	}

	@Override
	public Response<GroupPairResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		GroupPairResponse count = null;
		try {
			count = (GroupPairResponse) ApiJson.parseResponse(data, true, GroupPairResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ConcernParser obj"));
		}


		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// A null targetUserId leaves pUserId out of the JSON instead of failing, because
			// putting a null value removes the key.
			json.put("pUserId", targetUserId);
			json.put("op", operation);
			json.put("liveId", liveId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The encrypted JSON always goes in data; the plain-text branch is never taken.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
