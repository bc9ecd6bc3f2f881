/*
 * Works out the server addresses the SDK calls for login, account, payment, anti-addiction,
 * logging and web pages. Most login-side addresses are a fixed path appended to getBaseUrl, which
 * reads a stored port address from the "dh_portAddress" shared preferences and falls back to a
 * constant. Others use hosts chosen only by the "dh_eng" metadata flag, or come from DHPortAddress
 * and DHAppCfg. Many methods then run the same override step: when "dh_eng" is true and metadata
 * holds a non-empty string under the method's own key, that string is returned; otherwise the
 * computed address is stored under that key with DHMetaDataUtils.putString.
 */
package com.dh.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.server.config.DHServerCfg;
import com.dh.server.entities.DHAppCfg;
import com.dh.server.entities.DHPortAddress;

/**
 * Every member is static and the class has no fields, so each call works out its address again
 * from the preferences and metadata as they are at that moment.
 */
public class DHUrl {

	/**
	 * Delegates entirely to DHPortAddress; unlike most methods below, no "dh_eng" override or
	 * write-back is applied.
	 */
	public static String loginCheckUrl(Context context) {
		return DHPortAddress.getLoginUrlByServerId(context);
	}

	/**
	 * Reads from the same "dh_portAddress" preferences file as getBaseUrl, but takes the order
	 * entry instead of a login entry.
	 */
	public static String getRequestOrderUrl(Context context){
		SharedPreferences sp = DHSPUtils.getInstance(context).getSharedPreferences("dh_portAddress");
		return DHPortAddress.getOrderUrl(sp);
	}
	
	public static String getOrderUrl(Context context) {
		return DHPortAddress.getPayUrlByServerId(context);
	}
	
	
	public static String getCPOrderUrl(Context context) {
		return DHPortAddress.getCPPayUrlByServerId(context);
	}
	
	/**
	 * Shared root for most endpoints below. "dh_eng" selects which stored login address is read
	 * from the "dh_portAddress" preferences. An empty result falls back to a built-in sandbox host
	 * in test mode and to "" otherwise. Example: a release build with nothing stored returns "",
	 * so appCfgUrl then yields just "/public/dhapp.aspx".
	 */
	private static String getBaseUrl(Context context) {
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String portUrl = "";
		SharedPreferences sp = DHSPUtils.getInstance(context).getSharedPreferences("dh_portAddress");
		if (testSDK) {
			portUrl = DHPortAddress.getTestLoginurlV2(sp);
		} else {
			portUrl = DHPortAddress.getLoginurlV2(sp);
		}
		if (DHTextUtils.isEmpty(portUrl)) {
			if (testSDK) {
				portUrl = "https://sandbox-sdk-login-       .com";
			} else {
				portUrl = "";
			}
		}
		return portUrl;
	}

	/**
	 * Passes DHAppCfg's log address through, turning any value DHTextUtils.isEmpty reports as
	 * empty into "" so the caller gets a plain empty string in that case.
	 */
	public static String logUrl(Context context) {
		String portUrl = DHAppCfg.getLogUrl(context);
		if (DHTextUtils.isEmpty(portUrl)) {
			portUrl = "";
		}
		return portUrl;
	}

	/**
	 * Resolution order: the DHAppCfg value if present, else the base address plus the user-center
	 * page. In test mode a non-empty metadata value under "userCenterUrl" then replaces either
	 * one.
	 */
	public static String userCenterUrl(Context context) {
		String userCenterUrl = DHAppCfg.getCenterUrl(context);
		if (DHTextUtils.isEmpty(userCenterUrl)) {
			userCenterUrl = getBaseUrl(context) + "/usercenter/index.html";
		}
		
		// Both conditions must hold for the override. Example: with "dh_eng" false and "x" stored
		// under the key, the stored string is ignored, the computed address is returned, and the
		// else branch writes that address over "x".
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "userCenterUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			userCenterUrl = DHMetaDataUtils.getString(context, "userCenterUrl");
		}else{
			DHMetaDataUtils.putString(context, "userCenterUrl", userCenterUrl);
		}
		
