package com.dh.platform;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dh.framework.utils.DHJsonUtils;
import com.dh.platform.channel.singlesdk.guest.DHGuestLoginUtils;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.utils.DHLocalData;
import com.dh.platform.web.WebInteraction;

/**
 * What every platform page can call (JavaScript name "DHJs"): the page hands back the account
 * it signed in or linked.
 */
public class DHBaseJs {
    protected Context mContext;
    protected WebInteraction mWebInteraction;

    public DHBaseJs(Context context, WebView webView, WebInteraction webInteraction) {
        mContext = context;
        mWebInteraction = webInteraction;
    }

    @JavascriptInterface
    public boolean bindAccountResult(String account, String accountid, String guestid, String mobileinfo, String token, String logintype, String sign, String memo, String accountview) {
        return bind(account, accountid, guestid, mobileinfo, token, logintype, sign, memo, accountview, null);
    }

    @JavascriptInterface
    public boolean bindAccountResult(String account, String accountid, String guestid, String mobileinfo, String token, String logintype, String sign, String memo, String accountview, String timestamp) {
        return bind(account, accountid, guestid, mobileinfo, token, logintype, sign, memo, accountview, timestamp);
    }

    /**
     * Fills the shared login result, saves it as the last login, makes it the current one and
     * hands its JSON to the page's dialog. (Not an overload: subclasses override both forms.)
     */
    private boolean bind(String account, String accountid, String guestid, String mobileinfo, String token, String logintype, String sign, String memo, String accountview, String timestamp) {
        DHPlatformLoginResult result = DHPlatform.getInstance().getSDKCfg().getLoginResult();
        result.clear();
        result.account = account;
        result.accountid = accountid;
        result.guestid = guestid;
        result.mobileinfo = mobileinfo;
        result.token = token;
        result.logintype = logintype;
        result.sign = sign;
        result.memo = memo;
        result.accountview = accountview;
        result.timestamp = timestamp;
        String json = DHJsonUtils.toJson(result);
        DHLocalData.saveLastLoginResult(mContext, json);
        DHGuestLoginUtils.getInstance().setDHPlatformLoginResult(result);
        if (mWebInteraction != null) {
            mWebInteraction.webResult(json);
        }
        return true;
    }
}
