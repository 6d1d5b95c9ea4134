package com.dorvimex.catlive.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

/**
 * The Volley POST of one API call: the form fields come from the ApiRequest, and so does parsing
 * the reply; the parsed bean goes to the listener.
 */
public class BaseApiRequest<T> extends Request<T> {

    /**
     * One API call: its form fields and how its reply is read.
     */
    public interface ApiRequest<T> {

        Response<T> parseNetworkResponse(NetworkResponse response);

        Map<String, String> getParams();
    }

    private final ApiRequest<T> apiRequest;
    private final Response.Listener<T> listener;

    public BaseApiRequest(String url, ApiRequest<T> apiRequest, Response.Listener<T> listener,
                          Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.apiRequest = apiRequest;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return apiRequest.getParams();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return apiRequest.parseNetworkResponse(response);
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
