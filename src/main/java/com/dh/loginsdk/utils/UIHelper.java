package com.dh.loginsdk.utils;

import android.content.Context;
import android.widget.Toast;

public class UIHelper {
    public static void ShowToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
