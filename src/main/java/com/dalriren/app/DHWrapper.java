/*
 * Adapts the game's platform requests to the DHPlatform2singlesdk channel and passes the host
 * activity's lifecycle events on to it. init must run first: it stores the activity and builds the
 * single DHSDKCallback, linked back to this wrapper, that login, logout and pay all hand to the
 * channel. The channel id goes back to the JavaScript side as a script on the GL thread. Analytics
 * events go to ThinkingAnalyticsSDK, and uploads go to DHSDKHelper's analysis module.
 */
package com.dalriren.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dh.DHSDKHelper;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.utils.DHPlatformUtils;
import com.thinking.analyselibrary.ThinkingAnalyticsSDK;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the platform channel (DHPlatform2singlesdk) for the game; every result goes to one
 * DHSDKCallback, which hands it to the game. The game calls from its GL thread, so the calls
 * that show the platform's UI run on the UI thread.
 */
public class DHWrapper implements ThirdWrapper {
    /**
     * Set by init and read by every other method; login, pay and showServer call runOnUiThread on
     * it, so they need init to have run.
     */
    public Activity mActivity;
    public String mUserId;
    public String mToken;
    public String mUserName;
    public String mHeadUrl;
    /**
     * Created once in init; requestExit calls it directly, so exit also needs init first.
     */
    private DHSDKCallback mCallback;

    /**
     * Looked up on each call instead of being kept in a field.
     */
    private DHPlatform2singlesdk platform() {
        return DHPlatform2singlesdk.getInstance();
    }

    @Override
    public void init(Activity activity) {
        mActivity = activity;
        mCallback = new DHSDKCallback();
        // Links the callback back to this wrapper before the channel can report through it.
        mCallback.mPlatform = this;
        platform().init(activity, mCallback);
    }

    @Override
    public void login() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                platform().login(mActivity, mCallback);
            }
        });
    }

    @Override
    public void logout() {
        platform().logout(mActivity, mCallback);
    }

    /**
     * False when the game's pay JSON can't be parsed; the pay result itself comes as request 2.
     */
    @Override
    public boolean pay(String params) {
        // Gson maps the game's JSON onto DHPlatformPayInfo; malformed JSON, and null or empty
        // params, give null here.
        final DHPlatformPayInfo info = DHJsonUtils.fromJson(params, DHPlatformPayInfo.class);
        if (info == null) {
            return false;
        }
        // info is final so the Runnable can capture it; true only means the request was queued on
        // the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                platform().pay(mActivity, info, mCallback);
            }
        });
        return true;
    }

    /**
     * The channel has no exit dialog: exit is confirmed at once (request 3, code 0).
     */
    @Override
    public void requestExit() {
        mCallback.onDHSDKResult(3, 0, "exit");
    }

    @Override
    public void getChannelId() {
        // The id is read on the calling thread and built into the script as a number, e.g. 12
        // gives window.dfooPlatform.channelIdCallback(12).
        final int channelId = DHPlatformUtils.getChannelId(mActivity);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.dfooPlatform.channelIdCallback(" + channelId + ")");
            }
        });
    }

    @Override
    public void trackEvent(String name, String desc) {
        JSONObject properties = new JSONObject();
        // If put fails, the event is still tracked, just without desc.
        try {
            properties.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ThinkingAnalyticsSDK.sharedInstance(mActivity).track(name, properties);
    }

    @Override
    public void upload(String data) {
        // Sent with the analysis module's uid; the outcome is only logged and never reaches the
        // game.
        DHSDKHelper.getInstance().getAnalysis().upload(mActivity, data);
    }

    @Override
    public void showServer(int type) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                platform().showUserCenter(mActivity);
            }
        });
    }

    /**
     * Not part of ThirdWrapper; it only stores the switch in preferences through the push module.
     */
    public void enablePush(boolean enable) {
        DHSDKHelper.getInstance().getPush().enablePush(mActivity, enable);
    }

    /**
     * This method and the lifecycle methods below each pass the event straight to the channel with
     * the stored activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        platform().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        platform().onNewIntent(mActivity, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The only forwarding call that passes no activity.
        platform().onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        platform().onStart(mActivity);
    }

    @Override
    public void onResume() {
        platform().onResume(mActivity);
    }

    @Override
    public void onPause() {
        platform().onPause(mActivity);
    }

    @Override
    public void onStop() {
        platform().onStop(mActivity);
    }

    @Override
    public void onDestroy() {
        platform().onDestroy(mActivity);
    }

    @Override
    public void onBackPressed() {
        platform().onBackPressed(mActivity);
    }
}
