/*
 * Receives result callbacks from the DH SDK and turns them into calls on the game's JavaScript
 * side, chosen by request type: 0 init, 1 login, 2 payment, 3 exit, 4 logout, 5 ad playback, 6
 * share. Login results are parsed into fields of the linked DHWrapper and registered with the
 * SDK's analysis and push services and with ThinkingAnalytics; then
 * window.dfooPlatform.loginCallback receives them. Script calls are queued with runOnGLThread, and
 * mPlatform must be set before init, login or logout results arrive.
 */
package com.dalriren.app;

import android.app.Activity;
import android.util.Log;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.thinking.analyselibrary.ThinkingAnalyticsSDK;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class DHSDKCallback implements IDHSDKCallback {
    private int mThirdID;

    /**
     * Backend whose user fields this callback fills and clears; cases 0, 1 and 4 dereference it
     * without a null check.
     */
    public DHWrapper mPlatform = null;

    public void onDHSDKResult(int requestCode, int resultCode, String data) {
        // A resultCode of 0 is the only value treated as success.
        handleResult(requestCode, resultCode, data, resultCode == 0);
    }

    private Activity mActivity;

    /**
     * Static, so it holds the result of the most recent init across all callback instances.
     */
    public static boolean isInit = false;

    // escapes a value for use inside a single-quoted JS string literal
    private static String jsEscape(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; for example a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public void handleResult(int requestType, int resultCode, String resultData, boolean resultOk) {
        // login data carries the channel token, keep it out of the log
        Log.d(">>>DHSDK", "resultData: " + (requestType == 1 ? "<hidden>" : resultData));
        switch (requestType) {
            case 0://初始化回调
                isInit = resultOk;
                mPlatform.enablePush(true);
                Log.d(">>>DHSDK", "request init is ok: " + resultOk);
                break;
            case 1:
                // Fields are cleared first, so a failed or unparsable login leaves userId and
                // token null and the script receives loginCallback(30) with no user arguments.
                mPlatform.mUserId = null;
                mPlatform.mToken = null;
                mPlatform.mUserName = null;
                mPlatform.mHeadUrl = null;

                JSONObject user = null;
                if (resultOk) {
                    Log.d(">>>DHSDK", "request loginDATA");
                    try {
                        user = new JSONObject(resultData);
                        mPlatform.mUserId = user.optString("accountid");
                        mPlatform.mToken = user.optString("token");//第三方渠道Token
                        try {
                            // userinfo is optional per channel: optString gives "" when it is
                            // missing, which fails to parse here, so only name and head URL stay
                            // null while id and token are kept.
                            JSONObject userinfo = new JSONObject(user.optString("userinfo"));//渠道会有所不同，数值不一定存在
                            mPlatform.mUserName = userinfo.optString("nickname");//游戏昵称
                            mPlatform.mHeadUrl = userinfo.optString("headimgurl");//头像
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                        // Reached only when the top-level JSON parsed; the analytics uid, push
                        // alias and ThinkingAnalytics login all use the account id.
                        DHSDKHelper.getInstance().getAnalysis().setUid(mPlatform.mActivity, mPlatform.mUserId);
                        DHSDKHelper.getInstance().getPush().setAlias(mPlatform.mActivity, mPlatform.mUserId,this);


                        ThinkingAnalyticsSDK.sharedInstance(mPlatform.mActivity).login(mPlatform.mUserId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Values are copied into finals now, so the queued script call uses this login's
                // values even if the fields change before the GL thread runs it.
                final String userId = mPlatform.mUserId;
                final String token = mPlatform.mToken;
                final String userName = mPlatform.mUserName != null ? mPlatform.mUserName : "";
                // A non-null head URL gets "?aa=aa.jpg" appended; a missing name or URL is passed
                // as an empty string.
                final String headUrl = mPlatform.mHeadUrl != null ? mPlatform.mHeadUrl + "?aa=aa.jpg" : "";

                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (userId != null && token != null) {
                            Cocos2dxJavascriptJavaBridge.evalString("window.dfooPlatform.loginCallback(30,'" + jsEscape(userId) + "'" + ",'" + jsEscape(token) + "','" + jsEscape(userName) + "','" + jsEscape(headUrl) + "')");
                        } else {
                            Cocos2dxJavascriptJavaBridge.evalString("window.dfooPlatform.loginCallback(30)");
                        }
                    }
                });

                break;

            case 2://支付回调
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(resultOk ? "window.dfooPlatform.purchaseCallback(true)" : "window.dfooPlatform.purchaseCallback(false)");
                    }
                });
                break;
            case 3://退出回调
                // Tests resultCode directly rather than resultOk; the game is killed only on code
                // 0.
                if (resultCode == 0) {
                    AppActivity.killGame();
                }
                Log.d(">>>DHSDK", "request exit ");
                break;
            case 4://注销回调
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(resultOk ? "window.dfooPlatform.logoutCallback(true)" : "window.dfooPlatform.logoutCallback(false)");
                    }
                });

                // Analytics logout happens whatever the result, right away rather than on the GL
                // thread.
                ThinkingAnalyticsSDK.sharedInstance(mPlatform.mActivity).logout();

                break;

            case 5://播放广告回调
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(resultOk ? "window.dfooPlatform.playAdCallback('0', true)" : "window.dfooPlatform.playAdCallback('0', false)");
                    }
                });
                break;

            case 6: // 分享回调
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(resultOk ? "window.dfooPlatform.shareCallback(0, true)" : "window.dfooPlatform.shareCallback(0, false)");
                    }
                });
                break;

            default:
                break;
        }

    }


}
