/*
 * Turns a Uri into a file path string. Media-provider content Uris are looked up through the
 * ContentResolver for the DATA column, and other Uris fall back to Uri.getPath. A null or empty
 * Uri gives null.
 */
package com.dorvimex.catlive.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathResolver {

	public static String resolvePath(Context ctx, Uri uri) {
		String resultStr = null;
		if (null != uri) {
			String uriStr = uri.toString();
			// Goes through Logger, so it shows only when Logger is enabled.
			Logger.logWarn("IntentResultParserUtils", "uriStr: " + uriStr);
			if (!CommonUtils.isEmpty(uriStr)) {
				if (uriStr.startsWith("content://com.android.providers.media")) {
					resultStr = queryMediaPath(ctx, uri);
				} else if ("file".equals(uriStr)) {
					String uriText = uri.toString();
					int startIndex = "file://".length() + 1;
					if (uriText.length() > startIndex) {
						resultStr = uriText.substring(startIndex);
					}
				} else if (uriStr.startsWith("content://media")) {
					resultStr = queryMediaPath(ctx, uri);
				} else {
					resultStr = uri.getPath();
				}
				Logger.logWarn("IntentResultParserUtils", "resultStr: " + resultStr);
			}
		}
		return resultStr;
	}

	private static String queryMediaPath(Context ctx, Uri uri) {
		String resultStr = null;
		// A null cursor falls back to the Uri's own path.
		Cursor cursor = ctx.getContentResolver().query(uri, null, null, null, null);
		if (null != cursor) {
			int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			// Returns null when the DATA column is missing or the query returned no rows;
			// otherwise it reads the first row.
			if (index >= 0 && cursor.getCount() != 0) {
				resultStr = cursor.getString(index);
			}
			cursor.close();
		} else {
			resultStr = uri.getPath();
		}
		return resultStr;
	}

}
