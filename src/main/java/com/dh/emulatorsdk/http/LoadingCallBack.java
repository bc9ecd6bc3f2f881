/*
 * An AjaxCallBack that shows a LoadingDialog when the request starts. It dismisses the dialog on
 * success or failure, and on failure also logs the message and error code.
 */
package com.dh.emulatorsdk.http;

import android.content.Context;
import android.util.Log;

import com.dh.paysdk.dialog.LoadingDialog;

import net.tsz.afinal.http.AjaxCallBack;

public final class LoadingCallBack extends AjaxCallBack<String>{
	private final static String TAG = "HttpCallBack";
	private Context context;
	private LoadingDialog dialog = null;
	/**
	 * The constructor is private, so instances can only be created inside this class.
	 */
	private LoadingCallBack(Context context){
		dialog = new LoadingDialog(context);
	}
	@Override
	public final void onStart() {
		super.onStart();
		if(dialog!=null)
			dialog.show();
	}
	@Override
	public final void onSuccess(String t) {
		super.onSuccess(t);
		if(dialog!=null)
			dialog.dismiss();
	}
	@Override
	public final void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		if(dialog!=null)
			dialog.dismiss();
		Log.e(TAG, "strMsg -->>"+strMsg+"  errorno"+errorNo);
	}
}