		return userCenterUrl;
	}

	/**
	 * Same order as userCenterUrl, using the forgot-password page and the metadata key
	 * "forgorPwdUrl", spelled as the method is named.
	 */
	public static String forgorPwdUrl(Context context) {
		String forgetPwdUrl = DHAppCfg.getForgotPwdUrl(context);
		if (DHTextUtils.isEmpty(forgetPwdUrl)) {
			forgetPwdUrl = getBaseUrl(context) + "/usercenter/forgetpwd.html";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "forgorPwdUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			forgetPwdUrl = DHMetaDataUtils.getString(context, "forgorPwdUrl");
		}else{
			DHMetaDataUtils.putString(context, "forgorPwdUrl", forgetPwdUrl);
		}
		
		return forgetPwdUrl;
	}

	/**
	 * Same order as userCenterUrl, using the service-agreement page and the key "termsUrl".
	 */
	public static String termsUrl(Context context) {
		String termsUrl = DHAppCfg.getTermsUrl(context);
		if (DHTextUtils.isEmpty(termsUrl)) {
			termsUrl = getBaseUrl(context) + "/usercenter/serviceAgree.html";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "termsUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			termsUrl = DHMetaDataUtils.getString(context, "termsUrl");
		}else{
			DHMetaDataUtils.putString(context, "termsUrl", termsUrl);
		}
		
		return termsUrl;
	}

	/**
	 * Has no override step: the result is the base address plus the app-config path, so an empty
	 * base leaves only the path.
	 */
	public static String appCfgUrl(Context context) {
		return getBaseUrl(context) + "/public/dhapp.aspx";
	}

	/**
	 * The host depends only on "dh_eng", not on the stored port address. The usual test-mode
	 * override then applies under "appDomesticUrl".
	 */
	public static String appDomesticUrl(Context context) {
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String appDomesticUrl = "";
		if (testSDK) {
			appDomesticUrl = "http://sandbox-login.sdk.example/public/SdkOAuth.js";
		} else {
			appDomesticUrl = "https://login-cn.sdk.example/public/SdkOAuth.js";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "appDomesticUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			appDomesticUrl = DHMetaDataUtils.getString(context, "appDomesticUrl");
		}else{
			DHMetaDataUtils.putString(context, "appDomesticUrl", appDomesticUrl);
		}
		
		return appDomesticUrl;
	}

	/**
	 * Base address plus a fixed handler path, overridable in test mode under "rsaUrl".
	 */
	public static String rsaUrl(Context context) {
		String rsaUrl = getBaseUrl(context) + "/Wbsrv/AjaxGetMsg.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "rsaUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			rsaUrl = DHMetaDataUtils.getString(context, "rsaUrl");
		}else{
			DHMetaDataUtils.putString(context, "rsaUrl", rsaUrl);
		}
		
		return rsaUrl;
	}

	/**
	 * Base address plus the login handler path, overridable in test mode under "signinUrl".
	 */
	public static String signinUrl(Context context) {
		String signinUrl = getBaseUrl(context) + "/Wbsrv/AjaxLoginHandler_v2.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "signinUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			signinUrl = DHMetaDataUtils.getString(context, "signinUrl");
		}else{
			DHMetaDataUtils.putString(context, "signinUrl", signinUrl);
		}
		
		return signinUrl;
	}

	public static String historySigninUrl(Context context) {
		String historySigninUrl = getBaseUrl(context) + "/Wbsrv/AjaxQuickLoginSDK.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "historySigninUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			historySigninUrl = DHMetaDataUtils.getString(context, "historySigninUrl");
		}else{
			DHMetaDataUtils.putString(context, "historySigninUrl", historySigninUrl);
		}
		
		return historySigninUrl;
	}

	/**
	 * Builds the same address as historySigninUrl but reads and writes its own key, so in test
	 * mode the two can be pointed at different servers.
	 */
	public static String quickSigninUrl(Context context) {
		String quickSigninUrl = getBaseUrl(context) + "/Wbsrv/AjaxQuickLoginSDK.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "quickSigninUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			quickSigninUrl = DHMetaDataUtils.getString(context, "quickSigninUrl");
		}else{
			DHMetaDataUtils.putString(context, "quickSigninUrl", quickSigninUrl);
		}
		
		return quickSigninUrl;
	}

	/**
	 * Shares its path with securityHintUrl, but each has a separate metadata key.
	 */
	public static String signupUrl(Context context) {
		String signupUrl = getBaseUrl(context) + "/Wbsrv/AjaxAccount.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "signupUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			signupUrl = DHMetaDataUtils.getString(context, "signupUrl");
		}else{
			DHMetaDataUtils.putString(context, "signupUrl", signupUrl);
		}
		
		return signupUrl;
	}

	/**
	 * Test and release share a host and path but differ in scheme: http in test mode, https
	 * otherwise.
	 */
	public static String passportUrl(Context context) {
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String passportUrl = "";
		if (testSDK) {
			passportUrl = "http://passport.sdk.example/LoginByToken.aspx";
		} else {
			passportUrl = "https://passport.sdk.example/LoginByToken.aspx";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "passportUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			passportUrl = DHMetaDataUtils.getString(context, "passportUrl");
		}else{
			DHMetaDataUtils.putString(context, "passportUrl", passportUrl);
		}

		return passportUrl;
	}
	
	public static String voiceLogUrl(Context context) {
		return "";
	}

	public static String securityHintUrl(Context context) {
		String appPhoneCheckUrl = getBaseUrl(context) + "/Wbsrv/AjaxAccount.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "securityHintUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			appPhoneCheckUrl = DHMetaDataUtils.getString(context, "securityHintUrl");
		}else{
			DHMetaDataUtils.putString(context, "securityHintUrl", appPhoneCheckUrl);
		}
		
		return appPhoneCheckUrl;
	}

	/**
	 * Produces the same address as accountTypeUrl; only the metadata key differs.
	 */
	public static String queryAddictUrl(Context context) {
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String queryAddictUrl = "";
		if (testSDK) {
			queryAddictUrl = "http://sandbox-login.sdk.example"
					+ "/Wbsrv/Check_Login_RealNameAuth.aspx";
		} else {
			queryAddictUrl = "https://login-cn.sdk.example"
					+ "/Wbsrv/Check_Login_RealNameAuth.aspx";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "queryAddictUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			queryAddictUrl = DHMetaDataUtils.getString(context, "queryAddictUrl");
		}else{
			DHMetaDataUtils.putString(context, "queryAddictUrl", queryAddictUrl);
		}

		return queryAddictUrl;
	}

	/**
	 * In the else branch the computed address is stored first and then assigned again from the
	 * same two constants, so the returned value equals the stored one.
	 */
	public static String antiAddictUrl(Context context) {
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String antiAddictUrl = "";
		if (testSDK) {
			antiAddictUrl = "http://passport.sdk.example/LoginByToken.aspx";
		} else {
			antiAddictUrl = "https://passport.sdk.example/LoginByToken.aspx";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "antiAddictUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			antiAddictUrl = DHMetaDataUtils.getString(context, "antiAddictUrl");
		}else{
			DHMetaDataUtils.putString(context, "antiAddictUrl", antiAddictUrl);
			
			if (testSDK) {
				antiAddictUrl = "http://passport.sdk.example/LoginByToken.aspx";
			} else {
				antiAddictUrl = "https://passport.sdk.example/LoginByToken.aspx";
			}
		}

		return antiAddictUrl;
	}

	/**
	 * The host is chosen by "dh_eng" alone rather than by the stored port address, then the
	 * override applies under "payTypeUrl".
	 */
	public static String payTypeUrl(Context context) {
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String payTypeUrl = "";
		if (testSDK) {
			payTypeUrl = "http://sdk.pay.       :8080/app_pay/GetPayType.aspx";
		} else {
			payTypeUrl = "http://sdk.pay.       /app_pay/GetPayType.aspx";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "payTypeUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			payTypeUrl = DHMetaDataUtils.getString(context, "payTypeUrl");
		}else{
			DHMetaDataUtils.putString(context, "payTypeUrl", payTypeUrl);
		}

		return payTypeUrl;
	}

	// 获取账号类型接口
	public static String accountTypeUrl(Context context) {
		// Like antiAddictUrl, the else branch stores the address and then rebuilds it from the
		// same constants, so the returned value matches what was stored.
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String accountTypeUrl = "";
		if (testSDK) {
			accountTypeUrl = "http://sandbox-login.sdk.example"
					+ "/Wbsrv/Check_Login_RealNameAuth.aspx";
		} else {
			accountTypeUrl = "https://login-cn.sdk.example"
					+ "/Wbsrv/Check_Login_RealNameAuth.aspx";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "accountTypeUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			accountTypeUrl = DHMetaDataUtils.getString(context, "accountTypeUrl");
		}else{
			DHMetaDataUtils.putString(context, "accountTypeUrl", accountTypeUrl);
			if (testSDK) {
				accountTypeUrl = "http://sandbox-login.sdk.example"
						+ "/Wbsrv/Check_Login_RealNameAuth.aspx";
			} else {
				accountTypeUrl = "https://login-cn.sdk.example"
						+ "/Wbsrv/Check_Login_RealNameAuth.aspx";
			}
		}

		return accountTypeUrl;
	}

	// 国内渠道游客登录接口
	public static String domesticGuestLoginUrl(Context context) {
		// Starts from DHPortAddress rather than getBaseUrl, then applies the usual override under
		// "domesticGuestLoginUrl".
		String guestLoginUrl = DHPortAddress.getGuestUrlByServerId(context);
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "domesticGuestLoginUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			guestLoginUrl = DHMetaDataUtils.getString(context, "domesticGuestLoginUrl");
		}else{
			DHMetaDataUtils.putString(context, "domesticGuestLoginUrl", guestLoginUrl);
		}

		return guestLoginUrl;
	}

	// 国内渠道游客绑定账号接口
	public static String domesticGuestlinkThirdPartyUrl(Context context) {
		// Fixed host chosen by "dh_eng"; overseaGuestlinkThirdPartyUrl uses the same path on the
		// base address instead.
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String domesticGuestlinkThirdPartyUrl = "";
		if (testSDK) {
			domesticGuestlinkThirdPartyUrl = "http://sandbox-login.sdk.example"
					+ "/DHSDK/Action_UserLogin.ASPX";
		} else {
			domesticGuestlinkThirdPartyUrl = "https://login-cn.sdk.example"
					+ "/DHSDK/Action_UserLogin.ASPX";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "domesticGuestlinkThirdPartyUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			domesticGuestlinkThirdPartyUrl = DHMetaDataUtils.getString(context, "domesticGuestlinkThirdPartyUrl");
		}else{
			DHMetaDataUtils.putString(context, "domesticGuestlinkThirdPartyUrl", domesticGuestlinkThirdPartyUrl);
		}

		return domesticGuestlinkThirdPartyUrl;
	}

	// 国内渠道注册接口
	public static String domesticRegistrationUrl(Context context) {
		// Host chosen by "dh_eng"; the path here is lower-case "/wbsrv", unlike the "/Wbsrv" paths
		// elsewhere in this class.
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String domesticRegistrationUrl = "";
		if (testSDK) {
			domesticRegistrationUrl = "http://sandbox-login.sdk.example"
					+ "/wbsrv/AjaxActivateAccount.ashx";
		} else {
			domesticRegistrationUrl = "https://login-cn.sdk.example"
					+ "/wbsrv/AjaxActivateAccount.ashx";
		}
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "domesticRegistrationUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			domesticRegistrationUrl = DHMetaDataUtils.getString(context, "domesticRegistrationUrl");
		}else{
			DHMetaDataUtils.putString(context, "domesticRegistrationUrl", domesticRegistrationUrl);
		}

		return domesticRegistrationUrl;
	}
	
	// 国内绑定游客账号webview链接接口
	public static String domesticGustLinkUrl(Context context) {
		// Picks one of four pages from two flags: "dh_nologo" selects the page variant and
		// "dh_eng" the host. Example: "dh_nologo" true and "dh_eng" false gives the production
		// host with the no-logo page. Unlike its neighbours it has no override and writes nothing
		// back.
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		// Read straight from the metadata object returned by getMetaData, not through
		// DHMetaDataUtils.getBoolean as "dh_eng" is.
		boolean hasMetaData = DHMetaDataUtils.getMetaData(context)
				.getBoolean("dh_nologo");
		String accountGuestLinkUrl = "";
		
		if(!hasMetaData){
			if (testSDK) {
				accountGuestLinkUrl = "http://sandbox-login.sdk.example"
						+ "/dm/guestbind.html";
			} else {
				accountGuestLinkUrl = "https://login-cn.sdk.example"
						+ "/dm/guestbind.html";
			}
		}else{
			if (testSDK) {
				accountGuestLinkUrl = "http://sandbox-login.sdk.example"
						+ "/dm/guestbindnologo.html";
			} else {
				accountGuestLinkUrl = "https://login-cn.sdk.example"
						+ "/dm/guestbindnologo.html";
			}
		}

		return accountGuestLinkUrl;
	}

	// 海外渠道游客绑定账号接口
	public static String overseaGuestlinkThirdPartyUrl(Context context) {
		
		// The overseas variant builds on getBaseUrl, so it follows the stored port address rather
		// than a fixed host.
		String overseaGuestlinkThirdPartyUrl = getBaseUrl(context) + "/DHSDK/Action_UserLogin.ASPX";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "overseaGuestlinkThirdPartyUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			overseaGuestlinkThirdPartyUrl = DHMetaDataUtils.getString(context, "overseaGuestlinkThirdPartyUrl");
		}else{
			DHMetaDataUtils.putString(context, "overseaGuestlinkThirdPartyUrl", overseaGuestlinkThirdPartyUrl);
		}

		return overseaGuestlinkThirdPartyUrl;
	}
	
	public static String linkedInfoUrl(Context context){
		String baseUrl = "";
		// Only the two COCO server ids route through getBaseUrl and the port-address preferences.
		// Every other value of "dh_serverId" uses the fixed host chosen by "dh_eng". No override
		// step follows.
		int serverId = DHMetaDataUtils.getMetaData(context).getInt("dh_serverId");
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		switch(serverId){
		case DHServerCfg.SERVER_COCO:
		case DHServerCfg.SERVER_COCO_COMPACT:
			baseUrl = getBaseUrl(context);
			break;
		default:
			if (testSDK) {
				baseUrl = "http://sandbox-login.sdk.example";
			} else {
				baseUrl = "https://login-cn.sdk.example";
			}
			break;
		}
		return baseUrl + "/Wbsrv/AjaxQuickLoginSDK.ashx";
	}

	public static String gameInviteUrl(Context context){
		String gameInviteUrl = getBaseUrl(context) + "/Wbsrv/AjaxQuickLoginSDK.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "gameInviteUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			gameInviteUrl = DHMetaDataUtils.getString(context, "gameInviteUrl");
		}else{
			DHMetaDataUtils.putString(context, "gameInviteUrl", gameInviteUrl);
		}
		
		return gameInviteUrl;
	}
	
	/**
	 * Key "refreshToken". The stored value comes from a second getBaseUrl call rather than from
	 * refreshTokenUrl.
	 */
	public static String refreshToken(Context context){
		String refreshTokenUrl = getBaseUrl(context) + "/Wbsrv/AjaxQuickLoginSDK.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "refreshToken")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			refreshTokenUrl = DHMetaDataUtils.getString(context, "refreshToken");
		}else{
			DHMetaDataUtils.putString(context, "refreshToken",
					getBaseUrl(context) + "/Wbsrv/AjaxQuickLoginSDK.ashx");
		}
		
		return refreshTokenUrl;
	}
	
	/**
	 * Same path as refreshToken, but on a fixed host chosen by "dh_eng" instead of the base
	 * address, and kept under "domesticRefreshToken".
	 */
	public static String domesticRefreshToken(Context context){
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String baseUrl = "";
		if (testSDK) {
			baseUrl = "http://sandbox-login.sdk.example";
		} else {
			baseUrl = "https://login-cn.sdk.example";
		}
		String refreshTokenUrl = baseUrl + "/Wbsrv/AjaxQuickLoginSDK.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "domesticRefreshToken")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			refreshTokenUrl = DHMetaDataUtils.getString(context, "domesticRefreshToken");
		}else{
			DHMetaDataUtils.putString(context, "domesticRefreshToken",
					baseUrl + "/Wbsrv/AjaxQuickLoginSDK.ashx");
		}

		return refreshTokenUrl;
	}

	/**
	 * Base address plus the account handler path, overridable in test mode under "japanCodeUrl".
	 */
	public static String japanCodeUrl(Context context) {
		String japanCodeUrl = getBaseUrl(context) + "/Wbsrv/AjaxQuickAccountHandler.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "japanCodeUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			japanCodeUrl = DHMetaDataUtils.getString(context, "japanCodeUrl");
		}else{
			DHMetaDataUtils.putString(context, "japanCodeUrl", japanCodeUrl);
		}
		
		return japanCodeUrl;
	}

	/**
	 * The metadata key "AjaxQuickLoginUrl" starts with a capital letter, unlike the method name;
	 * reads and writes must use this exact spelling.
	 */
	public static String getAjaxQuickLoginUrl(Context context){
		String ajaxQuickLoginUrl = getBaseUrl(context) + "/Wbsrv/AjaxQuickLoginSDK.ashx";
		
		if(!TextUtils.isEmpty(DHMetaDataUtils.getString(context, "AjaxQuickLoginUrl")) && DHMetaDataUtils.getBoolean(context, "dh_eng")){
			ajaxQuickLoginUrl = DHMetaDataUtils.getString(context, "AjaxQuickLoginUrl");
		}else{
			DHMetaDataUtils.putString(context, "AjaxQuickLoginUrl", ajaxQuickLoginUrl);
		}
		
		return ajaxQuickLoginUrl;
	}
	
	/**
	 * Returns the production host whatever the "dh_eng" flag is, with no override step.
	 */
	public static String getAjaxBindUserInfo(Context context){
		return "https://login-cn.sdk.example"
				+ "/wbsrv/AjaxBindUserPhone.ashx";
	}
	
	/**
	 * Both bases end with a slash, so a path joined to the result should not start with one.
	 */
	public static String getTrackLogUrl(Context context){
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		String trackLogBaseUrl = "";
		if (testSDK) {
			trackLogBaseUrl = "https://ups-debug.sdk.example/";
		} else {
			trackLogBaseUrl = "https://ups-log.sdk.example/";
		}
		return trackLogBaseUrl;
	}
	
	/**
	 * One fixed address for both test and release builds.
	 */
	public static String getTrackErrLogUrl(Context context){
		return "https://ups-log.sdk.example/debug/";
	}
	
	public static String getYYBAppPayUrl(Context context, boolean isTestPay) {
		return "https://notify.sdk.example/NotifyCallBack/AppPay.aspx";
	}
	
	/** 获取检查token的地址 */
	public static String getTokenCheckUrl(Context context){
		String baseUrl = "";
		int serverId = DHMetaDataUtils.getMetaData(context).getInt("dh_serverId");
		boolean testSDK = DHMetaDataUtils.getBoolean(context, "dh_eng");
		switch(serverId){
		case DHServerCfg.SERVER_COCO:
		case DHServerCfg.SERVER_COCO_COMPACT:
			baseUrl = getBaseUrl(context);
			break;
		default:
			if (testSDK) {
				baseUrl = "http://sandbox-login.sdk.example";
			} else {
				baseUrl = "https://login-cn.sdk.example";
			}
			break;
		}
		return baseUrl + "/Wbsrv/AjaxQuickLoginSDK.ashx";
	}
}
