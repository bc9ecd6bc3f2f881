package com.dh.log;

import android.util.Log;

/**
 * Writes DHLogger's event lines ("<level> <eventType> <type> <data>") to Android's log under
 * the tag "DHLogManager".
 */
public class DHLogManager {
	private static final String TAG = "DHLogManager";

	/** An event without a level: written at info. */
	public static void log(String eventType, String type, String data) {
		Log.i(TAG, eventType + " " + type + " " + data);
	}

	/** level is DHLogger.LoggerLevel's 'd', 'w' or 'e'. */
	public static void log(String eventType, String type, String data, char level) {
		int priority = level == 'e' ? Log.ERROR : level == 'w' ? Log.WARN : Log.DEBUG;
		Log.println(priority, TAG, level + " " + eventType + " " + type + " " + data);
	}
}
