/*
 * Asks the server whether the current login has passed the real-name check, and opens the page
 * where the player can pass it. Both calls report through IDHSDKCallback, tagged with their own
 * request number. checkRealName takes the account id and token from the shared login result, so a
 * login must come first. realNameAuth chains into checkRealName once the page reports.
 */
package com.dh.platform.channel.singlesdk;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.compat.HttpUtils;
import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.platform.DHPlatform;
import com.dh.platform.channel.singlesdk.guest.LinkDialog;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.server.DHUrl;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * Real-name check of the current login (request 25) and the real-name page (request 26).
 */
public class DHAntiAddictHelper {
    /**
     * Passed back as the first argument of onDHSDKResult, so one callback can tell the two
     * requests apart.
     */
    public static final int REQUEST_CHECK_REAL_NAME = 25;
    public static final int REQUEST_REAL_NAME_AUTH = 26;
    private static final DHAntiAddictHelper mInstance = new DHAntiAddictHelper();

    private DHAntiAddictHelper() {
    }

    public static DHAntiAddictHelper getInstance() {
        return mInstance;
    }

    /** Code 0 with the server's answer ({"isRealNameAuth","isAdult"}) when it has result 1, else 1. */
    public void checkRealName(Activity activity, final IDHSDKCallback callback) {
        // The shared login result, not a copy: whatever account id and token it holds now are
        // sent.
        DHPlatformLoginResult login = DHPlatform.getInstance().getSDKCfg().getLoginResult();
        AjaxParams params = new AjaxParams();
        params.put("action", "realname");
        params.put("accountid", login.accountid);
        params.put("token", login.token);
        HttpUtils.post(activity, DHUrl.queryAddictUrl(activity), params, new DHHttpCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                JSONObject jobj = DHJsonUtils.fromJson(t);
                // Code 0 only when the body parses and its result is 1. A body that does not
                // parse, or any other result such as {"result":0}, gives 1. The raw body is passed
                // either way.
                callback.onDHSDKResult(REQUEST_CHECK_REAL_NAME, jobj != null && jobj.optInt("result") == 1 ? 0 : 1, t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A transport failure also reports 1, with the error message in place of a body.
                callback.onDHSDKResult(REQUEST_CHECK_REAL_NAME, 1, strMsg);
            }
        });
    }

    /** Opens the real-name page; when it closes, reports a fresh check under request 26. */
    public void realNameAuth(final Activity activity, final IDHSDKCallback callback) {
        LinkDialog dialog = LinkDialog.newInstance(DHUrl.antiAddictUrl(activity));
        // The page's own request and code are ignored: whatever the dialog reports, a fresh check
        // follows.
        dialog.setDHSDKCallback(REQUEST_REAL_NAME_AUTH, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int request, int resultCode, String data) {
                checkRealName(activity, new IDHSDKCallback() {
                    @Override
                    public void onDHSDKResult(int request, int resultCode, String data) {
                        // The check's request 25 is replaced with 26, so the caller gets the
                        // answer under realNameAuth.
                        callback.onDHSDKResult(REQUEST_REAL_NAME_AUTH, resultCode, data);
                    }
                });
            }
        });
        // Same tag as the user-centre dialog opened by IDHPlatformUnion.
        dialog.showDialog(activity, "dh_link_dialog");
    }
}
