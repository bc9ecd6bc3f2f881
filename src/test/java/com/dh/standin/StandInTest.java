package com.dh.standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dh.platform.channel.singlesdk.guest.DHDomesticJs;

import org.cocos2dx.javascript.R;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Base of the tests that talk to the stand-in server: one server a test class, the app's
 * settings pointed at it before each test.
 */
public abstract class StandInTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0, -1, -1).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointSettings() {
        server.pointSettings(RuntimeEnvironment.getApplication());
    }

    /** What was logged under the tag, a line each. */
    protected static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /** The bridge ("DHJs") of the platform page shown last. */
    protected static DHDomesticJs page() {
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        return (DHDomesticJs) shadowOf(web).getJavascriptInterface("DHJs");
    }

    /** Runs the main looper until done holds, 5 s at the most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
