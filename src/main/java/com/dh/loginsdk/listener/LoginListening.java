/*
 * Base for login callbacks: both methods are empty, so subclasses override only what they need.
 */
package com.dh.loginsdk.listener;

import com.dh.loginsdk.entities.LoginReturn;

public abstract class LoginListening {
    public void OnSuccess(LoginReturn loginReturn) {
    }

    public void OnFailure(int errCode, String msg) {
    }
}
