package com.dh.platform.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHSPUtils;

/**
 * What the platform keeps on the device: the last login (JSON) and the channel id it came from.
 */
public class DHLocalData {
    private static final String KEY_LAST_LOGIN = "dh_last_login";
    private static final String KEY_CHANNEL_ID = "dh_channel_id";
    /** The application last seen, for the calls that come without a context (logout). */
    private static Context sAppContext;

    private static SharedPreferences sp(Context context) {
        sAppContext = context.getApplicationContext();
        return DHSPUtils.getInstance(context).getSharedPreferences("dh_local_data");
    }

    public static void saveLastLoginResult(Context context, String json) {
        sp(context).edit().putString(KEY_LAST_LOGIN, json).apply();
    }

    public static String getLastLoginResult(Context context) {
        return sp(context).getString(KEY_LAST_LOGIN, "");
    }

    /** Forgets the last login, and the channel id it came from, of the application last seen. */
    public static void clearLastLoginResult() {
        if (sAppContext != null) {
            saveLastLoginResult(sAppContext, "");
            saveChannelId(sAppContext, 0);
        }
    }

    public static void saveChannelId(Context context, int channelId) {
        sp(context).edit().putInt(KEY_CHANNEL_ID, channelId).apply();
    }

    /** The saved channel id, 0 when none was saved. */
    public static int getChannelId(Context context) {
        return sp(context).getInt(KEY_CHANNEL_ID, 0);
    }

    public static int getAppId(Context context) {
        return DHFramework.getInstance().getConf(context).DATA.getInt("dh_appId");
    }
}
