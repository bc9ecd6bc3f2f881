/*
 * Runs guest sign-in against the server and keeps the current login result in one shared instance.
 * guestLogin parses the quick sign-in answer, and for result 20 it first calls activation before
 * accepting the answer. Both success paths fill mLoginResult from the answer and save it as the
 * last login. getCurrentLoginResult restores that saved login, refreshTokenIfNeeded renews it when
 * expired, and doLink ties a guest account to another account. Callbacks receive request 1 for
 * login steps and 23 for linking, with result 0 on success and 1 on failure.
 */
package com.dh.platform.channel.singlesdk.guest;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHResourceUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.framework.utils.DHUIHelper;
import com.dh.logsdk.log.Log;
import com.dh.platform.DHPlatform;
import com.dh.platform.channel.singlesdk.entity.GuestLoginData;
import com.dh.platform.channel.singlesdk.entity.LoginData;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.utils.DHLocalData;
import com.dh.server.DHAPI;

import org.json.JSONObject;

public class DHGuestLoginUtils {

    /**
     * Eagerly created singleton, so mLoginResult is shared by every caller of getInstance.
     */
    private static DHGuestLoginUtils mDHGuest = new DHGuestLoginUtils();
    /**
     * Set by updateGuestLoginResult and getCurrentLoginResult from the SDK config's login result,
     * or set directly by setDHPlatformLoginResult; it is null until one of these runs.
     */
    private DHPlatformLoginResult mLoginResult;

    private DHGuestLoginUtils() {
    }

    public static DHGuestLoginUtils getInstance() {
        return mDHGuest;
    }

    public void setDHPlatformLoginResult(DHPlatformLoginResult result) {
        mLoginResult = result;
    }

    public DHPlatformLoginResult getDHPlatformLoginResult() {
        return mLoginResult;
    }

