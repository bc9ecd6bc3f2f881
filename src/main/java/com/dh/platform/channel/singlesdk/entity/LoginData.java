/*
 * Carries the account fields of a guest sign-in answer. DHGuestLoginUtils copies most of them into
 * the shared login result, turning id into the account id and timestamp into the expiry string.
 */
package com.dh.platform.channel.singlesdk.entity;

/***
 * <code>LoginData</code>
 * <p>游客登录返回的账号数据...
 */
public class LoginData {
    /**
     * The login result's account id is taken from id, not from accountid, and id is also the value
     * sent for account activation.
     */
    public int id = 0;
    public String mobileinfo = "";
    public int accountid = 0;
    public String account = "";
    public String token = "";
    public String accountview = "";
    public String logintype = "";
    public int isRealNameAuth = 0;
    public int isAdult = 0;
    /**
     * Later read as epoch seconds: refreshTokenIfNeeded refreshes the token once the current
     * second passes this value.
     */
    public long timestamp = 0L;
    public String sign = "";
    public String region = "";
    @Override
    public String toString() {
        return "LoginData [id=" + id + ", mobileinfo=" + mobileinfo
                + ", accountid=" + accountid + ", account=" + account
                + ", token=" + token + ", accountview=" + accountview
                + ", logintype=" + logintype + ", isRealNameAuth="
                + isRealNameAuth + ", isAdult=" + isAdult + ", timestamp="
                + timestamp + ", sign=" + sign + ", region=" + region + "]";
    }



}
