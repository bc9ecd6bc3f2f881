/*
 * Stand-in for the WeChat sign-in SDK, which is not available here: every sign-in succeeds at once
 * as one fixed WeChat user; nothing is sent anywhere.
 */
package com.dh.platform.channel.wechat;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.platform.DHPlatform;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.utils.DHLocalData;

public class DHPlatform2wechat extends IDHPlatformUnion {
    private static final DHPlatform2wechat mInstance = new DHPlatform2wechat();

    public static DHPlatform2wechat getInstance() {
        return mInstance;
    }

    @Override
    public void init(Activity activity, IDHSDKCallback callback) {
    }

    /** Request 1, code 0 with the signed-in WeChat user; sets channelCode and saves wechat_channelId. */
    @Override
    public void login(Activity activity, IDHSDKCallback callback) {
        DHPlatform.getInstance().getSDKCfg().channelCode = "wechat";
        DHLocalData.saveChannelId(activity, DHFramework.getInstance().getConf(activity).DATA.getInt("wechat_channelId"));
        callback.onDHSDKResult(1, 0, "{\"openid\":\"wechat_openid_1\",\"nickname\":\"wechat_user\"}");
    }

    @Override
    public void logout(Activity activity, IDHSDKCallback callback) {
        callback.onDHSDKResult(4, 0, "logout");
    }
}
