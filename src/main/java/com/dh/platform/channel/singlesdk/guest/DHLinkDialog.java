/*
 * Builds one button per channel type given to newInstance. A tap starts linking that channel
 * through DHPlatform2singlesdk and sends its result to reporter(). For already-linked channels to
 * show their account and be disabled, setLinkedAccount must be called before the view is built,
 * because onViewCreated reads mLinked only once.
 */
package com.dh.platform.channel.singlesdk.guest;

import android.view.View;
import android.widget.Button;

import com.dh.framework.utils.DHResourceUtils;
import com.dh.platform.channel.singlesdk.DHPlatform2singlesdk;
import com.dh.platform.channel.singlesdk.entity.LinkedInfo;
import com.dh.platform.channel.singlesdk.ui.DHBaseDialog;

/**
 * Linking the guest account: a button for each channel type; linked ones show their account and
 * are disabled. Dismissed when a link succeeds; every result is reported.
 */
public class DHLinkDialog extends DHBaseDialog {
    private String[] mTypes;
    private LinkedInfo[] mLinked;

    /**
     * types must not be null: onViewCreated loops over it directly.
     */
    public static DHLinkDialog newInstance(String[] types) {
        DHLinkDialog dialog = new DHLinkDialog();
        dialog.mTypes = types;
        return dialog;
    }

    public void setLinkedAccount(LinkedInfo[] linked) {
        mLinked = linked;
    }

    @Override
    protected void onViewCreated() {
        for (final String type : mTypes) {
            Button button = addButton(DHResourceUtils.getString("dh_type_" + type, mActivity), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DHPlatform2singlesdk.getInstance().link(mActivity, type, reporter());
                }
            });
            // With no linked info, every button stays enabled with its plain label.
            if (mLinked == null) {
                continue;
            }
            for (LinkedInfo info : mLinked) {
                // e.g. type "qq" with a linked entry whose channel is "qq" and account "123" gives
                // a disabled button reading its label, the linked word, then "123".
                if (type.equals(info.channel)) {
                    // If several entries share a channel, each appends its own account to the same
                    // button.
                    button.setText(button.getText() + " " + DHResourceUtils.getString("dh_linked", mActivity) + " " + info.account);
                    button.setEnabled(false);
                }
            }
        }
    }
}
