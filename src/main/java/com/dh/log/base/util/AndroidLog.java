package com.dh.log.base.util;

import android.util.Log;

/**
 * DHLogger's messages on Android's log; messages without a tag go under "DHLogger".
 */
public class AndroidLog {
	private static final String TAG = "DHLogger";

	public static void d(String log) {
		Log.d(TAG, log);
	}

	public static void w(String log) {
		Log.w(TAG, log);
	}

	public static void e(String log) {
		Log.e(TAG, log);
	}

	public static void d(String tag, String log) {
		Log.d(tag, log);
	}

	public static void w(String tag, String log) {
		Log.w(tag, log);
	}

	public static void e(String tag, String log) {
		Log.e(tag, log);
	}
}
