package com.dh.framework.callback;

import android.app.Activity;

import com.dh.framework.widget.DHLoadingDialog;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * HTTP callback of the SDK. Made with an Activity, it shows a loading dialog from onStart until
 * onSuccess or onFailure (subclasses call super to dismiss it).
 */
public class DHHttpCallBack<T> extends AjaxCallBack<T> {
	private DHLoadingDialog mDialog;

	public DHHttpCallBack() {
	}

	public DHHttpCallBack(Activity activity) {
		mDialog = new DHLoadingDialog(activity);
	}

	@Override
	public void onStart() {
		if (mDialog != null)
			mDialog.showDialog();
	}

	@Override
	public void onSuccess(T t) {
		if (mDialog != null)
			mDialog.dismissDialog();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		if (mDialog != null)
			mDialog.dismissDialog();
	}
}
