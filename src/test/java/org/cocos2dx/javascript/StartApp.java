package org.cocos2dx.javascript;

import com.dh.server.entities.DHAppCfg;
import com.dh.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (see README): runs the game's activity under Robolectric, its host here, with the
 * stand-in server running and the settings pointed at it, and prints the log. Not one of the
 * tests: surefire leaves it out unless named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        StandInServer server = new StandInServer(0, 30014, 40014).start();
        try {
            server.pointSettings(RuntimeEnvironment.getApplication());
            System.out.println("stand-in server at " + server.baseUrl());
            Robolectric.buildActivity(AppActivity.class).setup();
            for (int i = 0; i < 50 && DHAppCfg.getLogUrl(RuntimeEnvironment.getApplication()).isEmpty(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(); // the app configuration's answer
            }
            System.out.println("AppActivity started");
        } finally {
            server.stop();
        }
    }
}
