/*
 * Requests a fee list for the session user and reads the reply as FeeListResponse. The body is
 * only ApiJson's base JSON, built from the command, the user's id and token, and an empty string.
 * That text is encrypted into data beside the handle and shandle flags. The reply is parsed
 * through ApiJson, with failures reported as a VolleyError.
 */
package com.dorvimex.catlive.loader.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dorvimex.catlive.api.ApiJson;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.FeeListResponse;
import com.dorvimex.catlive.api.BaseApiRequest.ApiRequest;
import com.dorvimex.catlive.model.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExchangeListRequest implements ApiRequest<FeeListResponse> {

	private String command;
	private UserSession user;
	private static final String tag = "ExchangeGoldParser";

	public ExchangeListRequest(String command, UserSession user) {
		super();
		this.command = command;
		this.user = user;
	}

	@Override
	public Response<FeeListResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		FeeListResponse feeListResponse = null;
		try {
			// A parse or cast failure returns Response.error, so listeners get an error instead of
			// a null result.
			feeListResponse = (FeeListResponse) ApiJson.parseResponse(data, true, FeeListResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ExchangeGoldParser obj"));
		}


		return Response.success(feeListResponse, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		// No fields beyond the base ones are added, so there is no try block here. The user must
		// be non-null.
		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");

		String data = json.toString();
		// The condition is always true, so the encrypted text is sent.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
