package com.dorvimex.catlive.api;

import com.dorvimex.catlive.base.ApiConfig;

import java.util.Random;

/**
 * The URL of each API function: one common entry under the base URL, the function code as the
 * funid parameter and a random rd, as in ApiConfig.COMMON_API_PATH. The same string is the
 * request's tag, so every call gets its own.
 */
public class RequestUrls {

    private static final Random RANDOM = new Random();

    public static String getUrl(int code) {
        return ApiConfig.API_BASE_URL + "/" + ApiConfig.PATH_PREFIX + "/common?funid=" + code + "&rd=" + RANDOM.nextLong();
    }
}
