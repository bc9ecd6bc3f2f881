/*
 * Plain holder for one saved login-page user; DBUserHelper's query fills it and its add writes it,
 * and the fields map one to one onto the users table's columns.
 */
package com.dh.loginsdk.db.entities;

/**
 * A saved user of the login page.
 */
public class UserInfo {
    private String uid;
    private String uname;
    private String token;
    /**
     * Stored in the INTEGER time column; this class sets no unit for it.
     */
    private long time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Leaves the token out, as the caller logs it. */
    @Override
    public String toString() {
        return "UserInfo [uid=" + uid + ", uname=" + uname + ", time=" + time + "]";
    }
}
