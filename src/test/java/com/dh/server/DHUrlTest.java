/*
 * Pins down how the SDK picks server addresses from the configured server id and the dh_eng test
 * flag. Each test sets those values in the framework's configuration bundle. Port addresses are
 * restored from a cleared preferences file so earlier saves leave nothing behind. Expected strings
 * are compared exactly, so the host constants here must match the built-in addresses.
 */
package com.dh.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.server.entities.DHAppCfg;
import com.dh.server.entities.DHPortAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DHUrlTest {
    /**
     * Host fragments shared by several expected addresses, written exactly as they appear in them.
     */
    private static final String S = "       ", CN = "https://login-cn.sdk.example", SANDBOX = "http://sandbox-login.sdk.example";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Bundle data = DHFramework.getInstance().getConf(ctx).DATA;

    /**
     * Writes straight into the shared configuration bundle, so the mode holds until another call
     * changes it.
     */
    private void mode(int serverId, boolean eng) {
        data.putInt("dh_serverId", serverId);
        data.putBoolean("dh_eng", eng);
    }

    /** Port addresses restored afresh (live mode); returns the login page address. */
    private String restore(int serverId, String storedTestV2) {
        // Only the test-mode login address is stored, and clearing first drops any pay URL saved
        // earlier.
        DHSPUtils.getInstance(ctx).getSharedPreferences(DHPortAddress.CONFIG_NAME).edit().clear()
                .putString("test_loginurl_v2", storedTestV2).commit();
        mode(serverId, false);
        // The restore here always runs in live mode; callers switch to test mode afterwards when
        // needed.
        return new DHPortAddress().restorePortAddress(ctx);
    }

    private static String[] urls(Context c) {
        return new String[]{DHPortAddress.getLoginUrlByServerId(c), DHPortAddress.getPayUrlByServerId(c),
                DHPortAddress.getCPPayUrlByServerId(c), DHPortAddress.getGuestUrlByServerId(c)};
    }

    @Test
    public void testAndLiveUrlsAndTheOverrideHonouredOnlyInTestMode() {
        mode(1111, true);
        assertEquals(SANDBOX + "/Wbsrv/Check_Login_RealNameAuth.aspx", DHUrl.queryAddictUrl(ctx));
        // The metadata override is honoured in test mode.
        DHMetaDataUtils.putString(ctx, "queryAddictUrl", "http://127.0.0.1:9/q");
        assertEquals("http://127.0.0.1:9/q", DHUrl.queryAddictUrl(ctx));
        assertEquals(SANDBOX + "/Wbsrv/AjaxQuickLoginSDK.ashx", DHUrl.linkedInfoUrl(ctx));
        mode(1111, false);
        // In live mode the override is ignored even though it is still set.
        assertEquals(CN + "/Wbsrv/Check_Login_RealNameAuth.aspx", DHUrl.queryAddictUrl(ctx));
        assertEquals(CN + "/Wbsrv/AjaxQuickLoginSDK.ashx", DHUrl.getTokenCheckUrl(ctx));
        assertEquals(CN + "/dm/guestbind.html", DHUrl.domesticGustLinkUrl(ctx));
        // dh_nologo switches the guest link page to its no-logo variant.
        data.putBoolean("dh_nologo", true);
        mode(9999, true);
        assertEquals(SANDBOX + "/dm/guestbindnologo.html", DHUrl.domesticGustLinkUrl(ctx));
        // Server 9999 in test mode uses its own host for linked info, unlike the sandbox guest
        // page.
        assertEquals("https://sandbox-sdk-login-" + S + ".com/Wbsrv/AjaxQuickLoginSDK.ashx", DHUrl.linkedInfoUrl(ctx));
        // A stored test login address replaces the host of the token check URL in test mode.
        DHSPUtils.getInstance(ctx).getSharedPreferences("dh_portAddress").edit().putString("test_loginurl_v2", "http://127.0.0.1:9").commit();
        assertEquals("http://127.0.0.1:9/Wbsrv/AjaxQuickLoginSDK.ashx", DHUrl.getTokenCheckUrl(ctx));
    }

    @Test
    public void portAddressesPerServerIdInTestAndLiveMode() {
        // Before any mode is set in this test, only login and pay addresses exist; the CP pay and
        // guest addresses are empty.
        assertEquals(Arrays.asList("https://hsdk-login.example/DHSDK/Action_UserLogin.aspx",
                "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx", "", ""), Arrays.asList(urls(ctx)));

        SharedPreferences pre = DHSPUtils.getInstance(ctx).getSharedPreferences(DHPortAddress.CONFIG_NAME);
        // A pay URL already in preferences survives a restore and is read back unchanged.
        pre.edit().putString("payurl", "http://127.0.0.1:9/pay").commit();
        mode(9999, false);
        new DHPortAddress().restorePortAddress(ctx);
        assertEquals("http://127.0.0.1:9/pay", DHPortAddress.getPayurl(pre));
        // Live mode ignores the stored test login address when choosing the reload page for server
        // 9999.
        assertEquals("https://sdk-pay-" + S + ".com/loginreload.aspx", restore(9999, "http://127.0.0.1:9"));
        // The live pay address for server 9999 uses the New_Action_OrderId path.
        assertEquals(Arrays.asList("https://hsdk-login.example/DHSDK/Action_UserLogin.aspx", "https://sdk-pay-" + S + ".com/app_pay/New_Action_OrderId.aspx",
                "", ""), Arrays.asList(urls(ctx)));
        // Switching to test mode without restoring again picks up the stored test login address
        // for the login check.
        mode(9999, true);
        assertEquals(Arrays.asList("http://127.0.0.1:9/DHSDK/Action_UserLogin.aspx",
                "http://sdk.pay." + S + ":8080/app_pay/Action_OrderId.aspx", "", ""), Arrays.asList(urls(ctx)));

        // Server 8888 uses one host for both the reload page and the login check.
        assertEquals("https://login.sdk." + S + "/loginreload.aspx", restore(8888, ""));
        assertEquals("https://login.sdk." + S + "/DHSDK/Action_UserLogin.aspx", DHUrl.loginCheckUrl(ctx));

        // Server 1111 in live mode is the only case here with CP pay and guest addresses.
        assertEquals("https://sdk-login-cn.example/loginreload.aspx", restore(1111, ""));
        assertEquals(Arrays.asList("https://sdk-login-cn.example/DHSDK/Action_UserLogin.aspx",
                "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx",
                "https://hsdk-order-cdn.example/app_pay/Action_CP_OrderId.aspx",
                "https://sdk-login-cn.example/wbsrv/AjaxQuickLoginSDK.ashx"), Arrays.asList(urls(ctx)));
        mode(1111, true);
        // In test mode the login and guest addresses move to the sandbox host, while both pay
        // addresses keep a host of their own.
        assertEquals(Arrays.asList("http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx",
                "http://    /app_pay/Action_OrderId.aspx", "http://    /app_pay/Action_CP_OrderId.aspx",
                "http://sandbox.hsdk-login.example/wbsrv/AjaxQuickLoginSDK.ashx"), Arrays.asList(urls(ctx)));
    }

    @Test
    public void appCfgSavesOnlyNonEmptySitesAndTheItemOfThisApp() {
        // Only logSite is filled among the sites, and of the two app items only the one with appid
        // 1001 matches this app.
        DHAppCfg cfg = new DHAppCfg();
        cfg.logSite = "http://127.0.0.1:9/log";
        DHAppCfg.AppItem other = cfg.new AppItem(), mine = cfg.new AppItem();
        other.appid = 7;
        mine.appid = 1001;
        mine.appName = "game";
        cfg.appList = Arrays.asList(other, mine);
        // The user centre address is stored directly rather than through saveInitInfo.
        DHAppCfg.setCenterUrl(ctx, "http://127.0.0.1:9/uc");
        cfg.saveInitInfo(ctx);
        assertEquals("http://127.0.0.1:9/log", DHUrl.logUrl(ctx));
        assertEquals("http://127.0.0.1:9/uc", DHUrl.userCenterUrl(ctx));
        assertTrue(DHAppCfg.getCurrentServerAppParam(ctx).startsWith("{\"appName\":\"game\",\"appid\":1001"));
    }
}
