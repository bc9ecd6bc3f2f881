/*
 * Describes one channel account bound to a guest: the channel name, its account id and its account
 * name. Each field starts as an empty string, and the constructor replaces all three with its
 * arguments as given.
 */
package com.dh.platform.channel.singlesdk.entity;

/***
 * <code>LinkedInfo</code>
 * <p>已绑定的渠道账号信息...
 */
public class LinkedInfo {

    public String channel = "";
    public String accountid = "";
    public String account = "";

    public LinkedInfo(String channel, String accountid, String account) {
        super();
        this.channel = channel;
        this.accountid = accountid;
        this.account = account;
    }

    @Override
    public String toString() {
        return "LinkedInfo [channel=" + channel + ", accountid=" + accountid
                + ", account=" + account + "]";
    }

}
