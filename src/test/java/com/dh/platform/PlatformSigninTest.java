/*
 * Tests sign-in and the account features around it from the game's side: the bridge's login and
 * logout, the sign-in dialog built from configuration, guest and channel logins, linking, linked
 * info, token refresh and real-name checks. All of it runs against the server fixture of the base
 * class. Each test starts with the guest service open, channel 21 allowed, the guest login cleared
 * and the logout flag reset, because those values live in singletons and static fields. Results
 * are read from the bridge log tag or from public callbacks flattened to request,code,data
 * strings, and asynchronous work is awaited by condition.
 */
package com.dh.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriren.app.AndroidBridge;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.loginsdk.DHLoginSDKHelper;
import com.dh.platform.channel.singlesdk.DHAntiAddictHelper;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.channel.singlesdk.guest.DHGuestLoginUtils;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.utils.DHLocalData;
import com.dh.platform.utils.DHPlatformUtils;
import com.dh.server.DHUrl;
import com.dh.standin.StandInTest;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Sign-in, logout, linked info, linking, token refresh and real name, from the game's bridge against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlatformSigninTest extends StandInTest {
    /**
     * A saved login for account 123 with token tk; its large timestamp keeps it from counting as
     * expired, unlike the timestamp of 1 used below to force a refresh.
     */
    private static final String SAVED = "{\"accountid\":\"123\",\"token\":\"tk\",\"timestamp\":\"9999999999\"}";
    private Activity activity;

    @Before
    public void setUp() {
        // By default the guest service is open and channel 21 is accepted; tests close or remove
        // them to force failures.
        server.guestOpen = true;
        server.channels.add(21);
        // Singletons and static flags keep their values between tests, so the guest login and
        // logout flag are reset here.
        DHGuestLoginUtils.getInstance().setDHPlatformLoginResult(null);
        DHLoginSDKHelper.isLogout = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static String js() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    /** Runs a public call and waits for its result, as "request,code,data". */
    private static String result(Consumer<IDHSDKCallback> call) throws InterruptedException {
        String[] got = new String[1];
        // A one-element array lets the lambda store the formatted result; the first callback ends
        // the wait, and any later one overwrites it.
        call.accept((request, code, data) -> got[0] = request + "," + code + "," + data);
        await(() -> got[0] != null);
        return got[0];
    }

    /** The game asks for a login; returns the sign-in dialog's buttons. */
    private static LinearLayout signinButtons() {
        // Opens the dialog only when no login is saved; with a saved login the bridge replays it
        // without any dialog.
        AndroidBridge.loginWithThird(0);
        return ShadowDialog.getLatestDialog().findViewById(R.id.layout_buttons);
    }

    private static String text(LinearLayout buttons, int i) {
        return ((TextView) buttons.getChildAt(i)).getText().toString();
    }

    private void guestLogin() throws InterruptedException {
        // Request 1 with code 0 is a successful guest login.
        assertTrue(result(cb -> DHGuestLoginUtils.getInstance().guestLogin(activity, cb)).startsWith("1,0,"));
    }

    @Test
    public void loginReplaysSavedLogin() throws Exception {
        DHPlatformUtils.saveLoginResult(activity, SAVED);
        AndroidBridge.loginWithThird(0);
        // The saved login reaches the game with request code 30 and its account and token, and no
        // dialog is shown.
        assertTrue(js().contains("loginCallback(30,'123','tk'"));
        assertTrue(log("ThinkingAnalyticsSDK").contains("login 123"));
        assertEquals("123", DHSPUtils.getInstance(activity).getString("dh_push_alias", ""));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The upload is checked only once a log address is set, and the server must then see the
        // saved account as uid.
        await(() -> !DHUrl.logUrl(activity).isEmpty());
        AndroidBridge.upload("{}");
        await(() -> server.logs.toString().contains("\"uid\":\"123\""));
    }

    @Test
    public void signinDialogShowsConfiguredTypes() {
        LinearLayout buttons = signinButtons();
        // The default configuration offers four types, with guest last.
        assertEquals(4, buttons.getChildCount());
        assertEquals("账号", text(buttons, 0));
        assertEquals("QQ", text(buttons, 1));
        assertEquals("微信", text(buttons, 2));
        assertEquals("游客登录", text(buttons, 3));

        Bundle conf = DHFramework.getInstance().getConf(activity).DATA;
        // The new type and guest flag take effect after onActivityCreated, so that call must come
        // before the dialog opens again.
        conf.putString("dh_signinType", "wechat");
        conf.putBoolean("dh_guest", false);
        AndroidBridge.onActivityCreated(activity);
        buttons = signinButtons();
        assertEquals(1, buttons.getChildCount());
        assertEquals("微信", text(buttons, 0));
    }

    @Test
    public void guestSigninIsSavedAndReplayed() throws Exception {
        LinearLayout buttons = signinButtons();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Index 3 is the guest button in the default four-button layout.
        buttons.getChildAt(3).performClick();
        await(() -> js().contains("loginCallback(30,'"));
        assertFalse(dialog.isShowing());
        String accountid = DHPlatform.getInstance().getSDKCfg().getLoginResult().accountid;
        assertTrue(js().contains("loginCallback(30,'" + accountid + "'"));
        // The saved login contains guest_ followed by the account id.
        assertTrue(DHLocalData.getLastLoginResult(activity).contains("guest_" + accountid));

        // The log is cleared so the replay check below can only match the second login.
        ShadowLog.clear();
        int shown = ShadowDialog.getShownDialogs().size();
        AndroidBridge.loginWithThird(0);
        assertTrue(js().contains("loginCallback(30,'" + accountid + "'"));
        // The replay must not show a new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** A new device's guest account is activated once; a refused activation fails the login. */
    @Test
    public void newGuestIsActivatedOnce() throws Exception {
        // A fresh ANDROID_ID makes this a new device, whose guest account must first be activated.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "new-device");
        LinearLayout buttons = signinButtons();
        // An unreachable registration address makes activation fail, and the game gets
        // loginCallback(30) with no account.
        DHMetaDataUtils.putString(activity, "domesticRegistrationUrl", "http://127.0.0.1:1/none");
        buttons.getChildAt(3).performClick();
        await(() -> js().contains("loginCallback(30)"));

        // With the settings pointed at the server again, the same button activates the account and
        // logs in.
        server.pointSettings(activity);
        buttons.getChildAt(3).performClick();
        await(() -> js().contains("loginCallback(30,'"));
        String accountid = DHPlatform.getInstance().getSDKCfg().getLoginResult().accountid;
        assertTrue(DHLocalData.getLastLoginResult(activity).contains("guest_" + accountid));

        // The registration address is broken again, yet the next guest login succeeds with the
        // same account, so activation is not repeated.
        DHMetaDataUtils.putString(activity, "domesticRegistrationUrl", "http://127.0.0.1:1/none");
        guestLogin();
        assertEquals(accountid, DHPlatform.getInstance().getSDKCfg().getLoginResult().accountid);
    }

    /** Dialogs closed with back or a touch outside answer their caller. */
    @Test
    public void cancelledDialogsReportAClose() throws Exception {
        AndroidBridge.loginWithThird(0);
        // Cancel stands for back or a touch outside; the looper must run before the close reaches
        // the game.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(js().contains("loginCallback(30)"));

        guestLogin();
        String auth = result(cb -> {
            DHAntiAddictHelper.getInstance().realNameAuth(activity, cb);
            // Cancelling the real-name dialog still answers the caller, with request 26 and code
            // 0.
            ShadowDialog.getLatestDialog().cancel();
        });
        assertTrue(auth, auth.startsWith("26,0,"));
    }

    @Test
    public void guestSigninClosedOrUnreachableFails() throws Exception {
        LinearLayout buttons = signinButtons();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A closed guest service fails the login but leaves the sign-in dialog open for another
        // choice.
        server.guestOpen = false;
        buttons.getChildAt(3).performClick();
        await(() -> js().contains("loginCallback(30)"));
        assertTrue(dialog.isShowing());

        ShadowLog.clear();
        server.guestOpen = true;
        // With an unreachable guest login address the login fails and nothing is saved.
        DHMetaDataUtils.putString(activity, "domesticGuestLoginUrl", "http://127.0.0.1:1/none");
        buttons.getChildAt(3).performClick();
        await(() -> js().contains("loginCallback(30)"));
        assertEquals("", DHLocalData.getLastLoginResult(activity));
    }

    @Test
    public void channelSigninChecksWithServer() throws Exception {
        LinearLayout buttons = signinButtons();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without channel 21 on the server, the channel button fails and the dialog stays open.
        server.channels.remove(21);
        buttons.getChildAt(1).performClick();
        await(() -> js().contains("loginCallback(30)"));
        assertTrue(dialog.isShowing());

        server.channels.add(21);
        buttons.getChildAt(1).performClick();
        await(() -> js().contains("loginCallback(30,'"));
        assertFalse(dialog.isShowing());
        // A successful channel login records the channel code and id 21, and the saved login
        // carries LoginType_21.
        assertEquals("qq", DHPlatform.getInstance().getSDKCfg().channelCode);
        assertEquals(21, DHPlatformUtils.getChannelId(activity));
        assertTrue(DHLocalData.getLastLoginResult(activity).contains("LoginType_21"));

        // An unknown channel code fails with request 1, code 1 and a message.
        assertEquals("1,1,不存在的登录渠道", result(cb -> DHPlatform2singlesdk.getInstance().login(activity, "weibo", cb)));
    }

    @Test
    public void accountPageSigninBindsTheAccount() throws Exception {
        signinButtons().getChildAt(0).performClick();
        // The account page reports a finished sign-in through bindAccountResult; only account id
        // 77 and token tok are checked.
        page().bindAccountResult("acc", "77", "", "", "tok", "LoginType_Account", "s", "", "acc", "9999999999");
        ShadowLooper.idleMainLooper();
        assertTrue(js().contains("loginCallback(30,'77','tok'"));
        assertEquals("77", DHGuestLoginUtils.getInstance().getDHPlatformLoginResult().accountid);
    }

    @Test
    public void logoutClearsLogin() {
        // A replayed login is needed so logout has something to clear.
        DHPlatformUtils.saveLoginResult(activity, SAVED);
        AndroidBridge.loginWithThird(0);
        AndroidBridge.logout(0);
        assertTrue(js().contains("logoutCallback(true)"));
        assertTrue(DHLoginSDKHelper.isLogout);
        assertNull(DHPlatform.getInstance().getSDKCfg().getLoginResult().accountid);
        assertEquals("", DHLocalData.getLastLoginResult(activity));
        // With nothing saved, the next login opens the full sign-in dialog again.
        assertEquals(4, signinButtons().getChildCount());
    }

    @Test
    public void queryLinkedInfo() throws Exception {
        DHPlatform2singlesdk platform = DHPlatform2singlesdk.getInstance();
        // Without a login, the query fails with a fixed message.
        assertEquals("24,1,please login first", result(cb -> platform.queryLinkedInfo(activity, cb)));
        guestLogin();
        String ok = result(cb -> platform.queryLinkedInfo(activity, cb));
        assertTrue(ok, ok.startsWith("24,0,") && ok.contains("\"canBind\":true"));

        DHPlatformLoginResult login = DHGuestLoginUtils.getInstance().getDHPlatformLoginResult();
        String token = login.token;
        login.token = "stale";
        // A stale token gets a JSON error body with code 1.
        assertTrue(result(cb -> platform.queryLinkedInfo(activity, cb)).startsWith("24,1,{"));
        login.token = token;
        // Pointing the stored login address at a port with nothing behind it makes the query fail
        // with code 1.
        DHSPUtils.getInstance(activity).getSharedPreferences("dh_portAddress").edit()
                .putString("test_loginurl_v2", "http://127.0.0.1:1").commit();
        assertTrue(result(cb -> platform.queryLinkedInfo(activity, cb)).startsWith("24,1,"));
    }

    @Test
    public void realNameCheckAndPage() throws Exception {
        guestLogin();
        String check = result(cb -> DHAntiAddictHelper.getInstance().checkRealName(activity, cb));
        // A fresh guest is not yet verified by real name.
        assertTrue(check, check.startsWith("25,0,") && check.contains("\"isRealNameAuth\":0"));

        server.setRealName(DHPlatform.getInstance().getSDKCfg().getLoginResult().accountid, true);
        String auth = result(cb -> {
            DHAntiAddictHelper.getInstance().realNameAuth(activity, cb);
            // The page reports completion, and the result must carry the adult flag set on the
            // server.
            page().realNameAuthResult("done");
        });
        assertTrue(auth, auth.startsWith("26,0,") && auth.contains("\"isAdult\":1"));
    }

    /** Every result of a call (a link can report twice), waiting until one starts with want. */
    private static List<String> results(Consumer<IDHSDKCallback> call, String want) throws InterruptedException {
        List<String> got = new ArrayList<>();
        // Collects every callback, because a link can report more than once; the caller receives
        // all of them.
        call.accept((request, code, data) -> got.add(request + "," + code + "," + data));
        await(() -> got.stream().anyMatch(r -> r.startsWith(want)));
        return got;
    }

    /** The buttons of the link dialog that opens after the dialog before (not the loading one). */
    private static LinearLayout linkButtons(Dialog before) throws InterruptedException {
        // The loading dialog has no button layout, so both checks are needed to reach the link
        // dialog.
        await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_buttons) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.layout_buttons);
    }

    @Test
    public void linkingTheGuestAccount() throws Exception {
        DHPlatform2singlesdk platform = DHPlatform2singlesdk.getInstance();
        // Without a login, the link reports exactly once, under request 24.
        assertTrue(results(cb -> platform.link(activity, cb), "24,1,please login first").size() == 1);
        // A typed link before login fails under request 23.
        assertTrue(results(cb -> platform.link(activity, "qq", cb), "23,1,login null").contains("23,1,login null"));
        guestLogin();
        String token = DHGuestLoginUtils.getInstance().getDHPlatformLoginResult().token;
        // An unknown link type is refused even after login.
        assertTrue(results(cb -> platform.link(activity, "weibo", cb), "23,1,link").contains("23,1,link type not defined"));

        List<String> got = new ArrayList<>();
        platform.link(activity, (r, c, d) -> got.add(r + "," + c + "," + d));
        LinearLayout buttons = linkButtons(null);
        // Three link types are offered; linking the first one must yield a result with its type
        // and the current token.
        assertEquals(3, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        await(() -> got.toString().contains("23,0,"));
        assertTrue(got.toString(), got.toString().contains("LoginType_qq") && got.toString().contains(token));
        // A missing memo must not be sent as the text null.
        assertFalse(got.toString().contains("\"memo\":\"null\""));
        DHGuestLoginUtils.getInstance().getCurrentLoginResult(activity); // the saved login, as the next run replays it
        // Linked info works again with the login as restored from storage.
        assertTrue(result(cb -> platform.queryLinkedInfo(activity, cb)).startsWith("24,0,"));

        // Linking the same type again is refused with an error body and a toast, and never reports
        // success.
        List<String> again = results(cb -> platform.link(activity, "qq", cb), "23,1,{");
        assertEquals(activity.getString(R.string.dh_err_link_has_linked), ShadowToast.getTextOfLatestToast());
        assertFalse(again.toString().contains("23,0,"));

        Dialog before = ShadowDialog.getLatestDialog();
        platform.link(activity, (r, c, d) -> { });
        // The earlier dialog is passed so the wait skips it; in the new link dialog the linked
        // type's button is disabled.
        buttons = linkButtons(before);
        assertFalse(buttons.getChildAt(0).isEnabled());
        assertTrue(text(buttons, 0).contains("已绑定 qq_"));

        // Closing the link page through its interface reports a close failure.
        results(cb -> {
            platform.link(activity, "singlesdk", cb);
            page().closeWebView();
        }, "23,1,close");
        String page = results(cb -> {
            platform.link(activity, "singlesdk", cb);
            WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
            // The link page opens the guest bind page, and its bind result completes the link with
            // account 9.
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/dm/guestbind.html"));
            page().bindAccountResult("mail", "9", "", "", "t9", "LoginType_Account", "s", "", "mail");
        }, "23,0,").toString();
        assertTrue(page, page.contains("\"accountid\":\"9\""));
    }

    @Test
    public void refreshTokenOnlyWhenExpired() throws Exception {
        guestLogin();
        DHGuestLoginUtils guest = DHGuestLoginUtils.getInstance();
        DHPlatformLoginResult login = guest.getDHPlatformLoginResult();
        String token = login.token;
        // An unexpired login comes back with the same token.
        assertTrue(result(cb -> guest.refreshTokenIfNeeded(activity, cb, login)).contains("\"token\":\"" + token + "\""));

        // A timestamp of 1 makes the login count as expired, so a new token is fetched and saved.
        login.timestamp = "1";
        String refreshed = result(cb -> guest.refreshTokenIfNeeded(activity, cb, login));
        assertTrue(refreshed, refreshed.startsWith("1,0,") && !refreshed.contains(token));
        // substring(4) strips the four characters of the 1,0, prefix, so "1,0,{...}" leaves
        // exactly the saved JSON "{...}".
        assertEquals(refreshed.substring(4), DHLocalData.getLastLoginResult(activity));
        assertTrue(result(cb -> DHPlatform2singlesdk.getInstance().queryLinkedInfo(activity, cb)).startsWith("24,0,"));

        // An expired login with a bad token cannot be refreshed and fails with code 1.
        login.token = "stale";
        assertTrue(result(cb -> guest.refreshTokenIfNeeded(activity, cb, login)).startsWith("1,1,"));
    }
}
