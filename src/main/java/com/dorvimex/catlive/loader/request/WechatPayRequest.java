/*
 * Sends a payment fee and an entrance value, and reads the reply as WechatPayResponse. getParams
 * adds both to ApiJson's base JSON for the session user and encrypts the text into data, beside
 * the handle and shandle flags. parseNetworkResponse hands the body to ApiJson and turns any
 * exception into a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.WechatPayResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatPayRequest implements ApiRequest<WechatPayResponse> {

	private String command;
	private UserSession user;
	/**
	 * The fee is held as a float and widened to double when put. For example, 0.1f is written to
	 * the JSON as 0.10000000149011612.
	 */
	private float fee;
	private int entrance;
	private String tag = LeaveRoomRequest.class.getSimpleName();

	public WechatPayRequest(String command, UserSession user, float fee, int entrance) {
		super();
		this.command = command;
		this.user = user;
		this.fee = fee;
		this.entrance = entrance;

	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// A NaN or infinite fee makes put throw JSONException. The try then stops, so neither
			// fee nor entrance is added, and the request still goes out with only the base fields.
			json.put("fee", fee);
			json.put("entrance", entrance);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// Because the condition is always true, data is always the encrypted JSON text.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

	@Override
	public Response<WechatPayResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		WechatPayResponse wechatPayParser = null;
		try {
			// A parse or cast failure results in the error Response below.
			wechatPayParser = (WechatPayResponse) ApiJson.parseResponse(data, true, WechatPayResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to WechatPayParser obj"));
		}


		// Cache headers from the reply are attached to the successful result.
		return Response.success(wechatPayParser, HttpHeaderParser.parseCacheHeaders(response));
	}

}
