/*
 * Drives the login page's bridge DHDomesticJs against a server that answers for an emulator host
 * on a main port and a reserve port. It checks the JavaScript that the SDK loads back into the
 * page. open starts the server, opens the singlesdk login dialog, and takes its WebView and the
 * bridge registered as DHJs. pageScript then runs one bridge call and waits for the resulting
 * javascript: URL. The tests cover a signed session for one player, a picker list or no player,
 * and the reserve port answering while the main one is down.
 */
package com.dh.loginsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.channel.singlesdk.guest.DHDomesticJs;
import com.dh.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Emulator login from the login page against the stand-in emulator host (ports 30014/40014). */
@RunWith(RobolectricTestRunner.class)
public class EmulatorLoginTest {
    StandInServer server;
    WebView web;
    DHDomesticJs js;

    /** Serves main and emulator ports as given (-1 = down) and opens the login page. */
    void open(int emulatorPort, int reservePort) throws Exception {
        // A port of -1 leaves that port down, as reservePortServesWhenMainIsDown uses for the main
        // emulator port.
        server = new StandInServer(0, emulatorPort, reservePort).start();
        server.pointSettings(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Results are ignored here; the login is only needed for the dialog that it opens.
        DHPlatform2singlesdk.getInstance().login(activity, "singlesdk", (r, c, d) -> { });
        web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // This is the object the page's JavaScript calls as DHJs, so the tests call its methods
        // directly, as the page would.
        js = (DHDomesticJs) shadowOf(web).getJavascriptInterface("DHJs");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the page's call and waits (max 5 s) for the script the SDK runs in the page. */
    String pageScript(Runnable call) throws InterruptedException {
        // Loading about:blank first resets the last loaded URL, so a script from an earlier call
        // is not taken for this call's answer.
        web.loadUrl("about:blank");
        call.run();
        // Polls up to 50 times at 100 ms, idling the main looper each time so a script posted
        // there gets loaded. On timeout, whatever URL was last loaded is returned and the caller's
        // assertion fails.
        for (int i = 0; i < 50 && !shadowOf(web).getLastLoadedUrl().startsWith("javascript:"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void onePlayerGetsSignedSession() throws Exception {
        open(30014, 40014);
        server.addPlayer(1, "p1");
        String script = pageScript(js::getOnLinePlayer);
        assertTrue(script, script.startsWith("javascript:onSessionResult("));
        // 27 is the length of "javascript:onSessionResult(", and the last character is the closing
        // parenthesis, so what remains is the session JSON.
        JsonObject s = JsonParser.parseString(script.substring(27, script.length() - 1)).getAsJsonObject();
        assertEquals(1, s.get("PlayerID").getAsInt());
        assertEquals(1001, s.get("AppId").getAsInt());
        // The expected Sign is the MD5, written as 32 lowercase hex digits, of PlayerID, Session,
        // IP and AppId joined in that order, followed by the key text.
        String signed = "1" + s.get("Session").getAsString() + s.get("IP").getAsString() + "1001YOUR_SIGN_KEY";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))));
        assertEquals(md5, s.get("Sign").getAsString());

        // Player 9 was never added, so asking for its session makes the page's failure handler
        // run.
        assertEquals("javascript:onSessionFailed()", pageScript(() -> js.getPlayerSession(9)));
    }

    @Test
    public void severalPlayersGoToPickerNoneGivesNoPlayer() throws Exception {
        open(30014, 40014);
        server.addPlayer(1, "p1");
        server.addPlayer(2, "p2");
        // With two players, the page receives the id and name list to pick from rather than a
        // session.
        assertEquals("javascript:onLinePlayerResult([{\"id\":1,\"name\":\"p1\"},{\"id\":2,\"name\":\"p2\"}])", pageScript(js::getOnLinePlayer));
        server.clearPlayers();
        // With no player left, the page is told there is none.
        assertEquals("javascript:onNoPlayerResult()", pageScript(js::getOnLinePlayer));
    }

    @Test
    public void reservePortServesWhenMainIsDown() throws Exception {
        open(-1, 40014);
        server.addPlayer(1, "p1");
        server.addPlayer(2, "p2");
        assertTrue(pageScript(js::getOnLinePlayer).startsWith("javascript:onLinePlayerResult("));
        // the session goes to the port that gave the list
        assertTrue(pageScript(() -> js.getPlayerSession(2)).startsWith("javascript:onSessionResult({\"PlayerID\":2,"));
        // Once both ports are down, the list request ends in onNoPlayerResult rather than an
        // error.
        server.stop();
        assertEquals("javascript:onNoPlayerResult()", pageScript(js::getOnLinePlayer));
    }
}
