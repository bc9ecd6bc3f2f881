/*
 * Holds the login settings as plain fields set one by one and turns the whole object into JSON
 * with Gson. Only appId has a getter; the other values reach the login page through toJson alone.
 */
package com.dh.loginsdk.entities;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Login SDK settings, filled by DHPlatform2singlesdk.init and handed to the login page as JSON.
 */
public class LoginSDKConfig {
    /**
     * Gson reads these private fields by reflection, so each one is serialised under its field
     * name, with or without a getter.
     */
    private boolean showTourist;
    private int appId;
    private String appKey;
    private String regCode;
    private String mainChannel;
    private String secoChannel;

    public void setShowTourist(boolean showTourist) {
        this.showTourist = showTourist;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public void setMainChannel(String mainChannel) {
        this.mainChannel = mainChannel;
    }

    public void setSecoChannel(String secoChannel) {
        this.secoChannel = secoChannel;
    }

    /** The fields as JSON, e.g. {"showTourist":true,"appId":1001,...}. */
    public String toJson(Context context) {
        // The context argument is not used. Null strings are left out, as Gson does by default,
        // while an unset appId or showTourist appears as 0 or false.
        return new Gson().toJson(this);
    }
}
