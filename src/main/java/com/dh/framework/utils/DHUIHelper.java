package com.dh.framework.utils;

import android.content.Context;
import android.widget.Toast;

import com.dh.logsdk.log.Log;

public class DHUIHelper {
	public static void ShowToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** Tells the user the connection failed; the detail goes to the log. */
	public static void showConnectionFailed(Context context, String msg) {
		Log.e("connection failed: " + msg);
		ShowToast(context, DHResourceUtils.getString("dh_err_connection", context));
	}
}
