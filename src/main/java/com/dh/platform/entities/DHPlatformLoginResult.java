package com.dh.platform.entities;

/**
 * The platform's login result, handed to the game as JSON. One shared instance is kept by
 * DHPlatform.getInstance().getSDKCfg().getLoginResult().
 */
public class DHPlatformLoginResult {
    public String token;
    public String logintype;
    public String guestid;
    public String mobileinfo;
    public String account;
    public String accountid;
    public String timestamp;
    public String sign;
    public String region;
    public String accountview;
    public String bindChannel;
    public String memo;

    /** Empties every field, so nothing of an earlier login carries over. */
    public void clear() {
        token = logintype = guestid = mobileinfo = account = accountid = null;
        timestamp = sign = region = accountview = bindChannel = memo = null;
    }
}
