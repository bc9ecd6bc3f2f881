package com.dh.platform.helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dh.framework.utils.DHSPUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.platform.utils.DHLocalData;

/**
 * Keeps a login handed in from outside the sign-in flow until the next login takes it up.
 */
public class DHPlatformHelper {
    private static final String KEY_LOGIN_DATA = "dh_login_data";

    private static SharedPreferences sp(Activity activity) {
        return DHSPUtils.getInstance(activity).getSharedPreferences("dh_local_data");
    }

    public static void setLoginData(Activity activity, String data) {
        sp(activity).edit().putString(KEY_LOGIN_DATA, data).apply();
    }

    /** A stored non-empty login becomes the last login, which login then replays. */
    public static void initLoginState(Activity activity) {
        String data = sp(activity).getString(KEY_LOGIN_DATA, "");
        if (!DHTextUtils.isEmpty(data)) {
            DHLocalData.saveLastLoginResult(activity, data);
        }
    }
}
