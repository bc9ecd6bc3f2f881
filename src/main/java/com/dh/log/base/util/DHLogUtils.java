package com.dh.log.base.util;

public class DHLogUtils {
	private static final boolean ANDROID = hasAndroidLog();

	/** true when the runtime has Android's log (android.util.Log). */
	public static boolean isAndroid() {
		return ANDROID;
	}

	private static boolean hasAndroidLog() {
		try {
			Class.forName("android.util.Log");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
