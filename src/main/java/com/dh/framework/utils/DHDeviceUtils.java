/*
 * Reads device facts from Build constants and from the telephony and connectivity system services.
 * Each method stands alone and keeps no state.
 */
package com.dh.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dh.loginsdk.utils.Md5Utils;

/**
 * Device facts sent with SDK requests.
 */
public class DHDeviceUtils {

	/** MD5 hex of the ANDROID_ID: one stable id per device. */
	public static String getDeviceMD5(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// String.valueOf turns a null ANDROID_ID into the text "null", so a hash is still
		// returned.
		return Md5Utils.getMd5(String.valueOf(androidId));
	}

	public static String GetBrand() {
		return Build.BRAND;
	}

	/** null when the phone-state permission is refused. */
	@SuppressWarnings("deprecation")
	public static String GetPhoneIMEI(Context context) {
		try {
			return telephony(context).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String GetNetTypeName(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network this gives an empty string, not null, unlike GetPhoneIMEI.
		return info == null ? "" : info.getTypeName();
	}

	/** The network operator's name. */
	public static String GetPhoneIESI(Context context) {
		return telephony(context).getNetworkOperatorName();
	}

	public static String GetPhoneModelName() {
		return Build.MODEL;
	}

	public static String GetSystemVersionRelsase() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Shared lookup of the telephony service for the two phone methods.
	 */
	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
