/*
 * Gives access to app-private SharedPreferences files; each getInstance call builds a new,
 * lightweight wrapper around the application context.
 */
package com.dh.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the SDK: one file of its own for getString/setString.
 */
public class DHSPUtils {
	private static final String NAME = "dh_sdk_sp";
	private final Context mContext;

	private DHSPUtils(Context context) {
		// Keeps the application context so that a short-lived activity is not held.
		mContext = context.getApplicationContext();
	}

	public static DHSPUtils getInstance(Context context) {
		return new DHSPUtils(context);
	}

	public SharedPreferences getSharedPreferences(String name) {
		return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String def) {
		return getSharedPreferences(NAME).getString(key, def);
	}

	public void setString(String key, String value) {
		// commit writes synchronously, so the caller waits until the disk write finishes.
		getSharedPreferences(NAME).edit().putString(key, value).commit();
	}
}
