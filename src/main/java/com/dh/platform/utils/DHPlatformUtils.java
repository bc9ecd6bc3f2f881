package com.dh.platform.utils;

import android.app.Activity;

import com.dh.framework.DHFramework;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.channel.qq.DHPlatform2qq;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.channel.wechat.DHPlatform2wechat;

public class DHPlatformUtils {

    /** Saves a login (JSON) as the last one, so that the next login replays it. */
    public static void saveLoginResult(Activity activity, String json) {
        DHLocalData.saveLastLoginResult(activity, json);
    }

    /** The channel id saved by the last sign-in, else dh_mainchannel. */
    public static int getChannelId(Activity activity) {
        int channelId = DHLocalData.getChannelId(activity);
        return channelId > 0 ? channelId : DHFramework.getInstance().getConf(activity).DATA.getInt("dh_mainchannel");
    }

    /** The channel of that name ("qq", "wechat", "singlesdk"), null for any other. */
    public static IDHPlatformUnion getUnion(String name) {
        if ("qq".equals(name)) {
            return DHPlatform2qq.getInstance();
        } else if ("wechat".equals(name)) {
            return DHPlatform2wechat.getInstance();
        } else if ("singlesdk".equals(name)) {
            return DHPlatform2singlesdk.getInstance();
        }
        return null;
    }
}
