/*
 * Wraps android.util.Log behind one static enabled flag: each log method returns Log's result when
 * enabled and 0 otherwise. Two helpers append lines to files. writeLogToExternal is gated by the
 * flag, adds a timestamp and writes under the external storage root. writeLogToSdcard is not gated
 * and writes to a relative path.
 */
package com.dorvimex.catlive.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Logging wrapper that only writes to logcat when enabled.
 */
public class Logger {

	/**
	 * Process-wide and false by default, so nothing reaches logcat until setEnabled(true) is
	 * called.
	 */
	private static boolean enabled = false;

	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}
	
	public static int logVerbose(String tag, String msg) {
		if (enabled) {
			return Log.v(tag, msg);
		}
		// 0 stands for nothing written; Log.v would return the bytes written.
		return 0;
	}
	
	public static int logVerbose(String tag, String msg, Throwable tr) {
		if (enabled) {
			return Log.v(tag, msg, tr);
		}
		return 0;
	}

	public static int logDebug(String tag, String msg) {
		if (enabled) {
			return Log.d(tag, msg);
		}
		return 0;
	}

	public static int logDebug(String tag, String msg, Throwable t) {
		if (enabled) {
			return Log.d(tag, msg, t);
		}
		return 0;
	}

	public static int logInfo(String tag, String msg) {
		if (enabled) {
			return Log.i(tag, msg);
		}
		return 0;
	}

	public static int logInfo(String tag, String msg, Throwable t) {
		if (enabled) {
			return Log.i(tag, msg, t);
		}
		return 0;
	}

	public static int logWarn(String tag, String msg) {
		if (enabled) {
			return Log.w(tag, msg);
		}
		return 0;
	}

	public static int logWarn(String tag, String msg, Throwable t) {
		if (enabled) {
			return Log.w(tag, msg, t);
		}
		return 0;
	}
	
	public static int logWarn(String tag, Throwable t) {
		if (enabled) {
			return Log.w(tag, t);
		}
		return 0;
	}

	public static int logError(String tag, String msg) {
		if (enabled) {
			return Log.e(tag, msg);
		}
		return 0;
	}

	public static int logError(String tag, String msg, Throwable t) {
		if (enabled) {
			return Log.e(tag, msg, t);
		}
		return 0;
	}
	
	public static void writeLogToExternal(String fileName, String msg) {
		if(enabled){
			// Skips silently when external storage is not mounted.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		        // A new formatter per call avoids sharing a SimpleDateFormat, which is not
		        // thread-safe, across callers. Each line reads as "yyyy-MM-dd HH:mm:ss    msg".
		        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		        Date curDate = new Date(System.currentTimeMillis());
		        String dateStr = formatter.format(curDate);
		        String log = dateStr + "    " + msg;
		        try {
		            File root = Environment.getExternalStorageDirectory();
					File file = new File(root.getAbsolutePath() + File.separator + fileName);
		            if (!file.exists()) {
		                file.createNewFile();
		            }
		            // true opens in append mode, so earlier lines are kept.
		            FileOutputStream outputStream = new FileOutputStream(file, true);
		            try {
		                outputStream.write(log.getBytes());
		                outputStream.write("\n".getBytes());
		            } finally {
		                outputStream.close();
		            }
		        } catch (Exception e) {
		            // Write errors are printed and swallowed; the caller is never told.
		            e.printStackTrace();
		        }
		    }
		}
	}
	
	public static void writeLogToSdcard(String fileName, String msg) {
		// The path is relative, so File resolves it against the process working directory. Unlike
		// writeLogToExternal, this ignores the enabled flag and adds no timestamp.
		File file = new File("sdcard/" + fileName);
        try {
            FileWriter writer = new FileWriter(file, true);
            try {
                writer.append(msg + "\n");
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
	}
}
