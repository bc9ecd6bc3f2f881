/*
 * Holds the guest quick sign-in answer as DHGuestLoginUtils reads it: that class checks result,
 * copies data into the login result, and stores bindChannel as a JSON string.
 */
package com.dh.platform.channel.singlesdk.entity;

/***
 * <code>GuestLoginData</code>
 * <p>游客登录返回结果...
 */
public class GuestLoginData {

    public int result = 0;
    public String resultInfo = "";
    public LoginData data;
    /**
     * DHGuestLoginUtils serializes this array back to a JSON string in the login result's
     * bindChannel field.
     */
    public LinkedInfo[] bindChannel;
    public int isopenguest = 0;
    public boolean canBind = false;  // 存在允许绑定的渠道

    @Override
    public String toString() {
        return "GuestLoginData [result=" + result + ", resultInfo="
                + resultInfo + ", data=" + data + ", bindChannel="
                + bindChannel + ", isopenguest=" + isopenguest + "]";
    }

}
