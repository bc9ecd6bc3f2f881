/*
 * Gson fills these fields by their exact names from the login JSON, e.g. {"accountid":"7"} sets
 * accountid, which getAccountId returns. Keys missing from the JSON leave their field null, and
 * the getters return null for them.
 */
package com.dh.loginsdk.entities;

/**
 * A login from the login page, read by Gson from the JSON of DHPlatformLoginResult.
 */
public class LoginReturn {
    private String token;
    private String logintype;
    private String guestid;
    private String mobileinfo;
    private String account;
    private String accountid;
    private String timestamp;
    private String sign;
    private String region;

    public String getToken() {
        return token;
    }

    public String getLoginType() {
        return logintype;
    }

    public String getGuestid() {
        return guestid;
    }

    public String getMobileInfo() {
        return mobileinfo;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountId() {
        return accountid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getRegion() {
        return region;
    }
}
