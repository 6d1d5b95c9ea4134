/*
 * Fetches a page of discover-list rooms, described by start and size, and reads the reply as
 * RoomListUpdateResponse. getParams merges the paging values into ApiJson's base JSON for the
 * session user and stores the encrypted text under data, next to the handle and shandle flags.
 * parseNetworkResponse turns the raw bytes into the response bean and converts any failure into a
 * VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DiscoverListRequest implements ApiRequest<RoomListUpdateResponse> {

	private String command;
	private UserSession user;
	private int start;
	private int size;
	private String tag = DiscoverListRequest.class.getSimpleName();

	public DiscoverListRequest(String command, UserSession user, int start, int size) {
		super();
		this.command = command;
		this.user = user;
		this.start = start;
		this.size = size;
	}

	@Override
	public Response<RoomListUpdateResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		RoomListUpdateResponse count = null;
		try {
			// The same ApiJson call and flag are used as in the other request types. A parse or
			// cast failure becomes Response.error with a fixed message.
			count = (RoomListUpdateResponse) ApiJson.parseResponse(data, true, RoomListUpdateResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to DiscoverListParser obj"));
		}

		// Success carries cache metadata parsed from the reply headers.
		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		// Needs a non-null user; the base JSON takes its id as a string and its token.
		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			json.put("start", start);
			json.put("size", size);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// CryptoUtil.encrypt runs on every call, because the comparison is always true.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
