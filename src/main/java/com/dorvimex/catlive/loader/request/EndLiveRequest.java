/*
 * Sends a room id to end a live session and reads the reply as LiveDetailResponse. getParams adds
 * roomId to ApiJson's base JSON for the session user, encrypts the text into data, and sets handle
 * and shandle to "1". parseNetworkResponse parses the body through ApiJson and returns an error
 * Response if that throws.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EndLiveRequest implements ApiRequest<LiveDetailResponse> {

	private String command;
	private UserSession user;
	private int roomId;
	private String tag = LeaveRoomRequest.class.getSimpleName();

	public EndLiveRequest(String command, UserSession user, int roomId) {
		super();
		this.command = command;
		this.user = user;
		this.roomId = roomId;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// Putting an int cannot fail for a non-null key, so the catch below is not reached for
			// this value.
			json.put("roomId", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The literal comparison always succeeds, so data always holds the encrypted JSON.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

	@Override
	public Response<LiveDetailResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		LiveDetailResponse count = null;
		try {
			// Any exception from ApiJson or the cast is turned into an error Response here, not
			// rethrown.
			count = (LiveDetailResponse) ApiJson.parseResponse(data, true, LiveDetailResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ExitRoomParser obj"));
		}


		// Cache headers from the reply are attached to the successful result.
		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

}
