package com.dh.server;

import android.app.Activity;

import com.dh.compat.HttpUtils;
import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.platform.utils.DHLocalData;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * The platform server's guest, link and token requests (POST form fields, JSON answers).
 */
public class DHAPI {

    /** Guest sign-in of this device. */
    public static void quickSignin(Activity activity, AjaxCallBack<String> callBack) {
        AjaxParams params = new AjaxParams();
        params.put("action", "quicksignin");
        params.put("appid", "" + DHLocalData.getAppId(activity));
        params.put("deviceid", DHDeviceUtils.getDeviceMD5(activity));
        params.put("channelid", "" + DHFramework.getInstance().getConf(activity).DATA.getInt("dh_guestChannelId"));
        HttpUtils.post(activity, DHUrl.domesticGuestLoginUrl(activity), params, callBack);
    }

    /** Activates the guest account just created for this device (sign-in result 20). */
    public static void activateAccount(Activity activity, String accountid, AjaxCallBack<String> callBack) {
        AjaxParams params = new AjaxParams();
        params.put("action", "activate");
        params.put("appid", "" + DHLocalData.getAppId(activity));
        params.put("accountid", accountid);
        params.put("deviceid", DHDeviceUtils.getDeviceMD5(activity));
        HttpUtils.post(activity, DHUrl.domesticRegistrationUrl(activity), params, callBack);
    }

    /** The channels linked to an account and whether more can be linked. */
    public static void queryLinkedInfo(Activity activity, String accountid, String token, String region, AjaxCallBack<String> callBack) {
        HttpUtils.post(activity, DHUrl.linkedInfoUrl(activity), accountParams("linkedinfo", accountid, token, region), callBack);
    }

    /** A new token for an account's current one. */
    public static void refreshToken(Activity activity, String accountid, String token, String region, AjaxCallBack<String> callBack) {
        HttpUtils.post(activity, DHUrl.domesticRefreshToken(activity), accountParams("refreshtoken", accountid, token, region), callBack);
    }

    /** Links the signed-in channel (channelCode) to the guest account. */
    public static void guestLinkSso(Activity activity, int appId, String accountid, String token, String memo, String channelCode, AjaxCallBack<String> callBack) {
        AjaxParams params = new AjaxParams();
        params.put("action", "guestlink");
        params.put("appid", "" + appId);
        params.put("accountid", accountid);
        params.put("token", token);
        params.put("memo", memo);
        params.put("channelcode", channelCode);
        HttpUtils.post(activity, DHUrl.domesticGuestlinkThirdPartyUrl(activity), params, callBack);
    }

    private static AjaxParams accountParams(String action, String accountid, String token, String region) {
        AjaxParams params = new AjaxParams();
        params.put("action", action);
        params.put("accountid", accountid);
        params.put("token", token);
        params.put("region", region);
        return params;
    }
}
