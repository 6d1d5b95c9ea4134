/*
 * Asks to join a room by id and reads the reply as GroupRoomResponse. getParams places roomId into
 * ApiJson's base JSON for the session user, encrypts the text into data, and adds the fixed handle
 * and shandle flags. parseNetworkResponse parses the raw body through ApiJson and turns any
 * exception into an error Response.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinRoomRequest implements ApiRequest<GroupRoomResponse> {

	private String command;
	private UserSession user;
	private int roomId;
	private String tag = JoinRoomRequest.class.getSimpleName();

	public JoinRoomRequest(String command, UserSession user, int roomId) {
		super();
		this.command = command;
		this.user = user;
		this.roomId = roomId;
	}

	@Override
	public Response<GroupRoomResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		GroupRoomResponse count = null;
		try {
			// The result is only cast after parseResponse returns. A ClassCastException here is
			// also caught below.
			count = (GroupRoomResponse) ApiJson.parseResponse(data, true, GroupRoomResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to JoinRoomParser obj"));
		}


		// The cache entry comes from the HTTP headers of this response.
		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		// user must be non-null. Its id is converted to a string before it goes into the base
		// JSON.
		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			json.put("roomId", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The equal literals make encryption unconditional.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
