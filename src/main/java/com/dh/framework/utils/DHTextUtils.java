/*
 * Delegates to Android's TextUtils.isEmpty: true for null or zero length.
 */
package com.dh.framework.utils;

import android.text.TextUtils;

public class DHTextUtils {
	public static boolean isEmpty(CharSequence str) {
		return TextUtils.isEmpty(str);
	}
}
