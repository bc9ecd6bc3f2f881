/*
 * Lists what a platform wrapper must provide: game requests such as login, pay, exit and
 * analytics, plus host activity events to forward. Only pay returns a value; other results go back
 * by the implementation's own route, as DHWrapper does through its callback and JavaScript.
 */
package com.dalriren.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The platform wrapper behind AndroidBridge: the game's calls and the activity's lifecycle.
 */
public interface ThirdWrapper {
    void init(Activity activity);

    void login();

    void logout();

    boolean pay(String params);

    void requestExit();

    void getChannelId();

    void trackEvent(String name, String desc);

    void upload(String data);

    void showServer(int type);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onBackPressed();
}
