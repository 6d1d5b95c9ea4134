/*
 * Sends an openId and a unionId to bind an account for the session user, and reads the reply as
 * UserInfoResponse. getParams adds both ids to ApiJson's base JSON, encrypts the text into the
 * data parameter, and sets the fixed handle and shandle flags. parseNetworkResponse parses the
 * body through ApiJson and returns an error Response when that throws.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.UserInfoResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatBindingRequest implements ApiRequest<UserInfoResponse> {

	private String command;
	private UserSession user;
	private String openId;
	private String unionId;
	private String tag = "WeichatBindingParser";

	public WechatBindingRequest(String command, UserSession user, String openId, String unionId) {
		super();
		this.command = command;
		this.user = user;
		this.openId = openId;
		this.unionId = unionId;
	}

	@Override
	public Response<UserInfoResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		UserInfoResponse count = null;
		try {
			// Any parse or cast failure becomes Response.error below instead of propagating.
			count = (UserInfoResponse) ApiJson.parseResponse(data, true, UserInfoResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to WeichatBindingParser obj"));
		}


		// The cache entry is derived from this reply's HTTP headers.
		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// A null openId or unionId drops that key from the JSON, because a null value removes
			// the key; no exception is raised.
			json.put("openId", openId);
			json.put("unionId", unionId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// Encryption always applies, because the literals compare equal.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
