/*
 * Shows a toast by passing the call straight to DHUIHelper.ShowToast.
 */
package com.dh.loginsdk.utils;

import android.content.Context;

import com.dh.framework.utils.DHUIHelper;

public class UIHelper {
    public static void ShowToast(Context context, String msg) {
        DHUIHelper.ShowToast(context, msg);
    }
}
