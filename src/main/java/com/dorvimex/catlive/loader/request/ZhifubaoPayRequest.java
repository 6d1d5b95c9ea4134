/*
 * Sends a payment request with an SDK flag, a fee and an entrance value, and reads the reply as
 * ZhifubaoPayResponse. getParams adds hasSdk, fee and entrance to ApiJson's base JSON for the
 * session user, encrypts the text into the data parameter, and sets handle and shandle.
 * parseNetworkResponse parses the body through ApiJson and maps any exception to a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.ZhifubaoPayResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhifubaoPayRequest implements ApiRequest<ZhifubaoPayResponse> {

	private String command;
	private UserSession user;
	private int hasSdk;
	/**
	 * Widened to double when put into the JSON, so a value such as 0.1f is sent as
	 * 0.10000000149011612.
	 */
	private float fee;
	private int entrance;
	private String tag = LeaveRoomRequest.class.getSimpleName();

	public ZhifubaoPayRequest(String command, UserSession user, int hasSdk, float fee, int entrance) {
		super();
		this.command = command;
		this.user = user;
		this.hasSdk = hasSdk;
		this.fee = fee;
		this.entrance = entrance;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// hasSdk is put first. If fee is NaN or infinite, its put throws, so hasSdk is present
			// but fee and entrance are missing.
			json.put("hasSdk", hasSdk);
			json.put("fee", fee);
			json.put("entrance", entrance);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The literal test always passes, so the encrypted JSON is sent.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

	@Override
	public Response<ZhifubaoPayResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		ZhifubaoPayResponse zhifubaoPayParser = null;
		try {
			// Any exception from ApiJson or the cast is returned as Response.error, not thrown.
			zhifubaoPayParser = (ZhifubaoPayResponse) ApiJson.parseResponse(data, true, ZhifubaoPayResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ZhifubaoPayParser obj"));
		}
		// The successful result carries cache metadata parsed from the response headers.
		return Response.success(zhifubaoPayParser, HttpHeaderParser.parseCacheHeaders(response));
	}

}
