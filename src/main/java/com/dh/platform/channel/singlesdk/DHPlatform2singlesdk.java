/*
 * Routes the game's login, account linking, payment, logout and real-name checks either to the
 * built-in login and pay SDK helpers or to a chosen qq or wechat sub-channel. Every outcome goes
 * back through an IDHSDKCallback as a request code, a result code (0 for success, 1 for failure in
 * the branches here) and a string payload. init must run first: it copies the app id, key,
 * registration code and channel numbers from the framework config bundle into the login SDK
 * config, fills the sign-in type list and starts each sub-channel whose configured id is positive.
 * Channel logins hand off to a sub-channel and then confirm with the server, while activity
 * lifecycle calls are forwarded to whichever sub-channel mUnion holds.
 */
package com.dh.platform.channel.singlesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.DHFramework;
import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHResourceUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.framework.utils.DHUIHelper;
import com.dh.framework.widget.DHLoadingDialog;
import com.dh.loginsdk.DHLoginSDKHelper;
import com.dh.loginsdk.entities.LoginReturn;
import com.dh.loginsdk.entities.LoginSDKConfig;
import com.dh.loginsdk.listener.LoginListening;
import com.dh.logsdk.log.Log;
import com.dh.paysdk.DHPaySDKHelper;
import com.dh.paysdk.entities.CPayInfo;
import com.dh.paysdk.entities.PayCallBackInfo;
import com.dh.paysdk.entities.PayCallBackType;
import com.dh.paysdk.entities.PayInfo;
import com.dh.paysdk.exception.DHException;
import com.dh.paysdk.listening.PayListening;
import com.dh.platform.DHPlatform;
import com.dh.platform.IDHPlatformUnion;
import com.dh.platform.callback.DHSdkCallback;
import com.dh.platform.channel.qq.DHPlatform2qq;
import com.dh.platform.channel.singlesdk.entity.GuestLoginData;
import com.dh.platform.channel.singlesdk.entity.LinkedInfo;
import com.dh.platform.channel.singlesdk.guest.DHGuestLoginUtils;
import com.dh.platform.channel.singlesdk.guest.DHLinkDialog;
import com.dh.platform.channel.singlesdk.guest.LinkDialog;
import com.dh.platform.channel.singlesdk.ui.DHSigninUnionDialog;
import com.dh.platform.channel.wechat.DHPlatform2wechat;
import com.dh.platform.helper.DHPlatformHelper;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.utils.DHPlatformUtils;
import com.dh.server.DHAPI;
import com.dh.server.DHUrl;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Singleton channel for the platform's own login and pay SDKs, with qq and wechat used as
 * sub-channels. Each public entry point replaces mActivity and mDhsdkCallback, so asynchronous
 * results go to the caller of the most recent entry point; the login page's result goes to the
 * login that opened it. Request codes used here are 1 login, 2 pay, 4 logout, 23 link and 24
 * linked-info query.
 */
public class DHPlatform2singlesdk extends IDHPlatformUnion {

    /**
     * Private, so the eagerly built mInstance is the only instance and all callers share its
     * fields.
     */
    private DHPlatform2singlesdk(){    }
    private static DHPlatform2singlesdk mInstance = new DHPlatform2singlesdk();
    public static DHPlatform2singlesdk getInstance() { return mInstance; }
    @Override
    public String sdkVersion() {
        // Reports the login SDK helper's version; the pay SDK's version is not part of this value.
        return DHLoginSDKHelper.getInstance().getVersion();
    }
    /**
     * Overwritten by every public entry point and set to null in onDestroy, so code that reads it
     * later sees the most recent caller's activity.
     */
    private Activity mActivity;
    /**
     * Read at reply time by the pay callback and the link flows, so a reply that arrives after
     * another entry point has run goes to that newer caller.
     */
    private IDHSDKCallback mDhsdkCallback;
    /**
     * Static and null until login or link picks a channel by name, or until updateUnion is called;
     * while it is null, the lifecycle forwarders below do nothing.
     */
    private static IDHPlatformUnion mUnion;

    /** Makes union the chosen channel (the login page picked it). */
    public void updateUnion(IDHPlatformUnion union) {
        mUnion = union;
    }

