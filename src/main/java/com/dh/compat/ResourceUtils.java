package com.dh.compat;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's resources.
 */
public class ResourceUtils {
	public static int getId(String name, Context context) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int getLayout(String name, Context context) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}
