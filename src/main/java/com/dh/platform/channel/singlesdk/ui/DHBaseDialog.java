package com.dh.platform.channel.singlesdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dh.callback.IDHSDKCallback;
import com.dh.compat.ResourceUtils;

/**
 * Shared part of the platform's dialogs: the layout shown by name, and results reported to the
 * callback under the request code it was set with.
 */
public abstract class DHBaseDialog {
    protected Activity mActivity;
    protected Dialog mDialog;
    private int mRequestCode;
    private IDHSDKCallback mCallback;

    public void setDHSDKCallback(int requestCode, IDHSDKCallback callback) {
        mRequestCode = requestCode;
        mCallback = callback;
    }

    public void showDialog(Activity activity, String layoutName) {
        mActivity = activity;
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(ResourceUtils.getLayout(layoutName, activity));
        // Closed with back or a touch outside: reported as a close.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report(1, "close");
            }
        });
        onViewCreated();
        mDialog.show();
    }

    /** Fills the views of the layout just set. */
    protected abstract void onViewCreated();

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void report(int resultCode, String data) {
        if (mCallback != null) {
            mCallback.onDHSDKResult(mRequestCode, resultCode, data);
        }
    }

    /** Adds a button to the layout's "layout_buttons". */
    protected Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(mActivity);
        button.setText(text);
        button.setOnClickListener(listener);
        ((LinearLayout) mDialog.findViewById(ResourceUtils.getId("layout_buttons", mActivity))).addView(button);
        return button;
    }

    /** Reports a result, dismissing the dialog when it is a success (code 0). */
    protected IDHSDKCallback reporter() {
        return new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int request, int resultCode, String data) {
                if (resultCode == 0) {
                    dismiss();
                }
                report(resultCode, data);
            }
        };
    }
}
