/*
 * Base for pay callbacks: both methods are empty, so subclasses override only what they need.
 */
package com.dh.paysdk.listening;

import com.dh.paysdk.entities.PayCallBackInfo;

public abstract class PayListening {
    public void OnSuccess(PayCallBackInfo payCallBackInfo) {
    }

    public void OnFailure(int errCode, String msg) {
    }
}
