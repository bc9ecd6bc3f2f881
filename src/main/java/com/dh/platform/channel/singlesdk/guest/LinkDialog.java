package com.dh.platform.channel.singlesdk.guest;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dh.compat.ResourceUtils;
import com.dh.platform.channel.singlesdk.ui.DHBaseDialog;
import com.dh.platform.web.WebInteraction;

/**
 * A platform page in a WebView, with DHDomesticJs attached as "DHJs". The page's result is
 * reported with code 0, its close with code 1 ("close"); either dismisses the dialog.
 */
public class LinkDialog extends DHBaseDialog implements WebInteraction {
    /** The page shown last: the one DHJs.closeWebView closes. */
    private static LinkDialog sShown;
    private String mUrl;
    private WebView mWebView;

    public static LinkDialog newInstance(String url) {
        LinkDialog dialog = new LinkDialog();
        dialog.mUrl = url;
        return dialog;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onViewCreated() {
        mWebView = mDialog.findViewById(ResourceUtils.getId("webview", mActivity));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new DHDomesticJs(mActivity, mWebView, this), "DHJs");
        mWebView.loadUrl(mUrl);
        sShown = this;
    }

    /** Closes the page shown last, if it still shows, as its own close does. */
    public static void closeShown() {
        if (sShown != null && sShown.isShowing()) {
            sShown.webClose();
        }
    }

    /** Runs a script in the page. */
    public void runJs(String script) {
        mWebView.loadUrl("javascript:" + script);
    }

    /** Called from the page's thread: the dialog is dismissed on the UI thread. */
    @Override
    public void webResult(final String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
                report(0, data);
            }
        });
    }

    @Override
    public void webClose() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
                report(1, "close");
            }
        });
    }
}
