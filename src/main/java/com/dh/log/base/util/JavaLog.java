package com.dh.log.base.util;

/**
 * DHLogger's messages outside Android: one line each on standard output (errors on standard
 * error).
 */
public class JavaLog {
	private static final String TAG = "DHLogger";

	public static void d(String log) {
		d(TAG, log);
	}

	public static void w(String log) {
		w(TAG, log);
	}

	public static void e(String log) {
		e(TAG, log);
	}

	public static void d(String tag, String log) {
		System.out.println("D/" + tag + ": " + log);
	}

	public static void w(String tag, String log) {
		System.out.println("W/" + tag + ": " + log);
	}

	public static void e(String tag, String log) {
		System.err.println("E/" + tag + ": " + log);
	}
}
