/*
 * Checks where Log and DHLogger write under Robolectric by reading ShadowLog per tag. Each item is
 * turned into a line of the form "priority message", so one list equality checks both the level
 * and the order.
 */
package com.dh.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dh.log.base.util.DHLogUtils;
import com.dh.logsdk.log.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DHLoggerTest {

    private static List<String> lines(String tag) {
        List<String> out = new ArrayList<>();
        // Keeps the logging order of the items for the tag; a tag that was never used gives an
        // empty list.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) out.add(i.type + " " + i.msg);
        return out;
    }

    /** Priorities: 3 debug, 4 info, 5 warn, 6 error. */
    @Test
    public void messagesReachTheAndroidLogAndEventsReachDHLogManagerWithTheirLevel() {
        assertTrue(DHLogUtils.isAndroid());
        Log.v("dh_webview", "page");
        Log.e("plain");
        DHLogger.w("evt", "0", "data");
        DHLogger.e("evt", "0", true, "hex");
        DHLogger.log("evt", "0", "raw");
        // Log.v with a tag writes under that tag at priority 3, which is debug rather than
        // verbose.
        assertEquals(Arrays.asList("3 page"), lines("dh_webview"));
        assertEquals(Arrays.asList("6 plain", "3 evt raw"), lines("DHLogger"));
        // DHLogManager receives every event. w and e prefix their level letter to the event, id
        // and data, while log writes at info with no prefix. Of these calls, only log also appears
        // under DHLogger.
        assertEquals(Arrays.asList("5 w evt 0 data", "6 e evt 0 hex", "4 evt 0 raw"), lines("DHLogManager"));
    }
}