    /**
     * Holds -1 until init copies dh_appId into it.
     */
    private static int appId = -1;//默认值
    private DHPlatformGameUserInfo gameUserInfo = null;
    /**
     * Filled by initLoginTypeFromLocal during init and handed to the sign-in dialog, so it is null
     * if login runs before init.
     */
    public String[] logintype;

    @Override
    public void init(Activity activity, IDHSDKCallback callback) {
        this.mActivity = activity;
        this.mDhsdkCallback = callback;
        // Bundle.getInt returns 0 and getString returns null for a missing key, so an absent entry
        // reaches the login config as 0 or null rather than failing here.
        Bundle bundleData = DHFramework.getInstance().getConf(mActivity).DATA;
        appId = bundleData.getInt("dh_appId");
        String appKey = bundleData.getString("dh_appKey");
        String regCode = bundleData.getString("dh_regCode");
        boolean isCP = bundleData.getBoolean("isCP", false);//CP默认
        int mainChannel = bundleData.getInt("dh_mainchannel");
        int secoChannel = bundleData.getInt("dh_secochannel");

        LoginSDKConfig loginSDKConfig = DHLoginSDKHelper.getInstance().getLoginSDKConfig();
        // The tourist option is shown only for non-CP builds; isCP is false when the key is
        // absent, so the option is shown by default.
        loginSDKConfig.setShowTourist(!isCP);
        loginSDKConfig.setAppId(appId);
        loginSDKConfig.setAppKey(appKey);
        loginSDKConfig.setRegCode(regCode);
        // The login config takes channels as strings, so a configured 3 becomes "3".
        loginSDKConfig.setMainChannel(mainChannel + "");
        loginSDKConfig.setSecoChannel(secoChannel + "");
        // The edited config is passed back to the helper so the login SDK sees these values.
        DHLoginSDKHelper.getInstance().setLoginConfig(mActivity, loginSDKConfig);

        initLoginTypeFromLocal(bundleData);

        //init unionSDK
        int qq_channelId = bundleData.getInt("qq_channelId");
        // A missing qq_channelId reads as 0 and skips this sub-channel. It is started with a null
        // callback, so its init outcome is never reported to the game.
        if(qq_channelId>0){
            Log.d("init qq");
            DHPlatform2qq.getInstance().init(mActivity,null);
        }
        int wechat_channelId = bundleData.getInt("wechat_channelId");
        if(wechat_channelId>0){
            Log.d("init wechat");
            DHPlatform2wechat.getInstance().init(mActivity,null);
        }
        // Success is reported under request 0 once the config is applied; neither sub-channel's
        // init result affects it.
        mDhsdkCallback.onDHSDKResult(0,0,"init ok");

    }

    /**
     * Splits the configured sign-in types on the pipe, so "qq|wechat|singlesdk" gives three
     * entries and "qq" gives one. The pipe is escaped because split takes a regex and a bare |
     * would split between every character. A missing key yields a single-element array holding the
     * default.
     */
    private void initLoginTypeFromLocal(Bundle bundleData) {
        String type = bundleData.getString("dh_signinType", "");
        Log.d("logintype: " + type);
        if (type.contains("|")) {
            logintype = type.split("\\|");
        } else {
            logintype = new String[]{type};
        }
    }

