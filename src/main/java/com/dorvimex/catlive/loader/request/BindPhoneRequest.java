/*
 * Builds the form parameters for a phone-binding call and turns the reply bytes into a
 * UserInfoWrapperResponse. getParams starts from ApiJson's base request JSON for the session user,
 * adds the phone number, verification code and a fixed entrance value, then encrypts the JSON text
 * into the data parameter. parseNetworkResponse hands the raw body to ApiJson and reports any
 * parse exception as a Volley error instead of throwing.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.UserInfoWrapperResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneRequest implements ApiRequest<UserInfoWrapperResponse> {

	private String command;
	private UserSession user;
	private String phoneNum;
	private String verifyCode;
	private String tag = "CheckIdentifyParser";
	/**
	 * No constructor or setter changes this, so every instance sends entrance 2.
	 */
	private int entrance = 2;

	public BindPhoneRequest(String command, UserSession user, String phoneNum, String verifyCode) {
		super();
		this.command = command;
		this.user = user;
		this.phoneNum = phoneNum;
		this.verifyCode = verifyCode;
	}

	@Override
	public Response<UserInfoWrapperResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		UserInfoWrapperResponse sendIdentifyParser = null;
		try {
			// Any exception from parsing, including a failed cast, ends in the error Response
			// below rather than escaping to Volley.
			sendIdentifyParser = (UserInfoWrapperResponse) ApiJson.parseResponse(data, true, UserInfoWrapperResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to SendIdentifyParser obj"));
		}


		// The cache entry is built from this response's HTTP headers.
		return Response.success(sendIdentifyParser, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		// user must be non-null. Its numeric id is sent as a decimal string, alongside its token.
		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// If phoneNum or verifyCode is null, org.json drops that key rather than storing null.
			json.put("phoneNum", phoneNum);
			json.put("verifyCode", verifyCode);
			json.put("entrance", entrance);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The test compares two equal literals, so data always carries CryptoUtil's encrypted form
		// of the JSON text.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
