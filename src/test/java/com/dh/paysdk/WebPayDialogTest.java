/*
 * Exercises the web pay dialog on a plain activity: back-key handling, the load error page with
 * reload and close, device headers and the injected script error hook. Each test shows the dialog
 * in setUp and then works on its WebView through the Robolectric shadow. It calls the
 * WebViewClient callbacks directly instead of loading real pages.
 */
package com.dh.paysdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dh.framework.utils.DHDeviceUtils;
import com.dh.loginsdk.web.javascript.JavaScriptInterface;
import com.dh.paysdk.dialog.RequestParams;
import com.dh.paysdk.dialog.WebPayDialog;

import org.cocos2dx.javascript.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPayDialogTest {
    static final String URL = "http://127.0.0.1:1/sdk/index.aspx";
    Activity activity;
    WebPayDialog pay;
    Dialog dialog;
    WebView webView;
    ShadowWebView page;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with no listener; the top bar is expected to be visible for this construction.
        pay = new WebPayDialog(activity, null, android.R.style.Theme_Black_NoTitleBar_Fullscreen, true);
        pay.showDialog();
        dialog = ShadowDialog.getLatestDialog();
        webView = dialog.findViewById(R.id.webview);
        page = shadowOf(webView);
    }

    @Test
    public void backWalksHistoryThenAsksToClose() {
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_top).getVisibility());
        page.pushEntryToHistory("a");
        page.pushEntryToHistory("b");
        // Only ACTION_UP is dispatched; one press with two history entries goes back a single
        // page.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        dialog.dispatchKeyEvent(back);
        assertEquals(1, page.getGoBackInvocations());

        // The close listener receives the current address; returning false keeps the dialog open,
        // though the history is still cleared.
        pay.setCloseListener(url -> false);
        // After one step back only one entry is left, so this press asks the close listener
        // instead of going back.
        dialog.dispatchKeyEvent(back);
        assertTrue(page.wasClearHistoryCalled());
        assertTrue(dialog.isShowing());
        pay.setCloseListener(url -> true);
        // The top bar's back image goes through the same listener, which now allows the close.
        dialog.findViewById(R.id.img_goback).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadErrorPageReloadsOrToastsAndCloses() {
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; the dialog swaps the WebView for its
        // error view.
        page.getWebViewClient().onReceivedError(webView, -2, "down", URL);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.nodata_view).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // Reload loads the failing address again and shows the WebView before knowing whether the
        // load works.
        dialog.findViewById(R.id.reload_btn).performClick();
        assertEquals(URL, page.getLastLoadedUrl());
        assertEquals(View.GONE, dialog.findViewById(R.id.nodata_view).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        page.getWebViewClient().onReceivedError(webView, -2, "down", URL);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.nodata_view).getVisibility());

        // With no active network, reload only shows a toast and leaves the error view up.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.reload_btn).performClick();
        assertEquals("当前状态为无网络状态，请检查网络设置", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deviceHeadersAndInjectedErrorReport() throws Exception {
        // The headers travel with the load itself: channel_id is fixed, and device_id comes from
        // the device MD5 helper.
        pay.loadUrlWithDeviceParams(URL);
        assertEquals(URL, page.getLastLoadedUrl());
        assertEquals("1013", page.getLastAdditionalHttpHeaders().get("channel_id"));
        assertEquals(DHDeviceUtils.getDeviceMD5(activity), page.getLastAdditionalHttpHeaders().get("device_id"));

        // Finishing a page injects a script through loadUrl, which reports page errors to the
        // CDLAndroid interface as jsError.
        page.getWebViewClient().onPageFinished(webView, URL);
        assertTrue(page.getLastLoadedUrl().contains("window.CDLAndroid.exec(\"jsError\""));
        ((JavaScriptInterface) page.getJavascriptInterface("CDLAndroid")).exec("jsError", "boom");
        // A jsError call from the page is written to the log with its message.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("jsError: boom")));
    }

    @Test
    public void noArgInstanceThrowsFromLoads() {
        // An instance made with the no-argument constructor cannot load anything, and both load
        // methods must throw.
        WebPayDialog empty = new WebPayDialog();
        assertThrows(Exception.class, () -> empty.loadUrlWithDeviceParams(URL));
        assertThrows(Exception.class, () -> empty.postUrlWithParams(URL, new RequestParams()));
    }
}