    /**
     * 登录入口(没有渠道层)
     */
    @Override
    public void login(Activity activity,IDHSDKCallback dhsdkCallback) {
        mActivity = activity;
        // Wraps the caller's callback so that, after any login result is forwarded, the stored
        // login data is reset by setLoginData. The caller is notified first and the reset follows.
        mDhsdkCallback = new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int request, int resultCode, String data) {
                dhsdkCallback.onDHSDKResult(request, resultCode, data);
                DHPlatformHelper.setLoginData(mActivity, "");
            }
        };
        //check any saved loginResult
        DHPlatformHelper.initLoginState(activity);
        // A saved result counts only when its timestamp is non-empty. It is replayed as JSON under
        // request 1, code 0, with no server call; otherwise the sign-in dialog opens.
        DHPlatformLoginResult savedLoginResult = DHGuestLoginUtils.getInstance().getCurrentLoginResult(activity);
        if(savedLoginResult!=null && !DHTextUtils.isEmpty(savedLoginResult.timestamp)){
            String loginResult = DHJsonUtils.toJson(savedLoginResult);
            mDhsdkCallback.onDHSDKResult(1, 0,loginResult);
        }else {
            showSigninDialog(activity,mDhsdkCallback);
        }
    }

    private void showSigninDialog(final Activity activity, final IDHSDKCallback callback) {
        // dh_guest defaults to true, so the guest option appears unless the config turns it off.
        boolean showGuest = DHFramework.getInstance().getConf(activity).DATA.getBoolean("dh_guest",true);
        DHSigninUnionDialog signinUnionDialog = DHSigninUnionDialog.newInstance(logintype, "singlesdk", showGuest);
        signinUnionDialog.setDHSDKCallback(1, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int request, int resultCode, String data) {
                // Only a successful login is saved and shows the floating view, and both happen
                // before the caller hears the result; failures are forwarded untouched.
                if(request==1 && resultCode==0){
                    DHPlatformUtils.saveLoginResult(activity,data);
                    showFloat(activity);
                }
                if(callback!=null){
                    callback.onDHSDKResult(request, resultCode, data);
                }
            }
        });
        signinUnionDialog.showDialog(activity,"dhunion_cross_dialog");
    }

    /**
     * 登录入口（渠道登录）
     */
    @Override
    public void login(final Activity activity,String channelName, final IDHSDKCallback dhsdkCallback) {
        // These fields are replaced before branching, so SGSDKLoginCallback, built below, copies
        // this caller's activity and callback.
        this.mActivity = activity;
        this.mDhsdkCallback = dhsdkCallback;
        Log.d("login channelName : " + channelName);
        if("singlesdk".equals(channelName)){
            // The singlesdk channel opens the login SDK's own page; its result arrives in
            // SGSDKLoginCallback, not through the server check below.
            DHLoginSDKHelper.getInstance().OpenLogin(mActivity,"", new SGSDKLoginCallback());
        }else {
            // Picking qq or wechat also sets mUnion, so later onActivityResult and lifecycle calls
            // reach that sub-channel.
            if("wechat".equals(channelName)){
                mUnion = DHPlatform2wechat.getInstance();
            }else if("qq".equals(channelName)){
                mUnion = DHPlatform2qq.getInstance();
            }else {
                // An unknown channel name fails at once under request 1 and leaves mUnion
                // unchanged.
                mDhsdkCallback.onDHSDKResult(1,1,"不存在的登录渠道");
                return;
            }
            // The sub-channel's success only starts ssoLoginCheck; its own data is logged but not
            // forwarded. On failure its data is passed on as request 1, code 1, whatever request
            // code the sub-channel used.
            mUnion.login(mActivity, new IDHSDKCallback() {
                @Override
                public void onDHSDKResult(int request, int resultCode, String data) {
                    Log.d("request:" + request + ", resultCode:" + resultCode + ", data:" + data);
                    if (request == 1 && resultCode == 0) {//渠道登录成功
                        ssoLoginCheck(activity,dhsdkCallback);
                    } else {
                        dhsdkCallback.onDHSDKResult(1, 1, data);
                    }
                }
            });
        }
    }

    /**
     * Asks the SDK config to confirm the login with the server for this channel id, passing an
     * empty string as the third argument. Success shows the floating view and returns the
     * serialized DHPlatformLoginResult. Failure returns only strMsg, so errorNo is dropped.
     */
    private void ssoLoginCheck(final Activity activity,final IDHSDKCallback cb){
        int channelId = DHPlatformUtils.getChannelId(activity);
        DHPlatform.getInstance().getSDKCfg().requestLogin(activity,channelId,"",new DHSdkCallback(){
            @Override
            public void onResult(DHPlatformLoginResult dhsdkResult) {
                showFloat(activity);
                cb.onDHSDKResult(1,0,DHJsonUtils.toJson(dhsdkResult));//data: DHPlatformLoginResult
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {
                cb.onDHSDKResult(1, 1, strMsg);
            }
        });
    }

    @Override
    public void link(final Activity activity, final IDHSDKCallback callback) {

        this.mActivity = activity;
        this.mDhsdkCallback = callback;

        // The loading dialog covers the linked-info request and is dismissed first thing on every
        // reply, successful or not.
        final DHLoadingDialog dialog = new DHLoadingDialog(activity);
        dialog.showDialog();
        queryLinkedInfo(mActivity, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int requestCode, int resultCode, String data) {
                dialog.dismissDialog();

                // Only a successful query whose JSON parses with canBind true opens the link
                // dialog. Every other reply, including a payload that fails to parse, is forwarded
                // unchanged under request 24.
                if (requestCode == 24 && resultCode == 0) {
                    GuestLoginData guestLoginData = DHJsonUtils.fromJson(data,GuestLoginData.class);
                    if (guestLoginData != null && guestLoginData.canBind) {
                        LinkedInfo[] linkedInfos = guestLoginData.bindChannel;
                        showLinkDialog(mActivity, linkedInfos, mDhsdkCallback);
                    } else {
                        mDhsdkCallback.onDHSDKResult(requestCode,resultCode,data);
                    }
                } else {
                    mDhsdkCallback.onDHSDKResult(requestCode,resultCode,data);
                }

            }
        });

    }

    private void showLinkDialog(final Activity activity, LinkedInfo[] linkedInfos, final IDHSDKCallback callback) {

        // A fixed list of three types, which hides the logintype field, so the link dialog ignores
        // the configured sign-in types.
        String[] logintype = new String[]{"qq","wechat","singlesdk"};

        Log.d("link logintype : " + logintype);
        DHLinkDialog linkDialog = DHLinkDialog.newInstance(logintype);
        // Registered under request 23, and whatever the dialog reports is forwarded as is; a null
        // callback silences it.
        linkDialog.setDHSDKCallback(23, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int request, int resultCode, String data) {
                if(callback!=null){
                    callback.onDHSDKResult(request, resultCode, data);
                }
            }
        });
        // Passes the channels the server reports as bindable so the dialog can show the account's
        // current links.
        linkDialog.setLinkedAccount(linkedInfos);
        linkDialog.showDialog(activity,"dh_guest_link_dialog");
    }

    @Override
    public void link(final Activity activity, String channelName, final IDHSDKCallback callback) {

        this.mActivity = activity;
        this.mDhsdkCallback = callback;

        // Used only to check that the name is known; the sub-channel actually used is chosen by
        // name further down.
        IDHPlatformUnion linkUnion= DHPlatformUtils.getUnion(channelName);
        if(mUnion==null){
            callback.onDHSDKResult(23,1,"fail to init platform");
        }
        if(linkUnion==null){
            callback.onDHSDKResult(23,1,"link type not defined");
        }else{
                // Linking needs the current guest login result from DHGuestLoginUtils; without
                // one, the flow ends with request 23, code 1.
                final DHPlatformLoginResult guestLoginResult = DHGuestLoginUtils.getInstance().getDHPlatformLoginResult();
                if(guestLoginResult==null){
                    callback.onDHSDKResult(23,1,"login null");
                }else{
                    if("singlesdk".equals(channelName)){
                        // The singlesdk channel links through a dialog loaded from this URL, and
                        // its result goes straight to mDhsdkCallback under request 23.
                        String urlLink = DHUrl.domesticGustLinkUrl(mActivity);
                        Log.d("linkUrl:" + urlLink);
                        LinkDialog linkDialog=LinkDialog.newInstance(urlLink);
                        linkDialog.setDHSDKCallback(23,mDhsdkCallback);
                        linkDialog.showDialog(mActivity,"dh_link_dialog");
                    }else{
                        if("wechat".equals(channelName)){
                            mUnion = DHPlatform2wechat.getInstance();
                        }else if("qq".equals(channelName)){
                            mUnion = DHPlatform2qq.getInstance();
                        }else {
                            // An unknown name reports failure under request 1 and returns without
                            // changing mUnion.
                            mDhsdkCallback.onDHSDKResult(1,1,"不存在的绑定渠道");
                            return;
                        }
                        Log.e("accountid:" + guestLoginResult.accountid);
                        // The sub-channel login runs first; its success then lets doLink attach
                        // that channel to the saved guest account.
                        mUnion.login(activity, new IDHSDKCallback() {
                            @Override
                            public void onDHSDKResult(int request, int resultCode, String data) {
                                Log.d("request:" + request + ", resultCode:" + resultCode + ", data:" + data);
                                if(request==1 && resultCode==0){
                                    Log.e("accountid:" + guestLoginResult.accountid);
                                    DHGuestLoginUtils.getInstance().doLink(activity, guestLoginResult, new IDHSDKCallback() {
                                        @Override
                                        public void onDHSDKResult(int request, int resultCode, String data) {
                                            // On a request-23 failure whose data parses as JSON,
                                            // the wechat sub-channel is logged out and that
                                            // outcome is only logged. On a request-23 success, the
                                            // floating view is shown.
                                            if(request==23){
                                                if(resultCode== 1){
                                                    JSONObject jsonObject = DHJsonUtils.fromJson(data);
                                                    if(jsonObject!=null){
                                                        DHPlatform2wechat.getInstance().logout(activity,new IDHSDKCallback() {
                                                            @Override
                                                            public void onDHSDKResult(int request, int result, String data) {
                                                                Log.d("request:" + request + ", result:" + result + "data:" + data);
                                                            }
                                                        });
                                                    }
                                                }else{
                                                    showFloat(activity);
                                                }
                                            }
                                            // Every doLink reply reaches the caller unchanged,
                                            // after the handling above.
                                            callback.onDHSDKResult(request, resultCode, data);
                                        }
                                    });
                                }else{
                                    // A failed sub-channel login shows the dh_err_link string as a
                                    // toast and ends the link flow with request 23, code 1,
                                    // carrying the sub-channel's data.
                                    DHUIHelper.ShowToast(activity, DHResourceUtils.getString("dh_err_link",activity));
                                    callback.onDHSDKResult(23,1,data);
                                }
                            }
                        });
                    }

                }
        }

    }

    @Override
    public void queryLinkedInfo(Activity activity, final IDHSDKCallback callback) {
        // Uses the account id, token and region of the current login held by DHGuestLoginUtils.
        DHPlatformLoginResult loginResult = DHGuestLoginUtils.getInstance().getDHPlatformLoginResult();
        if(loginResult!=null){
            Log.e("queryLinkedInfo->accountid:" + loginResult.accountid);
            DHAPI.queryLinkedInfo(activity, loginResult.accountid, loginResult.token, loginResult.region, new DHHttpCallBack<String>() {

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    JSONObject jobj = DHJsonUtils.fromJson(t);
                    // Success needs a body that parses as JSON with result equal to 1; optInt
                    // gives 0 for a missing key, so that case counts as failure. The raw body is
                    // passed either way, so the caller can read the server's reply.
                    if (jobj != null && jobj.optInt("result") == 1) {
                        callback.onDHSDKResult(24, 0, t);
                    } else {
                        callback.onDHSDKResult(24, 1, t);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Transport failures pass only the message, and errorNo is dropped.
                    callback.onDHSDKResult(24, 1, strMsg);
                }
            });
        }else{
            // Without a stored login result no request is sent and the caller gets request 24,
            // code 1 at once.
            callback.onDHSDKResult(24, 1, "please login first");
        }

    }

    private class SGSDKLoginCallback extends LoginListening {
        /**
         * Both fields are copied when the object is built in login, so entry points that later
         * overwrite the outer fields do not redirect this result.
         */
        private final Activity mActivity = DHPlatform2singlesdk.this.mActivity;
        private final IDHSDKCallback mDhsdkCallback = DHPlatform2singlesdk.this.mDhsdkCallback;

        @Override
        public void OnSuccess(LoginReturn loginReturn) {
            super.OnSuccess(loginReturn);

            showFloat(mActivity);

            // Reuses the SDK config's shared login result object and clears it first, so fields
            // from an earlier login cannot leak into this one.
            DHPlatformLoginResult sgsdkResult = DHPlatform.getInstance().getSDKCfg().getLoginResult();
            sgsdkResult.clear();
            sgsdkResult.token = loginReturn.getToken();
            // The login type is turned into a string by concatenation, for example 2 becomes "2".
            sgsdkResult.logintype = "" + loginReturn.getLoginType();
            sgsdkResult.guestid = loginReturn.getGuestid();
            sgsdkResult.mobileinfo = loginReturn.getMobileInfo();
            sgsdkResult.account = loginReturn.getAccount();
            sgsdkResult.accountid = loginReturn.getAccountId();
            sgsdkResult.timestamp = loginReturn.getTimestamp();
            sgsdkResult.sign = loginReturn.getSign();
            sgsdkResult.region = loginReturn.getRegion();

            /*sgsdk登录结果通过gson转换json*/
            Gson gson = new Gson();
            // A Gson serialization error is logged and reported as request 1, code 1 with the
            // exception message, so the caller still gets an answer.
            try {
                String result = gson.toJson(sgsdkResult);
                Log.d(result);
                mDhsdkCallback.onDHSDKResult(1, 0, result);
            } catch (Exception e) {
                new com.dh.framework.exception.DHException(e).log();
                mDhsdkCallback.onDHSDKResult(1,1,"login exception:" + e.getLocalizedMessage());
            }
        }

        @Override
        public void OnFailure(int errCode, String msg) {
            super.OnFailure(errCode, msg);
            // The floating view is shown on failure as well, so it comes back after the login page
            // closes either way.
            showFloat(mActivity);
            mDhsdkCallback.onDHSDKResult(1,1,msg);
        }
    }

    /**
     * Unlike the login callback, this reads the outer mDhsdkCallback when the pay SDK answers, so
     * the result goes to whichever caller last set it.
     */
    private class SGSDKPayCallback extends PayListening {

        @Override
        public void OnSuccess(PayCallBackInfo payCallBackInfo) {
            super.OnSuccess(payCallBackInfo);

            PayCallBackType payCallBackType = payCallBackInfo.getCallBackType();
            // Only these two callback types produce a result; any other PayCallBackType reaches
            // the game as nothing.
            if(payCallBackType== PayCallBackType.PayCallBackGame){
                mDhsdkCallback.onDHSDKResult(2,0,payCallBackInfo.getResult());
            }else if (payCallBackType== PayCallBackType.PayGiveUpOrder){
                // An abandoned order is reported as a pay failure with a fixed message.
                mDhsdkCallback.onDHSDKResult(2,1,"give up order");
            }
        }

        @Override
        public void OnFailure(int errCode, String msg) {
            super.OnFailure(errCode, msg);
            mDhsdkCallback.onDHSDKResult(2,1,msg);
        }
    }

    /**
     * Reads the config bundle again on each payment, so the CP flag, test flag and channels follow
     * the current config.
     */
    private void doPay(DHPlatformPayInfo info){
        /*sgsdk支付*/
        Bundle bundle = DHFramework.getInstance().getConf(mActivity).DATA;
        int appId = bundle.getInt("dh_appId");
        boolean isCP = bundle.getBoolean("isCP",false);//CP为默认值
        // dh_eng defaults to false when absent, which keeps the pay SDK out of test mode.
        boolean isTest = bundle.getBoolean("dh_eng");
        int mainChannel = bundle.getInt("dh_mainchannel");
        int secoChannel = bundle.getInt("dh_secochannel");
        DHPaySDKHelper.getInstance().setSDKTest(isTest);
        // CP builds send a CPayInfo through Pay, using the game's order id. Other builds send a
        // PayInfo through OpenPay, with area, role and product fields. Both report through a new
        // SGSDKPayCallback.
        if (isCP) {
            CPayInfo cPayInfo = new CPayInfo();
            cPayInfo.setAppId(appId);
            cPayInfo.setAmount(info.getPrice());
            cPayInfo.setUid(info.getUid());
            cPayInfo.setCpOrderId(info.getCpOrderId());
            cPayInfo.setMemo(info.getMemo());
            cPayInfo.setMainChannel(mainChannel);
            cPayInfo.setSecoChannel(secoChannel);
            cPayInfo.setCurrency(info.getCurrency());
            // Region is converted to a string by concatenation, for example 86 becomes "86".
            cPayInfo.setRegion(info.getRegion()+"");
            cPayInfo.setRemark(info.getRemark());
            try {
                DHPaySDKHelper.getInstance().Pay(mActivity, new SGSDKPayCallback(), cPayInfo);
            } catch (DHException e) {
                new com.dh.framework.exception.DHException(e).log();
				mDhsdkCallback.onDHSDKResult(2,1, e.getLocalizedMessage());
            }
        } else {
            PayInfo payInfo = new PayInfo();
            payInfo.setAppId(appId);
            payInfo.setAreaId(info.getAreaId() + "");
            payInfo.setUserId(info.getUid());
            payInfo.setRoleId(info.getRoleId());
            payInfo.setPrice(info.getPrice() + "");
            payInfo.setProId(info.getProId());
            payInfo.setProName(info.getProName());
            payInfo.setMemo(info.getMemo());
            payInfo.setMainChannel(mainChannel);
            payInfo.setSecoChannel(secoChannel);
            payInfo.setCurrency(info.getCurrency());
            payInfo.setRegion(info.getRegion()+"");
            payInfo.setRemark(info.getRemark());
            try {
                DHPaySDKHelper.getInstance().OpenPay(mActivity, new SGSDKPayCallback(), payInfo);
            } catch (DHException e) {
                new com.dh.framework.exception.DHException(e).log();
                mDhsdkCallback.onDHSDKResult(2,1, e.getLocalizedMessage());
            }
        }
    }

    /**
     * 调用支付接口(没有渠道层)
     */
    @Override
    public void pay(Activity activity, DHPlatformPayInfo info, final IDHSDKCallback dhsdkCallback) {
        // The callback stored here is what SGSDKPayCallback reports to later.
        this.mActivity = activity;
        this.mDhsdkCallback = dhsdkCallback;
        doPay(info);
    }


    @Override
    public void logout(Activity activity, final IDHSDKCallback dhsdkCallback) {

        this.mActivity = activity;
        this.mDhsdkCallback = dhsdkCallback;

        // Clears the platform SDK config's login state, then logs out of the login SDK with no
        // listener. Success is reported right away, without waiting for the SDK.
        DHPlatform.getInstance().getSDKCfg().logout();
        DHLoginSDKHelper.getInstance().logout(mActivity, null);
        mDhsdkCallback.onDHSDKResult(4,0,"login out success!");
    }

    @Override
    public void checkRealName(Activity activity, IDHSDKCallback callback) {
        // Delegates unchanged to the anti-addiction helper, which reports to the given callback.
        DHAntiAddictHelper.getInstance().checkRealName(activity, callback);
    }

    @Override
    public void realNameAuth(Activity activity, IDHSDKCallback callback) {
        DHAntiAddictHelper.getInstance().realNameAuth(activity, callback);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwarded only once a sub-channel has been chosen, so activity results meant for qq or
        // wechat reach them.
        if(mUnion!=null){
            mUnion.onActivityResult(activity,requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        if(mUnion!=null){
            mUnion.onNewIntent(activity,intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(mUnion!=null){
            mUnion.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
        if(mUnion!=null){
            mUnion.onBackPressed(activity);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        if(mUnion!=null){
            mUnion.onCreate(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if(mUnion!=null){
            mUnion.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if(mUnion!=null){
            mUnion.onRestart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if(mUnion!=null){
            mUnion.onResume(activity);
        }
        // Shown after the sub-channel resumes; onPause hides it again after the sub-channel
        // pauses.
        showFloat(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if(mUnion!=null){
            mUnion.onPause(activity);
        }
        hideFloat(activity);
    }

    @Override
    public void onStop(Activity activity) {
        if(mUnion!=null){
            mUnion.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if(mUnion!=null){
            mUnion.onDestroy(activity);
        }
        // All three references are cleared, including the static mUnion, so lifecycle forwarding
        // stops until a channel is chosen again, and callbacks that read these fields later find
        // them null.
        mActivity = null;
        mDhsdkCallback = null;
        mUnion = null;
    }

}
