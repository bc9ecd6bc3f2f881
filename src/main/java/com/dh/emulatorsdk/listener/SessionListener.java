/*
 * Callback for a session fetch; both methods do nothing unless overridden.
 */
package com.dh.emulatorsdk.listener;

import com.dh.emulatorsdk.entities.PlayerSession;

public abstract class SessionListener {
    public void onSuccess(PlayerSession session) {
    }

    public void OnFailure(int errorNo, String strMsg) {
    }
}
