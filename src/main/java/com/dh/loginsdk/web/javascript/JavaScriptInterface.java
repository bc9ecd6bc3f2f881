package com.dh.loginsdk.web.javascript;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dh.logsdk.log.Log;

/**
 * Bridge "CDLAndroid" of the pay page; its injected script reports page errors through exec.
 */
public class JavaScriptInterface {
    public JavaScriptInterface(Context context) {
    }

    @JavascriptInterface
    public void exec(String action, String data) {
        Log.e("js " + action + ": " + data);
    }
}
