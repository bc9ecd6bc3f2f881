/*
 * Forwards each lifecycle and system callback of the Cocos2dx activity to AndroidBridge. In every
 * case except back, the superclass runs first and the bridge is told second. onCreate also sets up
 * the splash before the bridge is handed the activity. killGame gives code outside the activity a
 * static way to end it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalriren.app.AndroidBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The game's activity: shows the splash and hands every lifecycle call to AndroidBridge.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash is set up before AndroidBridge.onActivityCreated, so it is already in place
        // whatever the bridge starts from there.
        ImageSplashActivity.init(this);
        AndroidBridge.onActivityCreated(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AndroidBridge.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidBridge.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidBridge.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AndroidBridge.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidBridge.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AndroidBridge.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and intent are passed on unchanged, so a result meant for
        // an activity that the bridge's side started still reaches the bridge.
        AndroidBridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The bridge is told before super.onBackPressed, because Activity's default handling of
        // back finishes the activity.
        AndroidBridge.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AndroidBridge.onConfigurationChanged(newConfig);
    }

    /** Ends the game when the SDK confirms exit. */
    public static void killGame() {
        // Finishes whatever activity Cocos2dxHelper currently holds, which makes this static call
        // usable without a reference to the instance.
        Cocos2dxHelper.getActivity().finish();
    }
}
