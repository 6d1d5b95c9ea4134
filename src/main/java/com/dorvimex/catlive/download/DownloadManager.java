package com.dorvimex.catlive.download;

import android.os.Handler;
import android.os.Looper;

import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.thread.AsyncRunner;
import com.dorvimex.catlive.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files by HTTP GET on a background thread into the app's cache dir and reports the
 * result on the main thread. init creates the instance.
 */
public class DownloadManager {

	public static final int RESULT_SUCCESS = 2;
	public static final int RESULT_FAILED = 4;

	/**
	 * resultCode RESULT_SUCCESS with result the local file path, or RESULT_FAILED with result the
	 * exception; key is the one download returned.
	 */
	public interface DownloadCallback {
		void onDownloadResult(int resultCode, int progress, Object key, Object result);
	}

	private static DownloadManager instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void init() {
		instance = new DownloadManager();
	}

	public static DownloadManager getInstance() {
		return instance;
	}

	/**
	 * Starts the download and returns its key, the url's hash code as text; the file is saved
	 * under that key.
	 */
	public String download(final String url, final DownloadCallback callback) {
		final String key = String.valueOf(url.hashCode());
		AsyncRunner.execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(MainApp.getInstance().getCacheDir(), "download/" + key);
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
					}
					try (InputStream in = conn.getInputStream()) {
						FileUtil.copy(in, file);
					}
					report(callback, RESULT_SUCCESS, 100, key, file.getPath());
				} catch (IOException e) {
					report(callback, RESULT_FAILED, 0, key, e);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
		return key;
	}

	private void report(final DownloadCallback callback, final int code, final int progress, final String key,
			final Object result) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onDownloadResult(code, progress, key, result);
			}
		});
	}
}
