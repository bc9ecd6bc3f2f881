/*
 * Builds the sign-in choice from the values passed to newInstance. showDialog runs onViewCreated
 * before the dialog appears. onViewCreated adds one button per type, in array order, and then a
 * guest button when mShowGuest is set. Each click passes a new reporter() callback to the sign-in
 * it starts, so a result with code 0 dismisses the dialog and every result reaches the callback
 * set through setDHSDKCallback.
 */
package com.dh.platform.channel.singlesdk.ui;

import android.view.View;

import com.dh.framework.utils.DHResourceUtils;
import com.dh.platform.channel.singlesdk.guest.DHGuestLoginUtils;
import com.dh.platform.utils.DHPlatformUtils;

/**
 * The sign-in choice: a button for each sign-in type (qq, wechat, singlesdk) and, when shown, a
 * guest button. Dismissed when a sign-in succeeds; every result is reported.
 */
public class DHSigninUnionDialog extends DHBaseDialog {
    private String[] mTypes;
    private String mUnionName;
    private boolean mShowGuest;

    /**
     * The fields are set here rather than in a constructor, and they must be in place before
     * showDialog, because onViewCreated reads them.
     */
    public static DHSigninUnionDialog newInstance(String[] types, String unionName, boolean showGuest) {
        DHSigninUnionDialog dialog = new DHSigninUnionDialog();
        dialog.mTypes = types;
        dialog.mUnionName = unionName;
        dialog.mShowGuest = showGuest;
        return dialog;
    }

    @Override
    protected void onViewCreated() {
        // mTypes must not be null. An empty array leaves only the guest button, or no button at
        // all.
        for (final String type : mTypes) {
            // The label is the string resource named dh_type_ plus the type; for example, type
            // "qq" reads dh_type_qq.
            addButton(DHResourceUtils.getString("dh_type_" + type, mActivity), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The union is looked up on every click, and getUnion returns null for any
                    // name other than qq, wechat or singlesdk, so mUnionName must be one of those.
                    DHPlatformUtils.getUnion(mUnionName).login(mActivity, type, reporter());
                }
            });
        }
        if (mShowGuest) {
            addButton(DHResourceUtils.getString("dh_guest", mActivity), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DHGuestLoginUtils.getInstance().guestLogin(mActivity, reporter());
                }
            });
        }
    }
}
