package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalriren.app.AndroidBridge;
import com.dalriren.app.DHSDKCallback;
import com.dh.framework.utils.DHSPUtils;
import com.dh.platform.channel.qq.DHPlatform2qq;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.server.entities.DHAppCfg;
import com.dh.standin.StandInTest;

import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.TimeZone;

/** The start, the bridge's device and UI calls, exit, the wrapper's game calls and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends StandInTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the app's whole start
        // has run before any test body.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text, or
     * null if none matches. A null text matches any view of that type. A non-null text casts the
     * view to TextView, so it may only be used with a TextView type.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The floating button is found by its user-centre label. It returns null if it is not in the
     * decor view, so the asserts would then throw.
     */
    private View floatButton() {
        return find(activity.getWindow().getDecorView(), TextView.class, activity.getString(R.string.dh_user_center));
    }

    @Test
    public void startShowsSplashInitsSdkAndHidesSplash() {
        // The first ImageView in the tree is taken to be the splash.
        ImageView splash = find(activity.getWindow().getDecorView(), ImageView.class, null);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(DHSDKCallback.isInit);
        assertEquals("true", DHSPUtils.getInstance(activity).getString("dh_push_enabled", ""));
        // The visibility is checked only after idling, so any work hideSplash queued on the main
        // looper has run.
        ImageSplashActivity.hideSplash();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void deviceInfoFromTheBridge() throws Exception {
        String id = AndroidBridge.deviceIdentifying();
        assertFalse(id.isEmpty());
        assertEquals(id.toUpperCase(), id);
        // The id is kept in preferences. Overwriting it with CACHED shows that later calls read it
        // back instead of making a new one.
        assertEquals(id, activity.getSharedPreferences("dfoo_device_id.xml", 0).getString("dfoo_device_id", null));
        activity.getSharedPreferences("dfoo_device_id.xml", 0).edit().putString("dfoo_device_id", "CACHED").apply();
        assertEquals("CACHED", AndroidBridge.deviceIdentifying());

        assertEquals(Build.MODEL, AndroidBridge.phoneName());
        assertEquals(Build.VERSION.RELEASE, AndroidBridge.phoneOsVersion());
        assertEquals(Locale.getDefault().getCountry(), AndroidBridge.country());
        assertEquals(TimeZone.getDefault().getID(), AndroidBridge.timezone_ids());
        // The leading "|" lets the empty string match as well as six colon-separated upper-case
        // hex pairs.
        assertTrue(AndroidBridge.getMacAddress().matches("|([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        String hardware = AndroidBridge.getMachineHardwareAddress();
        assertTrue(hardware == null || hardware.matches("|[0-9A-F]{2}(:[0-9A-F]{2})*"));

        // 1000 lines of text: 10 of 7 chars, 90 of 8 and 900 of 9, which is 8890 chars. The whole
        // text, newlines included, must come back unchanged.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1000; i++) {
            text.append("line ").append(i).append('\n');
        }
        File file = File.createTempFile("bridge", ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text.toString());
        }
        assertEquals(text.toString(), AndroidBridge.loadFileAsString(file.getPath()));
        // An empty reader gives "", not null.
        assertEquals("", AndroidBridge.loadReaderAsString(new StringReader("")));
    }

    @Test
    public void openUrlAndCopyToClipboard() {
        AndroidBridge.openUrl("https://example.org/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/page", intent.getDataString());

        assertTrue(AndroidBridge.copyToClipboard("gift code"));
        // copyToClipboard returns at once, so the clip is read only after the looper runs.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orientationChangesOnlyFromTheOtherOneAndWebViewFlag() {
        // Under the default portrait configuration, false leaves the request UNSPECIFIED and true
        // asks for LANDSCAPE. Once the qualifiers say landscape, false asks for PORTRAIT.
        AndroidBridge.changeDeviceOrientation(false);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        AndroidBridge.changeDeviceOrientation(true);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("+land");
        AndroidBridge.changeDeviceOrientation(true);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        AndroidBridge.changeDeviceOrientation(false);
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        AndroidBridge.setWebViewHorFullScreen(true);
        assertTrue(Cocos2dxWebViewHelper.isHorFullScreen());
    }

    @Test
    public void exitEndsTheGame() {
        AndroidBridge.exit();
        assertTrue(activity.isFinishing());
    }

    /** Also the app configuration (it gives the log and user-centre sites) and the page's close. */
    @Test
    public void channelIdTrackUploadAndUserCenter() throws Exception {
        await(() -> DHAppCfg.getCurrentServerAppParam(activity).contains("\"appid\":1001"));
        assertEquals(server.baseUrl() + "/usercenter/index.html", DHAppCfg.getCenterUrl(activity));
        AndroidBridge.channelId();
        ShadowLooper.idleMainLooper();
        // The answer goes to JavaScript through the Cocos2dx bridge, seen in its log after idling.
        assertTrue(log("Cocos2dxJavascriptJavaBridge").contains("window.dfooPlatform.channelIdCallback(10)"));

        AndroidBridge.trackEvent("level_up", "level 5");
        assertTrue(log("ThinkingAnalyticsSDK").contains("level_up"));

        int before = server.logs.size();
        AndroidBridge.upload("{\"roleId\":\"r1\",\"level\":5}");
        for (int i = 0; i < 100 && server.logs.size() == before; i++) {
            Thread.sleep(50);
        }
        assertTrue(server.logs.get(server.logs.size() - 1).contains("r1"));

        AndroidBridge.showServer(1);
        Dialog centre = ShadowDialog.getLatestDialog();
        // showServer(1) opens a dialog whose web view loads the centre URL from the app
        // configuration.
        assertEquals(DHAppCfg.getCenterUrl(activity), shadowOf((WebView) centre.findViewById(R.id.webview)).getLastLoadedUrl());
        // page() takes the DHJs bridge of the newest dialog. Its closeWebView must dismiss that
        // dialog.
        page().closeWebView();
        assertFalse(centre.isShowing());
    }

    /** The game calls from its own thread. */
    @Test
    public void gameCallsFromItsThreadRunOnTheUiThread() throws Exception {
        // Each call is made off the main thread, and each must bring up one dialog once the main
        // looper runs, three in all. pay answers true at once.
        Thread gl = new Thread(() -> {
            AndroidBridge.loginWithThird(0);
            AndroidBridge.showServer(1);
            assertTrue(AndroidBridge.pay("{\"price\":6,\"uid\":\"u1\"}"));
        });
        gl.start();
        gl.join();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertFalse(log("Cocos2dxJavascriptJavaBridge").contains("purchaseCallback"));
    }

    @Test
    public void lifecycleReachesThePlatform() throws Exception {
        // The button follows the lifecycle: shown after resume and hidden on pause.
        assertEquals(View.VISIBLE, floatButton().getVisibility());
        controller.pause();
        assertEquals(View.GONE, floatButton().getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, floatButton().getVisibility());

        DHPlatform2singlesdk.getInstance().updateUnion(DHPlatform2qq.getInstance());
        // mUnion is a private static field, so it is read by reflection. updateUnion must have
        // stored the QQ instance there, and destroying the activity must clear it to null.
        Field union = DHPlatform2singlesdk.class.getDeclaredField("mUnion");
        union.setAccessible(true);
        assertSame(DHPlatform2qq.getInstance(), union.get(null));
        controller.pause().stop().destroy();
        assertNull(union.get(null));
    }
}
