/*
 * Singleton that holds a main-thread Handler and the current UserSession. uploadFile calls
 * onStart, asks ApiClient for an upload token and, when the token is good, runs upload on
 * AsyncRunner. upload streams the file in 8 KB chunks and posts progress after each chunk, then
 * reads the JSON reply. Results from upload reach the callback through mainHandler. Token-step
 * failures call the callback directly from the token listener. setAccount is needed before an
 * upload runs, because the key starts with the account's user id.
 */
package com.dorvimex.catlive.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.UploadTokenResponse;
import com.dorvimex.catlive.base.ApiConfig;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.thread.AsyncRunner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Uploads a picture to the file store: gets an upload token from the API, then POSTs the file as
 * the raw body to API_BASE_URL/upload?token=..&key=.. on a background thread. The store answers
 * {"key": stored key}; the file's URL is the token's prefix plus that key. Callbacks run on the
 * main thread.
 */
public class AvatarUploader {

	public interface UploadCallback {
		void onStart();

		void onProgress(int progress);

		void onSuccess(String url);

		void onFailure(int errorCode, String errorMsg);
	}

	private static AvatarUploader instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private UserSession account;

	/**
	 * Lazy creation under the class lock, so concurrent first calls share one instance. The
	 * context argument is not stored.
	 */
	public static synchronized AvatarUploader getInstance(Context context) {
		if (instance == null) {
			instance = new AvatarUploader();
		}
		return instance;
	}

	/**
	 * The logged-in user, whose id starts each stored file's key.
	 */
	public void setAccount(UserSession account) {
		this.account = account;
	}

	public void uploadFile(Context context, final File file, final UploadCallback callback) {
		// Runs on the caller's thread, before any network work starts.
		callback.onStart();
		ApiClient.getInstance().getUploadToken(new DataLoader.SimpleListener<UploadTokenResponse>() {
			@Override
			public void onSuccess(final UploadTokenResponse response, String url) {
				if (response == null || response.getResult() == null) {
					callback.onFailure(-1, "no upload token");
					return;
				}
				// A status other than 1 passes the server's error code and message on unchanged.
				if (response.getResult().getStatus() != 1) {
					callback.onFailure(response.getResult().getErrorCode(), response.getResult().getErrorMessage());
					return;
				}
				// The upload does blocking I/O, so it runs on AsyncRunner rather than in this
				// reply callback.
				AsyncRunner.execute(new Runnable() {
					@Override
					public void run() {
						upload(file, response, callback);
					}
				});
			}

			@Override
			public void onError(VolleyError error, String url) {
				// The failure code is -1, and the message is the VolleyError's string form.
				callback.onFailure(-1, String.valueOf(error));
			}
		});
	}

	private void upload(File file, UploadTokenResponse token, final UploadCallback callback) {
		HttpURLConnection conn = null;
		try {
			// The key combines user id, current millis and file name, for example
			// 42_<millis>_a.jpg.
			String key = account.getUserId() + "_" + System.currentTimeMillis() + "_" + file.getName();
			// The token and key are URL-encoded as UTF-8 query values, so characters such as & or
			// spaces in a file name cannot break the query.
			conn = (HttpURLConnection) new URL(ApiConfig.API_BASE_URL + "/upload?token="
					+ URLEncoder.encode(token.getUpToken(), "UTF-8") + "&key=" + URLEncoder.encode(key, "UTF-8"))
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			// Sends Content-Length from the file size and streams the body instead of buffering
			// all of it in memory.
			conn.setFixedLengthStreamingMode(file.length());
			try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
				byte[] buf = new byte[8192];
				long sent = 0;
				for (int n; (n = in.read(buf)) != -1; ) {
					out.write(buf, 0, n);
					sent += n;
					// The percent comes from the bytes sent so far. A 16384-byte file gives 50
					// after the first 8192-byte chunk and 100 after the second.
					final int progress = (int) (sent * 100 / file.length());
					// progress is a final local, so each posted Runnable reports the value of its
					// own chunk.
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onProgress(progress);
						}
					});
				}
			}
			final int code = conn.getResponseCode();
			// Any status other than 200 fails with that status code, and the body is not read.
			if (code != HttpURLConnection.HTTP_OK) {
				fail(callback, code, "HTTP " + code);
				return;
			}
			String body;
			try (InputStream in = conn.getInputStream()) {
				body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			// The stored URL is the token's prefix plus the returned key. A reply without "key"
			// throws JSONException, which ends in failure -1.
			final String url = token.getPrefix() + new JSONObject(body).getString("key");
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(url);
				}
			});
		} catch (IOException | JSONException e) {
			// I/O and JSON errors both fail with -1 and the exception's text.
			fail(callback, -1, e.toString());
		} finally {
			// Runs on every path, including early returns and exceptions, so the connection is
			// always released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Posts the failure to the main thread, so callers get onFailure on the same thread as
	 * onProgress and onSuccess.
	 */
	private void fail(final UploadCallback callback, final int code, final String msg) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onFailure(code, msg);
			}
		});
	}
}
