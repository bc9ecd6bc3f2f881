/*
 * Runs the singlesdk login end to end under Robolectric against the server that StandInTest
 * provides. Through the page bridge, the tests make the calls the login page's JavaScript would
 * make. AndroidBridge.loginWithThird opens the sign-in dialog, and its first button opens the
 * login page in a WebView dialog. Outcomes are read where they land: the results list, the
 * JavaScript calls to the game logged under Cocos2dxJavascriptJavaBridge, the user store
 * DBUserHelper, DHLocalData, the shared login result and toasts. page(), log() and await() are
 * inherited from the test base.
 */
package com.dh.loginsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalriren.app.AndroidBridge;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.loginsdk.db.DBUserHelper;
import com.dh.platform.DHPlatform;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.channel.singlesdk.guest.DHDomesticJs;
import com.dh.platform.utils.DHLocalData;
import com.dh.standin.StandInTest;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Login through the login SDK's page, and the page's bridge DHDomesticJs. */
@RunWith(RobolectricTestRunner.class)
public class LoginSDKTest extends StandInTest {
    Application app = RuntimeEnvironment.getApplication();
    Activity activity;
    List<String> results = new ArrayList<>();
    /**
     * Each result becomes "request,code,data", so a sequence of results can be compared as a
     * single string.
     */
    IDHSDKCallback cb = (request, code, data) -> results.add(request + "," + code + "," + data);

