/*
 * Caches the manifest meta-data in one static Bundle and lays SDK preferences over it for string
 * reads; getBoolean and getInt use the meta-data alone.
 */
package com.dh.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The application's meta-data, read once per Application into one mutable Bundle. putString
 * stores in preferences; getString reads that store first, then the meta-data.
 */
public class DHMetaDataUtils {
	private static Context sApp;
	private static Bundle sMetaData;

	public static synchronized Bundle getMetaData(Context context) {
		Context app = context.getApplicationContext();
		// Rebuilt only for a new application context or an empty cache; a second call with the
		// same app returns the same Bundle, along with any changes callers made to it.
		if (app != sApp || sMetaData == null) {
			// A fresh Bundle, so a failed lookup leaves an empty Bundle rather than null.
			sMetaData = new Bundle();
			try {
				ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
						PackageManager.GET_META_DATA);
				if (info.metaData != null)
					sMetaData.putAll(info.metaData);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			sApp = app;
		}
		return sMetaData;
	}

	public static boolean getBoolean(Context context, String key) {
		// A missing key gives false here, and 0 in getInt, which are Bundle's defaults.
		return getMetaData(context).getBoolean(key);
	}

	public static int getInt(Context context, String key) {
		return getMetaData(context).getInt(key);
	}

	public static String getString(Context context, String key) {
		String value = DHSPUtils.getInstance(context).getString(key, null);
		if (value != null)
			return value;
		Object meta = getMetaData(context).get(key);
		// Non-string meta-data comes back as text, e.g. the integer 5 becomes "5".
		return meta == null ? null : String.valueOf(meta);
	}

	public static void putString(Context context, String key, String value) {
		DHSPUtils.getInstance(context).setString(key, value);
	}
}
