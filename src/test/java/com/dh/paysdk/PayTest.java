/*
 * Drives the payment flow end to end through the game's bridge. Both server address lists are
 * saved under an unreachable local host, so the posted address shows which list was chosen. A
 * Robolectric shadow records what the pay dialog posts. Each test then plays the pay page by
 * feeding addresses to the dialog's WebViewClient, and reads the results reaching the game from
 * the bridge log tag after the main looper has run its queued work.
 */
package com.dh.paysdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;

import com.dalriren.app.AndroidBridge;
import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.paysdk.entities.PayAPIListInfo;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The game pays through AndroidBridge.pay; the pay page is played by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayTest.PostShadow.class)
public class PayTest {
    /** Keeps what the pay dialog posts (Robolectric's WebView posts nothing). */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        /**
         * Static so a test can read the last post after the bridge call returns; each new post
         * overwrites both values.
         */
        static String url, body;

        @Implementation
        protected void postUrl(String u, byte[] data) {
            url = u;
            // Decoded with the platform default charset; the tests only compare plain ASCII form
            // fields.
            body = new String(data);
        }
    }

    /**
     * No role id is given, so the test-mode post is expected to carry an empty roleid field.
     */
    static final String ORDER = "{\"price\":6,\"areaId\":3,\"uid\":\"u1\",\"cpOrderId\":\"o1\",\"proId\":\"p1\",\"proName\":\"gems\"}";
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The two lists differ only by the /test or /live path segment, so the posted address
        // reveals which one the pay dialog used.
        for (boolean test : new boolean[]{true, false}) {
            String base = "http://127.0.0.1:1/" + (test ? "test" : "live");
            PayAPIListInfo api = new PayAPIListInfo();
            api.setActionurl(base + "/index.aspx");
            api.setCp_actionurl(base + "/cp_index.aspx");
            api.setPay_start_url(base + "/paysdk_callback.aspx");
            api.setSdkcp_ordercallback(base + "/Back_PayCallback.aspx");
            api.saveApiList(app, test);
        }
        // The game activity is built and resumed before any bridge call is made.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private WebView payDialogWebView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.webview);
    }

    private String gameCalls() {
        // Queued main-thread tasks must run first, or calls posted back to the game would be
        // missing from the log.
        ShadowLooper.idleMainLooper();
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").toString();
    }

    @Test
    public void paidPageTellsGamePurchased() {
        // With dh_eng set, the test list is used and its index.aspx receives the order fields.
        DHMetaDataUtils.getMetaData(app).putBoolean("dh_eng", true);
        assertTrue(AndroidBridge.pay(ORDER));
        WebView webView = payDialogWebView();
        assertEquals("http://127.0.0.1:1/test/index.aspx", PostShadow.url);
        assertTrue(PostShadow.body, PostShadow.body.contains("areaid=3&userid=u1&roleid=&price=6&proid=p1&proname=gems"));

        ShadowWebView page = shadowOf(webView);
        // Other pages load inside the dialog; only the pay start callback address is taken over,
        // and it closes the dialog and reports success.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:1/test/pay.aspx"));
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:1/test/paysdk_callback.aspx?order=o1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(gameCalls().contains("purchaseCallback(true)"));
    }

    @Test
    public void cpOrderClosedFirstIsGivenUpOnce() {
        // isCP alone picks the live list and its CP address, which gets amount, uid and cporderid
        // instead.
        DHMetaDataUtils.getMetaData(app).putBoolean("isCP", true);
        assertTrue(AndroidBridge.pay(ORDER));
        WebView webView = payDialogWebView();
        assertEquals("http://127.0.0.1:1/live/cp_index.aspx", PostShadow.url);
        assertTrue(PostShadow.body, PostShadow.body.contains("amount=6&uid=u1&cporderid=o1"));

        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A callback arriving after the user closed the dialog must not report a second result.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1:1/live/Back_PayCallback.aspx?r=1");
        String calls = gameCalls();
        assertTrue(calls, calls.contains("purchaseCallback(false)"));
        // Equal first and last positions prove that purchaseCallback appeared exactly once.
        assertEquals(calls, calls.indexOf("purchaseCallback"), calls.lastIndexOf("purchaseCallback"));
    }

    @Test
    public void badOrderOpensNothing() {
        // Unparsable order JSON must return false before any dialog is created.
        assertFalse(AndroidBridge.pay("{bad"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
