/*
 * Checks HttpUtils' get, post and postJson against the server that StandInTest provides. A
 * response body reaches onSuccess, and an HTTP error status reaches onFailure as its error number.
 * With no active network, each call fails with -1102 and no request reaches the server. Successful
 * answers arrive through the main looper, so tests poll through Answer.await before they read the
 * recorded fields.
 */
package com.dh.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dh.standin.StandInTest;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest extends StandInTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Records whichever of onSuccess or onFailure fires. errorNo is an Integer, so null means no
     * failure has arrived yet.
     */
    static class Answer extends AjaxCallBack<String> {
        String body;
        Integer errorNo;

        @Override
        public void onSuccess(String t) {
            body = t;
        }

        @Override
        public void onFailure(Throwable t, int no, String msg) {
            errorNo = no;
        }

        Answer await() throws InterruptedException {
            // Polls at most 100 times at 50 ms each, about 5 s in all, running queued main-looper
            // tasks on every round so a callback posted there can fire. On timeout it returns
            // quietly, and the caller's assertion then fails on a null field.
            for (int i = 0; i < 100 && body == null && errorNo == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            return this;
        }
    }

    private static AjaxParams params(String... kv) {
        AjaxParams p = new AjaxParams();
        // Takes keys and values alternately. An odd count would throw when it reads the missing
        // value of the last key.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return p;
    }

    @Test
    public void getPostAndPostJsonHandTheBodyToTheCallback() throws Exception {
        server.addPlayer(1, "p 1");
        Answer get = new Answer();
        // Player 1 was added just above, so the session answer begins with PlayerID 1.
        HttpUtils.get(ctx, server.baseUrl() + "/Session", params("PlayerID", "1"), get);
        assertTrue(get.await().body.startsWith("{\"PlayerID\":1,\"Session\":\""));

        Answer post = new Answer();
        // The device id contains &, a space and =, so the form encoding of post values is
        // exercised.
        HttpUtils.post(ctx, server.baseUrl() + "/wbsrv/AjaxQuickLoginSDK.ashx",
                params("action", "quicksignin", "deviceid", "d&1 ="), post);
        assertTrue(post.await().body.contains("\"account\":\"guest_"));

        Answer json = new Answer();
        HttpUtils.postJson(ctx, server.baseUrl() + "/log", "{\"uid\":\"7\"}", json);
        assertEquals("{\"result\":1}", json.await().body);
        // The last body the server logged is the posted JSON, sent exactly as given.
        assertEquals("{\"uid\":\"7\"}", server.logs.get(server.logs.size() - 1));
    }

    @Test
    public void anHttpErrorReachesOnFailure() throws Exception {
        Answer a = new Answer();
        // The server answers PlayerID 404 with status 404, and onFailure receives that status as
        // its error number.
        HttpUtils.get(ctx, server.baseUrl() + "/Session", params("PlayerID", "404"), a);
        assertEquals(Integer.valueOf(404), a.await().errorNo);
    }

    @Test
    public void withoutNetworkEachCallFailsWith1102AndSendsNothing() throws Exception {
        // From here on, Robolectric's connectivity shadow reports no active network.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        int logged = server.logs.size();
        Answer get = new Answer(), post = new Answer(), json = new Answer();
        HttpUtils.get(ctx, server.baseUrl() + "/log", null, get);
        HttpUtils.post(ctx, server.baseUrl() + "/log", params(), post);
        HttpUtils.postJson(ctx, server.baseUrl() + "/log", "{}", json);
        // The looper is not idled here, so all three failures must have arrived within a plain 200
        // ms wait.
        Thread.sleep(200);
        for (Answer a : new Answer[]{get, post, json}) {
            assertEquals(Integer.valueOf(-1102), a.errorNo);
            assertNull(a.body);
        }
        // The log count is unchanged, which shows that none of the three calls reached the server.
        assertEquals(logged, server.logs.size());
    }
}
