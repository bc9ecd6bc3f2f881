package com.dh.paysdk.entities;

/** A pay result: its type and, for PayCallBackGame, the callback URL's query string. */
public class PayCallBackInfo {
    private final PayCallBackType callBackType;
    private final String result;

    public PayCallBackInfo(PayCallBackType callBackType, String result) {
        this.callBackType = callBackType;
        this.result = result;
    }

    public PayCallBackType getCallBackType() {
        return callBackType;
    }

    public String getResult() {
        return result;
    }
}
