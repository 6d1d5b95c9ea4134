package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.UserToolsResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a tool id and roomId with the base request JSON. The reply is read as
 * UserToolsResponse.
 */
public class ToolRequest implements ApiRequest<UserToolsResponse> {

	private static final String tag = "ToolParser";
	private String command;
	private UserSession user;
	private long toolId;
	private int roomId;

	public ToolRequest(String command, UserSession user, long toolId, int roomId) {
		super();
		this.command = command;
		this.user = user;
		this.toolId = toolId;
		this.roomId = roomId;
	}

	@Override
	public Response<UserToolsResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		UserToolsResponse count = null;
		try {
			// A parse or cast failure becomes an error response rather than a null success.
			count = (UserToolsResponse) ApiJson.parseResponse(data, true, UserToolsResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ToolParser obj"));
		}

		return Response.success(count, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");

		try {
			// The wire key differs from the field name: toolId is sent as "tid". It is put
			// as a long, so values beyond int range are kept whole.
			json.put("tid", toolId);
			json.put("roomId", roomId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String data = json.toString();
		// The test compares equal constants, so the payload is always encrypted.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
