/*
 * Sends a room id to leave a room and reads the reply as EmptySerializableResponse. getParams
 * builds ApiJson's base JSON for the session user, adds roomId, encrypts the text into data, and
 * sets handle and shandle to "1". parseNetworkResponse runs the body through ApiJson and reports
 * any exception as a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the same roomId body as EndLiveRequest, but the reply carries no payload.
 */
public class LeaveRoomRequest implements ApiRequest<EmptySerializableResponse> {

	private String command;
	private UserSession user;
	private int roomId;
	private String tag = LeaveRoomRequest.class.getSimpleName();

	public LeaveRoomRequest(String command, UserSession user, int roomId) {
		super();
		this.command = command;
		this.user = user;
		this.roomId = roomId;
	}

	@Override
	public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		EmptySerializableResponse count = null;
		try {
			// Even an empty-result reply must pass ApiJson parsing; a body that fails there gives
			// an error Response.
			count = (EmptySerializableResponse) ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ExitRoomParser obj"));
		}

		// Success is returned with cache metadata taken from the reply headers.
		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		// A null user fails here before data is added. The map already holds handle at that point,
		// but it is never returned.
		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// roomId is an int, so this put does not throw for the fixed key.
			json.put("roomId", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The comparison is always true, so data carries the encrypted JSON.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
