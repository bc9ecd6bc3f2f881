/*
 * Stand-in for the ThinkingData analytics SDK (the analytics service is not here): each call is
 * logged under the tag "ThinkingAnalyticsSDK" so that runs and tests can see it.
 */
package com.thinking.analyselibrary;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final ThinkingAnalyticsSDK INSTANCE = new ThinkingAnalyticsSDK();

    public static ThinkingAnalyticsSDK sharedInstance(Context context) {
        return INSTANCE;
    }

    public void login(String id) {
        Log.i(TAG, "login " + id);
    }

    public void logout() {
        Log.i(TAG, "logout");
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + properties);
    }
}
