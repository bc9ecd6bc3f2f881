/*
 * Holds one order exactly as the game's JSON gives it. There are no setters, so Gson fills the
 * private fields by name and the getters only read them back.
 */
package com.dh.platform.entities;

/**
 * An order as the game passes it (JSON read with Gson).
 */
public class DHPlatformPayInfo {
    /**
     * A number that is missing from the JSON stays 0, and a missing string stays null, so callers
     * cannot tell an absent price or region from a zero one.
     */
    private int price;
    private int areaId;
    private int region;
    private String uid;
    private String cpOrderId;
    private String memo;
    private String currency;
    private String remark;
    private String roleId;
    private String proId;
    private String proName;

    public int getPrice() {
        return price;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getRegion() {
        return region;
    }

    public String getUid() {
        return uid;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getMemo() {
        return memo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }
}
