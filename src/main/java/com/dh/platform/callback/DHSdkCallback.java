/*
 * Receives the outcome of a channel's server login: the filled login result or an error code with
 * a message.
 */
package com.dh.platform.callback;

import com.dh.platform.entities.DHPlatformLoginResult;

public interface DHSdkCallback {
    void onResult(DHPlatformLoginResult result);

    void onFailed(int errorNo, String strMsg);
}
