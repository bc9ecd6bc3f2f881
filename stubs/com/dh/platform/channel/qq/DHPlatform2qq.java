/*
 * Stand-in for the QQ sign-in SDK, which is not available here: every sign-in succeeds at once
 * as one fixed QQ user; nothing is sent anywhere.
 */
package com.dh.platform.channel.qq;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.platform.DHPlatform;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.utils.DHLocalData;

public class DHPlatform2qq extends IDHPlatformUnion {
    private static final DHPlatform2qq mInstance = new DHPlatform2qq();

    public static DHPlatform2qq getInstance() {
        return mInstance;
    }

    @Override
    public void init(Activity activity, IDHSDKCallback callback) {
    }

    /** Request 1, code 0 with the signed-in QQ user; sets channelCode and saves qq_channelId. */
    @Override
    public void login(Activity activity, IDHSDKCallback callback) {
        DHPlatform.getInstance().getSDKCfg().channelCode = "qq";
        DHLocalData.saveChannelId(activity, DHFramework.getInstance().getConf(activity).DATA.getInt("qq_channelId"));
        callback.onDHSDKResult(1, 0, "{\"openid\":\"qq_openid_1\",\"nickname\":\"qq_user\"}");
    }

    @Override
    public void logout(Activity activity, IDHSDKCallback callback) {
        callback.onDHSDKResult(4, 0, "logout");
    }
}
