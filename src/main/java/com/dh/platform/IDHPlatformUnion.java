/*
 * Gives the sign-in channels a common shape. init, login and logout must be implemented, while the
 * other calls, the activity lifecycle hooks included, do nothing by default and sdkVersion returns
 * an empty string. The base class also owns the floating user-centre button. showFloat builds it
 * over the activity's content and shows it, and hideFloat hides it, both through the shared
 * mFloatView. A tap on the button opens the user-centre page in a LinkDialog.
 */
package com.dh.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.utils.DHResourceUtils;
import com.dh.platform.channel.singlesdk.guest.LinkDialog;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.server.DHUrl;

/**
 * Base of the sign-in channels. A channel overrides what it does; the rest does nothing. Every
 * channel has the floating user-centre button.
 */
public abstract class IDHPlatformUnion {
    /**
     * One button per channel object, tied to the activity it was built in; showFloat builds a new
     * one when it is given a different activity.
     */
    private TextView mFloatView;

    public abstract void init(Activity activity, IDHSDKCallback callback);

    public abstract void login(Activity activity, IDHSDKCallback callback);

    public abstract void logout(Activity activity, IDHSDKCallback callback);

    public String sdkVersion() {
        return "";
    }

    /**
     * The channel-named login and link forms and the calls below are no-ops unless a channel
     * overrides them.
     */
    public void login(Activity activity, String channelName, IDHSDKCallback callback) {
    }

    public void link(Activity activity, IDHSDKCallback callback) {
    }

    public void link(Activity activity, String channelName, IDHSDKCallback callback) {
    }

    public void queryLinkedInfo(Activity activity, IDHSDKCallback callback) {
    }

    public void pay(Activity activity, DHPlatformPayInfo info, IDHSDKCallback callback) {
    }

    public void checkRealName(Activity activity, IDHSDKCallback callback) {
    }

    public void realNameAuth(Activity activity, IDHSDKCallback callback) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBackPressed(Activity activity) {
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    /** Shows the floating user-centre button over the game, adding it on first use. */
    public void showFloat(final Activity activity) {
        // A new view is built when none exists yet or when the existing one belongs to another
        // activity's context.
        if (mFloatView == null || mFloatView.getContext() != activity) {
            mFloatView = new TextView(activity);
            mFloatView.setText(DHResourceUtils.getString("dh_user_center", activity));
            mFloatView.setTextColor(Color.WHITE);
            // ARGB colour: the 0xCC alpha leaves the background slightly see-through.
            mFloatView.setBackgroundColor(0xCC1E3A5F);
            mFloatView.setPadding(24, 12, 24, 12);
            mFloatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserCenter(activity);
                }
            });
            // addContentView lays the button over the existing content, wrapped to its text, at
            // the top-start corner.
            activity.addContentView(mFloatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        // Runs on every call, so it also shows again a button that hideFloat made GONE.
        mFloatView.setVisibility(View.VISIBLE);
    }

    public void hideFloat(Activity activity) {
        // Before the first showFloat there is no view and nothing happens.
        if (mFloatView != null) {
            mFloatView.setVisibility(View.GONE);
        }
    }

    /** Opens the user centre page. */
    public void showUserCenter(Activity activity) {
        // Each tap builds a new dialog, shown under the same "dh_link_dialog" tag that
        // DHAntiAddictHelper uses.
        LinkDialog.newInstance(DHUrl.userCenterUrl(activity)).showDialog(activity, "dh_link_dialog");
    }
}