    /**
     * Answers through callback with request 1. Success gives result 0 and mLoginResult as JSON;
     * failure gives result 1 with the server answer or the failure message.
     */
    public void guestLogin(final Activity activity, final IDHSDKCallback callback) {
        DHAPI.quickSignin(activity, new DHHttpCallBack<String>(activity) {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GuestLoginData logindata = DHJsonUtils.fromJson(t, GuestLoginData.class);
                // An unparsable answer, or one without data, fails before the result code is
                // checked, so every case below can rely on data being present.
                if (logindata == null || logindata.data == null) {
                    DHUIHelper.ShowToast(activity, DHResourceUtils.getString("dh_err_signin_fail", activity));
                    callback.onDHSDKResult(1, 1, t);
                    return;
                }

                // Result 20 triggers activation of data.id and only then the same update as result
                // 1. Result 5 fails without a toast, and any other code fails with one.
                switch (logindata.result) {
                    case 1: {
                        updateGuestLoginResult(activity, logindata);
                        callback.onDHSDKResult(1, 0, DHJsonUtils.toJson(mLoginResult));
                        break;
                    }
                    case 20: {
                        guestRegisterAndLogin(activity, callback, t, logindata);
                        break;
                    }
                    case 5: {
                        callback.onDHSDKResult(1, 1, t);
                        break;
                    }
                    default: {
                        DHUIHelper.ShowToast(activity, DHResourceUtils.getString("dh_err_signin_fail", activity));
                        callback.onDHSDKResult(1, 1, t);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Network failures show the connection message and pass the error text, not a
                // server answer.
                DHUIHelper.showConnectionFailed(activity, strMsg);
                callback.onDHSDKResult(1, 1, strMsg);
            }
        });
    }

    /**
     * Clears the config's login result before copying the answer in, so no field from an earlier
     * login survives. guestid stays empty and accountid comes from data.id; for example, id 42
     * gives "42". The result is saved as the last login, together with the guest channel id from
     * the framework config, so getCurrentLoginResult can read it back.
     */
    private void updateGuestLoginResult(Activity activity, GuestLoginData logindata) {
        Log.e("updateGuestLoginResult");
        LoginData data = logindata.data;

        mLoginResult = DHPlatform.getInstance().getSDKCfg().getLoginResult();
        mLoginResult.clear();
        mLoginResult.token = data.token;
        mLoginResult.logintype = "LoginType_Quick_Visitor";
        mLoginResult.guestid = "";
        mLoginResult.mobileinfo = data.mobileinfo;
        mLoginResult.account = data.account;
        mLoginResult.accountid = "" + data.id;
        mLoginResult.timestamp = "" + data.timestamp;
        mLoginResult.sign = data.sign;
        mLoginResult.accountview = data.accountview;
        // Stored as a JSON string of the LinkedInfo array.
        mLoginResult.bindChannel = DHJsonUtils.toJson(logindata.bindChannel);
        mLoginResult.region = data.region;
        DHLocalData.saveLastLoginResult(activity, DHJsonUtils.toJson(mLoginResult));
        int channelId = DHFramework.getInstance().getConf(activity).DATA.getInt("dh_guestChannelId");
        DHLocalData.saveChannelId(activity, channelId);
    }

    /**
     * Accepts the guest answer only after activation succeeds. If activation fails, the callback
     * gets the original sign-in answer, not the activation answer.
     */
    private void guestRegisterAndLogin(final Activity activity, final IDHSDKCallback callback, final String serverData, final GuestLoginData logindata) {
        checkRegistrationOrSwitch(activity, "" + logindata.data.id, new IDHSDKCallback() {

            @Override
            public void onDHSDKResult(int code, int resultCode, String data) {
                // checkRegistrationOrSwitch reports request 1 in both of its callbacks, so this
                // guard passes for each of its answers.
                if (code == 1) {
                    if (resultCode == 0) {
                        updateGuestLoginResult(activity, logindata);
                        callback.onDHSDKResult(1, 0, DHJsonUtils.toJson(mLoginResult));
                    } else {
                        callback.onDHSDKResult(1, 1, serverData);
                    }
                }
            }

        });
    }

    /** Activates the new guest account: request 1, code 0 with the answer when it has result 1, else code 1. */
    private void checkRegistrationOrSwitch(final Activity activity, final String accountid, final IDHSDKCallback callback) {
        DHAPI.activateAccount(activity, accountid, new DHHttpCallBack<String>(activity) {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                JSONObject jobj = DHJsonUtils.fromJson(t);
                callback.onDHSDKResult(1, jobj != null && jobj.optInt("result") == 1 ? 0 : 1, t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                callback.onDHSDKResult(1, 1, strMsg);
            }
        });
    }

    /**
     * Returns the last saved login parsed from local storage, or null when nothing is saved or the
     * text does not parse. On a successful parse, mLoginResult is also cleared and refilled with
     * the listed fields; the object returned is the parsed one, not mLoginResult.
     */
    public DHPlatformLoginResult getCurrentLoginResult(Activity activity) {
        DHPlatformLoginResult result = null;
        String lastAccount = DHLocalData.getLastLoginResult(activity);
        if (!DHTextUtils.isEmpty(lastAccount)) {
            result = DHJsonUtils.fromJson(lastAccount, DHPlatformLoginResult.class);
            if (result != null) {
                mLoginResult = DHPlatform.getInstance().getSDKCfg().getLoginResult();
                mLoginResult.clear();
                mLoginResult.account = result.account;
                mLoginResult.accountid = result.accountid;
                mLoginResult.token = result.token;
                mLoginResult.accountview = result.accountview;
                mLoginResult.guestid = result.guestid;
                mLoginResult.mobileinfo = result.mobileinfo;
                mLoginResult.logintype = result.logintype;
                mLoginResult.sign = result.sign;
                mLoginResult.timestamp = result.timestamp;
                mLoginResult.memo = result.memo;
                mLoginResult.bindChannel = result.bindChannel;
            }
        }
        return result;
    }

    /**
     * result must not be null, and its timestamp is an expiry in epoch seconds that must parse as
     * a long, or Long.valueOf throws. For example, expiry 1000 at second 1001 gives -1, so the
     * token is refreshed; at second 1000 the difference is 0, and the saved result is returned as
     * JSON with result 0.
     */
    public void refreshTokenIfNeeded(final Activity activity, final IDHSDKCallback callback, DHPlatformLoginResult result) {
        long expire = Long.valueOf(result.timestamp);
        if ((expire - (System.currentTimeMillis() / 1000L)) < 0) {
            refreshToken(activity, callback, result);
        } else {
            String data = DHJsonUtils.toJson(result);
            callback.onDHSDKResult(1, 0, data);
        }
    }

    /**
     * Success needs result 1 and a data object. The data is re-serialized, saved as the last login
     * and returned with result 0, while mLoginResult is left unchanged. Any other answer returns
     * result 1 with the raw answer.
     */
    private void refreshToken(final Activity activity, final IDHSDKCallback callback, DHPlatformLoginResult loginResult) {
        DHAPI.refreshToken(activity, loginResult.accountid, loginResult.token, loginResult.region, new DHHttpCallBack<String>(activity) {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                JSONObject jobj = DHJsonUtils.fromJson(t);
                if (jobj != null && jobj.optInt("result") == 1) {
                    JSONObject jdata = jobj.optJSONObject("data");
                    if (jdata != null) {
                        DHPlatformLoginResult result = DHJsonUtils.fromJson(jdata.toString(), DHPlatformLoginResult.class);
                        String data = DHJsonUtils.toJson(result);
                        DHLocalData.saveLastLoginResult(activity, data);
                        callback.onDHSDKResult(1, 0, data);
                        return;
                    }
                }

                callback.onDHSDKResult(1, 1, t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                callback.onDHSDKResult(1, 1, strMsg);
            }
        });
    }

    public void onStop(Activity activity) {
    }

    /**
     * Asks the server to link the guest account under the app id and the SDK channel code, sending
     * the guest's accountid, token and memo. Every answer uses request 23.
     */
    public void doLink(final Activity activity, DHPlatformLoginResult guestLoginResult, final IDHSDKCallback callback) {
        DHAPI.guestLinkSso(activity, DHLocalData.getAppId(activity), guestLoginResult.accountid, guestLoginResult.token, guestLoginResult.memo, DHPlatform.getInstance().getSDKCfg().channelCode, new DHHttpCallBack<String>(activity) {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                JSONObject jObj = DHJsonUtils.fromJson(t);
                String name = "dh_err_link";
                int result = 0;
                // result stays 0 when the answer does not parse, which maps to the generic link
                // error below.
                if (jObj != null) {
                    result = jObj.optInt("result");
                    if (result == 1) {
                        int uid = jObj.optInt("uid");
                        String uname = jObj.optString("uname");
                        String token = jObj.optString("token");
                        String memo = jObj.optString("memo");
                        String loginType = jObj.optString("logintype");
                        String region = jObj.optString("region");
                        // The config's login result is cleared and rebuilt from the answer. A
                        // visitor login puts uid in guestid and uname in mobileinfo; any other
                        // login puts them in accountid and account. optString gives an empty
                        // string for a missing logintype, so the equals call cannot throw.
                        DHPlatformLoginResult loginResult = DHPlatform.getInstance().getSDKCfg().getLoginResult();
                        loginResult.clear();
                        loginResult.logintype = loginType;
                        loginResult.token = token;
                        loginResult.memo = memo;
                        loginResult.region = region;
                        if (loginType.equals("LoginType_Quick_Visitor")) {
                            loginResult.mobileinfo = uname;
                            loginResult.guestid = "" + uid;
                        } else {
                            loginResult.accountid = "" + uid;
                            loginResult.account = uname;
                        }
                        callback.onDHSDKResult(23, 0, DHJsonUtils.toJson(loginResult));
                        return;
                    }
                }

                // Maps server codes -1 to -5 to specific messages; for example, -3 shows
                // dh_err_link_has_linked, while 0 or any other code keeps dh_err_link.
                switch (result) {
                    case -1:
                        name = "dh_err_link_not_login";
                        break;
                    case -2:
                        name = "dh_err_link_has_created";
                        break;
                    case -3:
                        name = "dh_err_link_has_linked";
                        break;
                    case -4:
                        name = "dh_err_link_has_account";
                        break;
                    case -5:
                        name = "dh_err_link_to_max";
                        break;
                }
                DHUIHelper.ShowToast(activity, DHResourceUtils.getString(name, activity));
                callback.onDHSDKResult(23, 1, t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Network failures report result 1 with the error message after showing the
                // connection notice.
                DHUIHelper.showConnectionFailed(activity, strMsg);
                callback.onDHSDKResult(23, 1, strMsg);
            }
        });
    }

}
