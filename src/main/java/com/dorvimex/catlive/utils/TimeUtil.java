package com.dorvimex.catlive.utils;

/**
 * Time checks against System.currentTimeMillis().
 */
public class TimeUtil {

	/**
	 * True when at least interval ms have passed since last (both in ms).
	 */
	public static boolean isElapsed(long last, long interval) {
		return System.currentTimeMillis() - last >= interval;
	}
}
