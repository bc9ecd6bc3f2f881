package com.dh.loginsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dh.callback.IDHSDKCallback;
import com.dh.compat.HttpUtils;
import com.dh.compat.Version;
import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.loginsdk.entities.LoginReturn;
import com.dh.loginsdk.entities.LoginSDKConfig;
import com.dh.loginsdk.listener.LoginListening;
import com.dh.logsdk.log.Log;
import com.dh.platform.channel.singlesdk.guest.LinkDialog;
import com.dh.server.DHUrl;
import com.dh.server.entities.DHAppCfg;
import com.dh.server.entities.DHPortAddress;
import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxParams;

/**
 * Singleton of the login SDK: keeps the login config and shows the domestic login page, which
 * talks back through DHDomesticJs.
 */
public class DHLoginSDKHelper {
    private static final DHLoginSDKHelper instance = new DHLoginSDKHelper();
    /** Set by logout; the login page reads it through isLoginOut. */
    public static boolean isLogout = false;
    private LoginSDKConfig loginSDKConfig = new LoginSDKConfig();
    /** The open login page, null when none is open. */
    private LinkDialog loginDialog;

    public static DHLoginSDKHelper getInstance() {
        return instance;
    }

    public LoginSDKConfig getLoginSDKConfig() {
        return loginSDKConfig;
    }

    /**
     * Keeps the config, restores the port addresses and requests the app configuration, whose
     * sites and app item are saved when it answers; a failed or unreadable answer changes nothing.
     */
    public void setLoginConfig(final Activity activity, LoginSDKConfig config) {
        loginSDKConfig = config;
        new DHPortAddress().restorePortAddress(activity);
        AjaxParams params = new AjaxParams();
        params.put("appid", "" + config.getAppId());
        HttpUtils.get(activity, DHUrl.appCfgUrl(activity), params, new DHHttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DHAppCfg appCfg = DHJsonUtils.fromJson(t, DHAppCfg.class);
                if (appCfg != null) {
                    appCfg.saveInitInfo(activity);
                }
            }
        });
    }

    public String getVersion() {
        return Version.VER;
    }

    /**
     * Opens the login page (test_pageurl when dh_eng, else pageurl). Its result (code 0) is the
     * login as LoginReturn JSON; any other code, such as a close, is a failure.
     */
    public void OpenLogin(Activity activity, String extra, final LoginListening listening) {
        new DHPortAddress().restorePortAddress(activity);
        SharedPreferences pre = DHSPUtils.getInstance(activity).getSharedPreferences(DHPortAddress.CONFIG_NAME);
        String url = DHMetaDataUtils.getBoolean(activity, "dh_eng") ? DHPortAddress.getTestPageurl(pre) : DHPortAddress.getPageurl(pre);
        Log.d("login page: " + url);
        loginDialog = LinkDialog.newInstance(url);
        loginDialog.setDHSDKCallback(1, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int request, int code, String data) {
                loginDialog = null;
                if (code == 0) {
                    listening.OnSuccess(new Gson().fromJson(data, LoginReturn.class));
                } else {
                    listening.OnFailure(code, data);
                }
            }
        });
        loginDialog.showDialog(activity, "dh_link_dialog");
    }

    /** Closes the platform page that is showing, which reports its close (code 1) to its caller. */
    public void closeDialog() {
        LinkDialog.closeShown();
    }

    /** Marks the user as logged out; a given listener is told OnSuccess without login data. */
    public void logout(Activity activity, LoginListening listener) {
        isLogout = true;
        if (listener != null) {
            listener.OnSuccess(null);
        }
    }

    public String getUniqueValue(Context context) {
        return DHDeviceUtils.getDeviceMD5(context);
    }

    /**
     * Handler on the main looper for the emulator login: 7 players JSON, 8 no player, 9 session
     * JSON, 10 session failed; each is passed to the open login page as a JavaScript call.
     */
    public Handler getLoginHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String script;
                switch (msg.what) {
                    case 7: script = "onLinePlayerResult(" + msg.obj + ")"; break;
                    case 8: script = "onNoPlayerResult()"; break;
                    case 9: script = "onSessionResult(" + msg.obj + ")"; break;
                    case 10: script = "onSessionFailed()"; break;
                    default: return;
                }
                if (loginDialog != null) {
                    loginDialog.runJs(script);
                } else {
                    Log.w("no login page for: " + script);
                }
            }
        };
    }
}