    @Before
    public void setUp() {
        // isLogout is static and outlives a test, so it is reset here and isLoginOut starts false
        // in every test.
        DHLoginSDKHelper.isLogout = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void accountChoiceLogsGameInThroughLoginPage() {
        AndroidBridge.loginWithThird(0);
        Dialog signin = ShadowDialog.getLatestDialog();
        ((ViewGroup) signin.findViewById(R.id.layout_buttons)).getChildAt(0).performClick(); // singlesdk
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // The singlesdk button loads the login page from the server's /dm/index.html.
        assertEquals(server.baseUrl() + "/dm/index.html", shadowOf(web).getLastLoadedUrl());

        // The page reports an account login for account id 5001 with token tok1. The game should
        // then receive loginCallback with code 30, that id and that token, the sign-in dialog
        // should be gone, and the user should be stored under 5001.
        assertTrue(page().bindAccountResult("acc1", "5001", "", "m1", "tok1", "LoginType_Account", "sg", "", "acc1"));
        // The call into the game's JavaScript is posted to the main looper, so the looper runs
        // before the log is read.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").toString().contains("loginCallback(30,'5001','tok1'"));
        assertFalse(signin.isShowing());
        assertEquals("acc1", DBUserHelper.getIntance().findUserById(app, "5001").getUname());
    }

    @Test
    public void guestResultIsSavedUnderGuestId() {
        DHPlatform2singlesdk.getInstance().login(activity, "singlesdk", cb);
        // This is a quick-visitor login in which guest id g7 sits beside account id 7.
        page().bindAccountResult("guest_7", "7", "g7", "guest_7", "tokG", "LoginType_Quick_Visitor", "sg", "", "guest_7", "1700000000");
        assertEquals(1, results.size());
        // The callback receives code 0 with the login JSON, and that JSON keeps accountid 7.
        assertTrue(results.get(0), results.get(0).startsWith("1,0,") && results.get(0).contains("\"accountid\":\"7\""));
        assertEquals("guest_7", DBUserHelper.getIntance().findUserById(app, "g7").getUname());
        // The user is stored under the guest id g7, and nothing is stored under account id 7.
        assertNull(DBUserHelper.getIntance().findUserById(app, "7"));
    }

    @Test
    public void closingThePageFailsTheLogin() {
        DHPlatform2singlesdk.getInstance().login(activity, "singlesdk", cb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the page dismisses its dialog and reports close with code 1.
        page().closeWebView();
        assertFalse(dialog.isShowing());
        DHPlatform2singlesdk.getInstance().login(activity, "singlesdk", cb);
        // On a second login, a real-name result of an empty object ends it the same way, so both
        // logins report 1,1,close.
        page().realNameAuthResult("{}");
        assertEquals("[1,1,close, 1,1,close]", results.toString());
    }

    @Test
    public void pageKeepsUsersInStore() {
        DHPlatform2singlesdk.getInstance().login(activity, "singlesdk", cb);
        DHDomesticJs js = page();
        assertEquals("[]", js.findUser());
        assertTrue(js.addUser("1", "a", "t1"));
        assertTrue(js.addUser("2", "b", "t2"));
        // Adding a uid that already exists replaces its name and token instead of adding a second
        // entry.
        assertTrue(js.addUser("1", "a2", "t3")); // replaces uid 1
        // saveUser takes a whole user as JSON, and findUserById below returns that same JSON text.
        assertTrue(js.saveUser("{\"uid\":\"3\",\"uname\":\"c\",\"token\":\"t4\",\"time\":5}"));
        String all = js.findUser();
        assertTrue(all, all.contains("\"uname\":\"a2\"") && all.contains("\"uid\":\"2\"") && !all.contains("t1"));
        assertEquals("{\"uid\":\"3\",\"uname\":\"c\",\"token\":\"t4\",\"time\":5}", js.findUserById("3"));
        // An unknown id gives an empty string rather than null, and so does a deleted one.
        assertEquals("", js.findUserById("9"));
        js.deleteUser("1");
        assertEquals("", js.findUserById("1"));
        assertTrue(js.findUser().contains("\"uid\":\"2\""));
        js.deleteAllUser();
        assertEquals("[]", js.findUser());
    }

    @Test
    public void pageReadsConfigDeviceAndApps() {
        DHPlatform2singlesdk.getInstance().login(activity, "singlesdk", cb);
        DHDomesticJs js = page();
        // The login config the page reads carries the appId configured for the test, 1001.
        assertTrue(js.getLoginConfig(), js.getLoginConfig().contains("\"appId\":1001"));
        assertEquals(DHDeviceUtils.getDeviceMD5(app), js.getUniqueValue());
        assertTrue(js.getAppInfoByPackageName(app.getPackageName()).contains("\"packageName\":\"" + app.getPackageName() + "\""));
        // A package that is not installed gives an empty string.
        assertEquals("", js.getAppInfoByPackageName("com.not.installed"));
        assertFalse(js.checkWeiXinEnvironment());
        assertTrue(js.getDensity() > 0);
        assertFalse(js.isLoginOut());
        // The game's logout is what the page then sees through isLoginOut.
        AndroidBridge.logout(0);
        assertTrue(js.isLoginOut());
    }

    /** The game asks for a login and the account button opens the login page; returns its dialog. */
    static Dialog openPage() {
        // Request code 0 comes from the game. Clicking the first button opens the login page,
        // whose dialog is then the latest one.
        AndroidBridge.loginWithThird(0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_buttons)).getChildAt(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** QQ, then WeChat after a logout, from the page; Weibo has no channel. */
    @Test
    public void pageChannelButtonsLogTheGameIn() throws Exception {
        Dialog dialog = openPage();
        page().QQLogin();
        // Channel sign-ins finish asynchronously, so the test waits until the page dialog has
        // closed before reading anything.
        await(() -> !dialog.isShowing());
        String qq = DHLocalData.getLastLoginResult(activity);
        // The saved last login names its login type, which is LoginType_21 for this button.
        assertTrue(qq, qq.contains("LoginType_21"));
        // The login callback must carry the same account id that the shared login result holds.
        String accountid = DHPlatform.getInstance().getSDKCfg().getLoginResult().accountid;
        assertTrue(log("Cocos2dxJavascriptJavaBridge").contains("loginCallback(30,'" + accountid + "'"));

        AndroidBridge.logout(0);
        // channelId answers through channelIdCallback once the main looper runs. After this logout
        // it reports 10.
        AndroidBridge.channelId();
        ShadowLooper.idleMainLooper();
        assertTrue(log("Cocos2dxJavascriptJavaBridge").contains("channelIdCallback(10)"));
        Dialog again = openPage();
        page().WeiXinLogin();
        await(() -> !again.isShowing());
        // After the logout, this second login saves its own type, LoginType_22, as the last login.
        assertTrue(DHLocalData.getLastLoginResult(activity).contains("LoginType_22"));

        AndroidBridge.logout(0);
        Dialog weibo = openPage();
        // WeiBoLogin has no channel behind it, so the sign-in fails with the dh_err_signin_fail
        // toast and the page dialog stays open.
        page().WeiBoLogin();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.dh_err_signin_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isShowing());
    }
}
