/*
 * Exposes login operations to a page in a WebView; each @JavascriptInterface method can be called
 * from the page's script. The methods read the login SDK config, manage the locally stored user
 * list and start channel logins. A channel login first sets the union object, then posts the login
 * to the UI thread and hands a successful answer back through the base class's WebInteraction.
 * Bind results go to the base class first and are then recorded as a local user.
 */
package com.dh.platform.channel.singlesdk.guest;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dh.callback.IDHSDKCallback;
import com.dh.emulatorsdk.EmulatorLoginHelper;
import com.dh.framework.utils.DHAndroidUtils;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHResourceUtils;
import com.dh.framework.utils.DHUIHelper;
import com.dh.loginsdk.DHLoginSDKHelper;
import com.dh.loginsdk.db.DBUserHelper;
import com.dh.loginsdk.db.entities.UserInfo;
import com.dh.loginsdk.entities.AppPackInfo;
import com.dh.loginsdk.utils.AndroidUtlis;
import com.dh.logsdk.log.Log;
import com.dh.platform.web.WebInteraction;
import com.dh.platform.DHBaseJs;
import com.dh.platform.channel.qq.DHPlatform2qq;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.channel.wechat.DHPlatform2wechat;
import com.google.gson.Gson;

import java.util.List;

public class DHDomesticJs extends DHBaseJs {

    public DHDomesticJs(Context context, WebView webview, WebInteraction webInteraction) {
        super(context, webview, webInteraction);
    }

    @JavascriptInterface
    public String getLoginConfig() {
        return DHLoginSDKHelper.getInstance().getLoginSDKConfig().toJson(mContext);
    }

    @JavascriptInterface
    public String getUniqueValue() {
        return DHLoginSDKHelper.getInstance().getUniqueValue(mContext);
    }

    @JavascriptInterface
    public void closeWebView() {
        DHLoginSDKHelper.getInstance().closeDialog();
    }

    /**
     * Returns every stored user as a Gson JSON array, or an empty string when the store returns
     * null; an empty list gives "[]".
     */
    @JavascriptInterface
    public String findUser() {
        List<UserInfo> infoList = DBUserHelper.getIntance().findAllUsers(mContext);
        String data = "";
        if (infoList != null) {
            Gson gson = new Gson();
            data = gson.toJson(infoList);
        }
        return data;
    }

    /**
     * Returns the user with this id as a JSON object, or an empty string when no user is found.
     */
    @JavascriptInterface
    public String findUserById(String uid) {
        UserInfo info = DBUserHelper.getIntance().findUserById(mContext, uid);
        String data = "";
        if (info != null) {
            Gson gson = new Gson();
            data = gson.toJson(info);
        }
        return data;
    }

    /**
     * Stores a user record with the given id, name and token, stamped with the current time in
     * milliseconds, and returns the store's result.
     */
    @JavascriptInterface
    public boolean addUser(String uid, String uname, String token) {
        Log.d("add User, uid:" + uid + ", uname:" + uname);
        UserInfo info = new UserInfo();
        info.setUid(uid);
        info.setUname(uname);
        info.setToken(token);
        info.setTime(System.currentTimeMillis());
        return DBUserHelper.getIntance().add(mContext, info);
    }

    /**
     * Stores a user parsed from a JSON string shaped like UserInfo, logging it before the add.
     */
    @JavascriptInterface
    public boolean saveUser(String jobj) {
        UserInfo info = DHJsonUtils.fromJson(jobj, UserInfo.class);
        Log.d(info.toString());
        return DBUserHelper.getIntance().add(mContext, info);
    }

    @JavascriptInterface
    public void deleteUser(String uid) {
        DBUserHelper.getIntance().delete(mContext, uid);
    }

    @JavascriptInterface
    public void deleteAllUser() {
        DBUserHelper.getIntance().deleteAll(mContext);
    }

    /**
     * Returns the named installed app's package name, version name and version code as JSON, or an
     * empty string when no package info is found.
     */
    @JavascriptInterface
    public String getAppInfoByPackageName(String packname) {
        String data = "";
        PackageInfo packageInfo = AndroidUtlis.getAppInfoByPackageName(mContext, packname);
        if (null != packageInfo) {
            AppPackInfo appPackInfo = new AppPackInfo();
            appPackInfo.setPackageName(packageInfo.packageName);
            appPackInfo.setVersionName(packageInfo.versionName);
            appPackInfo.setVersionCode(packageInfo.versionCode);
            data = appPackInfo.toJson();
        }
        return data;
    }

