package com.dorvimex.catlive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvimex.catlive.model.UserSession;
import com.google.gson.Gson;

/**
 * The app's stored settings, all in one SharedPreferences file. The login credential is kept as
 * Gson JSON under KEY_USER_SESSION, next to the KEY_LOGGED_IN flag.
 */
public class PrefsUtil {

	public static final String KEY_USER_SESSION = "user_session";
	public static final String KEY_LOGGED_IN = "is_logged_in";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("catlive_prefs", Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static int getInt(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	/**
	 * A null value removes the key.
	 */
	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	/**
	 * Stores the credential and sets the logged-in flag.
	 */
	public static void saveUserSession(Context context, UserSession session) {
		prefs(context).edit().putString(KEY_USER_SESSION, new Gson().toJson(session))
				.putBoolean(KEY_LOGGED_IN, true).apply();
	}

	/**
	 * The stored credential, or null when none is stored or the flag is off (after logout).
	 */
	public static UserSession getUserSession(Context context) {
		String json = getString(context, KEY_USER_SESSION, "");
		if (!getBoolean(context, KEY_LOGGED_IN, false) || json.isEmpty()) {
			return null;
		}
		return new Gson().fromJson(json, UserSession.class);
	}
}
