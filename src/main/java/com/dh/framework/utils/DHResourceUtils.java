package com.dh.framework.utils;

import android.content.Context;

public class DHResourceUtils {
	/** The app's string resource of that name. */
	public static String getString(String name, Context context) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
