package com.dorvimex.catlive.api;

import android.net.Uri;

import com.dorvimex.catlive.model.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Builds the JSON payload of a request and reads the reply. Every payload starts with "funid",
 * the function code taken from the request URL (RequestUrls); calls made for a user add "uid" and
 * "token". Requests put their own keys on top.
 */
public class ApiJson {

    private static final Gson GSON = new Gson();

    /**
     * funid, uid and token. Every caller passes extra empty and puts its own keys on the result,
     * so extra is not read.
     */
    public static JSONObject buildRequestJson(String url, String uid, String token, String extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("funid", functionCode(url));
            json.put("uid", uid);
            json.put("token", token);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public static JSONObject buildSessionRequest(String url, UserSession account) {
        return buildRequestJson(url, account.getUserId(), account.getToken(), "");
    }

    /**
     * Sign-in with a third-party account: no uid or token yet, only what the platform gave.
     */
    public static JSONObject buildLoginRequest(String url, String openId, int platform, String name,
                                               int sex, String avatarUrl, String unionId) {
        JSONObject json = new JSONObject();
        try {
            json.put("funid", functionCode(url));
            json.put("openId", openId);
            json.put("platform", platform);
            json.put("name", name);
            json.put("sex", sex);
            json.put("avatarUrl", avatarUrl);
            json.put("unionId", unionId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /**
     * Reads a reply body (decrypted first when asked) into cls. Throws on a body that does not
     * decrypt or parse, and on an empty one.
     */
    public static <T> T parseResponse(byte[] data, boolean decrypt, Class<T> cls) throws Exception {
        String text = new String(data, StandardCharsets.UTF_8);
        if (decrypt) {
            text = CryptoUtil.decrypt(text);
        }
        T bean = GSON.fromJson(text, cls);
        if (bean == null) {
            throw new JsonSyntaxException("empty reply");
        }
        return bean;
    }

    private static int functionCode(String url) {
        return Integer.parseInt(Uri.parse(url).getQueryParameter("funid"));
    }
}
