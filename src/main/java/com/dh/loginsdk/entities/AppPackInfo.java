/*
 * Holds a package's name and version and serializes them with Gson; there are only setters, so
 * toJson is the only way to read them. Gson leaves null names out, while versionCode is always
 * written, 0 when unset.
 */
package com.dh.loginsdk.entities;

import com.google.gson.Gson;

/**
 * An installed package as the login page reads it.
 */
public class AppPackInfo {
    private String packageName;
    private String versionName;
    private int versionCode;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
