package com.dh.framework.widget;

import android.app.Activity;

import com.dh.paysdk.dialog.LoadingDialog;

/**
 * The framework's name for the loading dialog.
 */
public class DHLoadingDialog extends LoadingDialog {
	public DHLoadingDialog(Activity activity) {
		super(activity);
	}

	public void showDialog() {
		show();
	}

	public void dismissDialog() {
		dismiss();
	}
}
