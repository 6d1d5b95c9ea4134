/*
 * Requests one page of an attention list for the session user and reads the reply as
 * AttentionListResponse. getParams adds start and size to ApiJson's base JSON, encrypts the whole
 * text into the data parameter and sets the fixed handle and shandle flags. parseNetworkResponse
 * converts the body through ApiJson and maps any failure to a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConcernOrFansRequest implements ApiRequest<AttentionListResponse> {

	private String command;
	private UserSession user;
	/**
	 * start and size are sent exactly as given, with no range check. For example, start 20 and
	 * size 10 add "start":20,"size":10 to the base fields.
	 */
	private int start;
	private int size;
	private static final String tag = "ConcernOrFansParser";

	public ConcernOrFansRequest(String command, UserSession user, int start, int size) {
		super();
		this.command = command;
		this.user = user;
		this.start = start;
		this.size = size;
	}

	@Override
	public Response<AttentionListResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		AttentionListResponse count = null;
		try {
			// Whatever parseResponse throws, the caller only ever sees an error Response.
			count = (AttentionListResponse) ApiJson.parseResponse(data, true, AttentionListResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ConcernOrFansParser obj"));
		}

		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		// Each call builds a fresh map and JSON object, so repeated calls encrypt again and yield
		// equal parameters.
		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			json.put("start", start);
			json.put("size", size);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The condition always holds, so the encrypted text is what gets sent.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