    @JavascriptInterface
    public void getOnLinePlayer() {
        EmulatorLoginHelper.getInstance().getOnlinePlayer(mContext);
    }

    @JavascriptInterface
    public void getPlayerSession(int accountId) {
        EmulatorLoginHelper.getInstance().getPlayerSession(mContext, accountId);
    }

    /**
     * True when the package with the fixed id is installed on the device.
     */
    @JavascriptInterface
    public boolean checkWeiXinEnvironment() {
        return DHAndroidUtils.isPackegeInstalled(mContext, "com.tencent.mm");
    }

    /**
     * Signs in through the chosen channel and its server check, on the UI thread; the login goes
     * to the page's dialog. No channel, or a refusal, shows a toast and leaves the page open.
     */
    private void unionLogin(final String channelName) {
        // The context must be an Activity, since the login and the toast both take one; any other
        // context type fails this cast.
        final Activity activity = (Activity) mContext;
        // JavascriptInterface methods run on a WebView background thread, so the channel login is
        // posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DHPlatform2singlesdk.getInstance().login(activity, channelName, new IDHSDKCallback() {
                    @Override
                    public void onDHSDKResult(int request, int resultCode, String data) {
                        // Only request 1 with result 0 counts as success, and then the channel's
                        // answer string goes to the page unchanged.
                        if (request == 1 && resultCode == 0) {
                            mWebInteraction.webResult(data);
                        } else {
                            DHUIHelper.ShowToast(activity, DHResourceUtils.getString("dh_err_signin_fail", activity));
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void QQLogin() {
        // The union object is swapped synchronously, before the login is posted, so the switch has
        // already happened when the posted login runs.
        DHPlatform2singlesdk.getInstance().updateUnion(DHPlatform2qq.getInstance());
        unionLogin("qq");
    }

    @JavascriptInterface
    public void WeiXinLogin() {
        DHPlatform2singlesdk.getInstance().updateUnion(DHPlatform2wechat.getInstance());
        unionLogin("wechat");
    }

    @JavascriptInterface
    public void WeiBoLogin() {
        // Passes no channel name and leaves in place whatever union an earlier QQLogin or
        // WeiXinLogin call set.
        unionLogin(null);
    }

    /**
     * Returns the screen density scale, where 1.0 is 160 dpi; for example, a 320 dpi screen gives
     * 2.0.
     */
    @JavascriptInterface
    public float getDensity() {
        return mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Reports the login helper's static logout flag as it is at the moment of the call.
     */
    @JavascriptInterface
    public boolean isLoginOut() {
        return DHLoginSDKHelper.isLogout;
    }

    @JavascriptInterface
    public void realNameAuthResult(String result) {
        // The result text is only logged; the page is closed when a WebInteraction is attached.
        Log.d("realNameAuthResult:" + result);
        if (mWebInteraction != null) {
            mWebInteraction.webClose();
        }

    }

    /**
     * After the base class handles the bind, stores the user locally. A visitor login is keyed by
     * guestid with mobileinfo as the name; any other login is keyed by accountid with account.
     * Returns true whatever the store reports.
     */
    @Override
    @JavascriptInterface
    public boolean bindAccountResult(String account, String accountid, String guestid, String mobileinfo, String token, String logintype, String sign, String memo, String accountview) {
        super.bindAccountResult(account, accountid, guestid, mobileinfo, token, logintype, sign, memo, accountview);
        if ("LoginType_Quick_Visitor".equals(logintype)) {
            addUser(guestid, mobileinfo, token);
        } else {
            addUser(accountid, account, token);
        }
        return true;
    }

    /**
     * Same as the nine-argument form, except that timestamp is passed on to the base class; the
     * stored user does not use it.
     */
    @Override
    @JavascriptInterface
    public boolean bindAccountResult(String account, String accountid, String guestid, String mobileinfo, String token, String logintype, String sign, String memo, String accountview, String timestamp) {
        super.bindAccountResult(account, accountid, guestid, mobileinfo, token, logintype, sign, memo, accountview, timestamp);
        if ("LoginType_Quick_Visitor".equals(logintype)) {
            addUser(guestid, mobileinfo, token);
        } else {
            addUser(accountid, account, token);
        }
        return true;
    }

}
