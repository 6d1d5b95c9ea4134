/*
 * Sends a coin amount and a fee for an exchange and expects a reply with no payload, read as
 * EmptySerializableResponse. getParams adds coin and fee as integers to ApiJson's base JSON,
 * encrypts it into the data parameter, and sets the handle and shandle flags. parseNetworkResponse
 * still runs the body through ApiJson, so a body it cannot parse yields a VolleyError.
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

import org.json.JSONObject;

public class ExchangeSilverRequest implements ApiRequest<EmptySerializableResponse> {

	private String command;
	private UserSession user;
	/**
	 * coin and fee are plain ints, sent unchanged as JSON numbers. For example, coin 100 and fee
	 * 10 add "coin":100,"fee":10.
	 */
	private int coin;
	private int fee;
	private static final String tag = "ExchangeGoldParser";

	public ExchangeSilverRequest(String command, UserSession user, int coin, int fee) {
		super();
		this.command = command;
		this.user = user;
		this.coin = coin;
		this.fee = fee;
	}

	@Override
	public Response<EmptySerializableResponse> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		EmptySerializableResponse emptySerializableResponse = null;
		try {
			// Even with no payload expected, a body ApiJson rejects leads to the error Response
			// below.
			emptySerializableResponse = (EmptySerializableResponse) ApiJson.parseResponse(data, true, EmptySerializableResponse.class);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.error(new VolleyError(" can't parser to ExchangeSilverParser obj"));
		}


		return Response.success(emptySerializableResponse, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("handle", "1");

		JSONObject json = ApiJson.buildRequestJson(command, String.valueOf(user.getUserId()), user.getToken(), "");
		try {
			// Int puts with non-null keys cannot throw, so both keys always reach the JSON.
			json.put("coin", coin);
			json.put("fee", fee);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String data = json.toString();
		// The encrypted branch is always chosen, because the literals are equal.
		params.put("data", "1".equals("1") ? CryptoUtil.encrypt(data) : data);
		params.put("shandle", "1");
		return params;
	}

}
