/*
 * Callback for a player-list fetch; both methods do nothing unless a subclass overrides them.
 */
package com.dh.emulatorsdk.listener;

import com.dh.emulatorsdk.entities.OnlinePlayer;

public abstract class OnlinePlayerListener {
    public void onSuccess(OnlinePlayer onlinePlayer) {
    }

    public void OnFailure(int errorNo, String strMsg) {
    }
}
