/*
 * Checks how the pay address list is saved and restored per mode. Restoring before any save yields
 * built-in defaults, and a later save with empty or null values keeps the earlier stored ones.
 * Unsaved fields fall back to defaults, and saves in test mode leave the live list alone.
 */
package com.dh.paysdk.entities;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayAPIListInfoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void testAndLiveKeysStayApartEmptyValuesNeverEraseDefaultsFillTheRest() {
        assertEquals("http://billing-host.example/sdk/index.aspx", PayAPIListInfo.restoreApiList(ctx, true).getActionurl());
        PayAPIListInfo info = new PayAPIListInfo();
        info.setActionurl("http://127.0.0.1:9/a");
        info.setPay_start_url("http://127.0.0.1:9/s");
        info.saveApiList(ctx, true);
        // An empty string and null both count as absent, so this second save changes nothing.
        info.setActionurl("");
        info.setPay_start_url(null);
        info.saveApiList(ctx, true);

        PayAPIListInfo test = PayAPIListInfo.restoreApiList(ctx, true);
        assertEquals("http://127.0.0.1:9/a", test.getActionurl());
        assertEquals("http://127.0.0.1:9/s", test.getPay_start_url());
        assertEquals("http://billing-host.example/sdk/cp_index.aspx", test.getCp_actionurl());
        PayAPIListInfo live = PayAPIListInfo.restoreApiList(ctx, false);
        assertEquals("https://billing-host.example/sdk/index.aspx", live.getActionurl());
        assertEquals("https://billing-host.example/sdk/paysdk_callback.aspx", live.getPay_start_url());
    }
}
