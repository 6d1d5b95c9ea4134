package com.dorvimex.catlive.api;

import com.dorvimex.catlive.base.ApiConfig;

/**
 * The URL of each API function: one common entry under the base URL, the function code as the
 * funid parameter. The same string is the request's tag, so it must stay fixed per code.
 */
public class RequestUrls {

    public static String getUrl(int code) {
        return ApiConfig.API_BASE_URL + "/" + ApiConfig.PATH_PREFIX + "/common?funid=" + code;
    }
}
