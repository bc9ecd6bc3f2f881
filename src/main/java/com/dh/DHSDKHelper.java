package com.dh;

import android.app.Activity;

import com.dh.callback.IDHSDKCallback;
import com.dh.compat.HttpUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.logsdk.log.Log;
import com.dh.server.DHUrl;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's analysis (role data to the log site) and push modules.
 */
public class DHSDKHelper {
    /** Request code of the push alias result. */
    public static final int REQUEST_SET_ALIAS = 11;

    private static final DHSDKHelper mInstance = new DHSDKHelper();
    private final Analysis mAnalysis = new Analysis();
    private final Push mPush = new Push();

    public static DHSDKHelper getInstance() {
        return mInstance;
    }

    public Analysis getAnalysis() {
        return mAnalysis;
    }

    public Push getPush() {
        return mPush;
    }

    public static class Analysis {
        private String mUid = "";

        public void setUid(Activity activity, String uid) {
            mUid = uid;
        }

        /**
         * Posts the uid and the game's data as JSON to the log site of the app configuration.
         */
        public void upload(Activity activity, String data) {
            JSONObject body = new JSONObject();
            try {
                body.put("uid", mUid);
                body.put("data", data);
            } catch (JSONException e) {
                Log.e(e.getLocalizedMessage());
                return;
            }
            HttpUtils.postJson(activity, DHUrl.logUrl(activity), body.toString(), new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String t) {
                    Log.d("upload: " + t);
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    Log.e("upload failed: " + errorNo + " " + strMsg);
                }
            });
        }
    }

    /**
     * The push provider is not part of this app: alias and switch are kept in preferences.
     */
    public static class Push {
        public void setAlias(Activity activity, String alias, IDHSDKCallback callback) {
            DHSPUtils.getInstance(activity).setString("dh_push_alias", alias);
            callback.onDHSDKResult(REQUEST_SET_ALIAS, 0, alias);
        }

        public void enablePush(Activity activity, boolean enable) {
            DHSPUtils.getInstance(activity).setString("dh_push_enabled", String.valueOf(enable));
        }
    }
}
