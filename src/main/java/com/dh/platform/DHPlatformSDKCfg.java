package com.dh.platform;

import android.app.Activity;

import com.dh.compat.HttpUtils;
import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.platform.callback.DHSdkCallback;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.utils.DHLocalData;
import com.dh.server.DHUrl;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * The platform's login state: the one shared login result, the server login of a channel and
 * the channel code sent when linking.
 */
public class DHPlatformSDKCfg {
    private final DHPlatformLoginResult mLoginResult = new DHPlatformLoginResult();
    /** "qq" or "wechat": set by that channel when its sign-in succeeds. */
    public String channelCode;

    public DHPlatformLoginResult getLoginResult() {
        return mLoginResult;
    }

    /**
     * Server login for a channel (loginCheckUrl). Result 1 fills the shared login result, saves it
     * as the last login and calls onResult; anything else calls onFailed.
     */
    public void requestLogin(final Activity activity, int channelId, String extra, final DHSdkCallback callback) {
        AjaxParams params = new AjaxParams();
        params.put("action", "channellogin");
        params.put("appid", "" + DHLocalData.getAppId(activity));
        params.put("channelid", "" + channelId);
        params.put("extra", extra);
        params.put("deviceid", DHDeviceUtils.getDeviceMD5(activity));
        HttpUtils.post(activity, DHUrl.loginCheckUrl(activity), params, new DHHttpCallBack<String>(activity) {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                JSONObject jobj = DHJsonUtils.fromJson(t);
                JSONObject data = jobj == null ? null : jobj.optJSONObject("data");
                if (data == null || jobj.optInt("result") != 1) {
                    callback.onFailed(jobj == null ? 0 : jobj.optInt("result"), t);
                    return;
                }
                mLoginResult.clear();
                mLoginResult.accountid = data.optString("accountid");
                mLoginResult.account = data.optString("account");
                mLoginResult.token = data.optString("token");
                mLoginResult.timestamp = data.optString("timestamp");
                mLoginResult.sign = data.optString("sign");
                mLoginResult.logintype = data.optString("logintype");
                mLoginResult.region = data.optString("region");
                DHLocalData.saveLastLoginResult(activity, DHJsonUtils.toJson(mLoginResult));
                callback.onResult(mLoginResult);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                callback.onFailed(errorNo, strMsg);
            }
        });
    }

    /** Clears the login result, the saved last login and its channel id. */
    public void logout() {
        mLoginResult.clear();
        DHLocalData.clearLastLoginResult();
    }
}
