/*
 * Resolves the endpoint URLs for login, payment, web pages, guest login and CP payment, and keeps
 * them in the shared-preferences file named by CONFIG_NAME. restorePortAddress chooses a branch by
 * the configured server id. It fills the instance fields from stored values or built-in defaults,
 * writes the non-empty ones back, and returns a login-reload URL. The static ...ByServerId methods
 * never read the fields: they read the same preference keys directly and use the dh_eng flag to
 * choose between the production and test key. They therefore see only what a restore or save has
 * already committed. Each small static getter reads one key and returns an empty string when that
 * key is absent.
 */
package com.dh.server.entities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHSPUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.server.config.DHServerCfg;

//======================================================================================================
//
//  ClassName:  DHPortAddress
//
//  Description: 请求链接地址实体
//
//======================================================================================================

public class DHPortAddress {
	/**
	 * Name of the preferences file that every read and write in this class goes through.
	 */
	public static final String CONFIG_NAME = "dh_portAddress";
	/**
	 * Each field's name is also the preference key it is written under in writePortAddress, and
	 * the key its getter reads.
	 */
	public String loginurl;
	public String test_loginurl;
	public String payurl;
	public String test_payurl;
	public String pageurl = "";
	public String test_pageurl = "";
	public String new_payurl = "";
	public String getorder = "";

	/**
	 * The un_ fields are assigned only in the default branch of restorePortAddress, and they are
	 * the keys the static lookups use for SERVER_DH.
	 */
	public String un_loginurl = "";
	public String un_test_loginurl = "";
	public String un_payurl = "";
	public String un_test_payurl = "";
	public String un_pageurl = "";
	public String un_test_pageurl = "";

	/**
	 * Assigned only in the COCO branches; getLoginUrlByServerId reads loginurl_v2 as a base
	 * address and appends a path to it.
	 */
	public String loginurl_v2;
	public String test_loginurl_v2;
	
	/**
	 * Guest and CP fields are assigned only in the default branch of restorePortAddress.
	 */
	public String guest_url;
	public String test_guest_url;
	
	public String cp_payurl;
	public String cp_test_payurl;
	
	//从SharePreference中获取请求登录地址
	public synchronized String restorePortAddress(Context context) {
		// Bundle.getInt returns 0 when dh_serverId is absent, so an unconfigured app takes
		// whichever case matches 0, or else the default branch.
		int serverId = DHFramework.getInstance().getConf(context).DATA.getInt("dh_serverId");
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		 // This value is only returned, never stored in a field or in preferences, so each call
		 // rebuilds it from the branch taken.
		 String loginActivityUrl = "";
		// Every branch follows one pattern: a non-empty stored value wins over the built-in
		// default, so a saved URL survives later calls. Fields a branch does not assign keep
		// whatever value this instance already had.
		switch (serverId) {
		case DHServerCfg.SERVER_COCO:
		case DHServerCfg.SERVER_COCO_COMPACT:
			loginActivityUrl = "https://sdk-pay-       .com/loginreload.aspx";
			// Example: if "loginurl" was saved earlier as a custom address, that address is kept
			// and the literal on the next line is not used.
			String loginurl = getLoginurl(pre);
			if (DHTextUtils.isEmpty(loginurl))
				loginurl = "https://sdk-login-       .com/DHSDK/Action_UserLogin.aspx";
			this.loginurl = loginurl;

			String payurl = getPayurl(pre);
			if (DHTextUtils.isEmpty(payurl))
				payurl = "https://sdk-pay-       .com/app_pay/Action_OrderId.aspx";
			this.payurl = payurl;

			//测试
			String test_loginurl = getTestLoginUrl(pre);
			if (DHTextUtils.isEmpty(test_loginurl))
				test_loginurl = "http://sdk.login.       :8090/DHSDK/Action_UserLogin.aspx";
			this.test_loginurl = test_loginurl;
			
			
			String test_payurl = getTestPayurl(pre);
			if (DHTextUtils.isEmpty(test_payurl))
				test_payurl = "http://sdk.pay.       :8080/app_pay/Action_OrderId.aspx";
			this.test_payurl = test_payurl;

			String v2_loginurl = getLoginurlV2(pre);
			// The production v2 default is empty, so loginurl_v2 stays empty unless it was stored
			// before. writePortAddress then skips it, and getLoginUrlByServerId falls back to its
			// own default.
			if (DHTextUtils.isEmpty(v2_loginurl))
				v2_loginurl = "";
			this.loginurl_v2 = v2_loginurl;
			
			String v2_test_loginurl = getTestLoginurlV2(pre);
			if (DHTextUtils.isEmpty(v2_test_loginurl))
				v2_test_loginurl = "https://sandbox-sdk-login-       .com";
			this.test_loginurl_v2 = v2_test_loginurl;
			
			String new_payurl = getNewPayUrl(pre);
			if(DHTextUtils.isEmpty(new_payurl)){
				new_payurl = "https://sdk-pay-       .com/app_pay/New_Action_OrderId.aspx";
			}
			this.new_payurl = new_payurl;
			
			String orderurl = getOrderUrl(pre);
			if (DHTextUtils.isEmpty(orderurl)) {
				orderurl =  "https://sdk-pay-       .com/app_pay/payaction.aspx";
			}
			this.getorder = orderurl;
			
			break;
		// This branch sets only the four basic login and pay fields; page, v2, guest and CP fields
		// are left as they were.
		case DHServerCfg.SERVER_KFF:
			loginActivityUrl = "https://login.sdk.       /loginreload.aspx";
			String kff_loginurl = getLoginurl(pre);
			if (DHTextUtils.isEmpty(kff_loginurl))
				kff_loginurl = "https://login.sdk.       /DHSDK/Action_UserLogin.aspx";
			this.loginurl = kff_loginurl;

			String kff_payurl = getPayurl(pre);
			if (DHTextUtils.isEmpty(kff_payurl))
				kff_payurl = "https://pay.sdk.       /app_pay/Action_OrderId.aspx";
			this.payurl = kff_payurl;

			//测试
			String kff_test_loginurl = getTestLoginUrl(pre);
			if (DHTextUtils.isEmpty(kff_test_loginurl))
				kff_test_loginurl = "http://login.sdk.       /DHSDK/Action_UserLogin.aspx";
			this.test_loginurl = kff_test_loginurl;


			String kff_test_payurl = getTestPayurl(pre);
			if (DHTextUtils.isEmpty(kff_test_payurl))
				kff_test_payurl = "http://pay.sdk.       /app_pay/Action_OrderId.aspx";
			this.test_payurl = kff_test_payurl;

			break;
		// Any server id not matched above lands here, and this is the only branch that fills the
		// page, un_, guest and CP fields.
		default:
			loginActivityUrl = "https://sdk-login-cn.example/loginreload.aspx";
			String domestic_loginurl = getLoginurl(pre);
			if (DHTextUtils.isEmpty(domestic_loginurl))
				domestic_loginurl = "https://hsdk-login.example/DHSDK/Action_UserLogin.aspx";
			this.loginurl = domestic_loginurl;

			String domestic_payurl = getPayurl(pre);
			if (DHTextUtils.isEmpty(domestic_payurl))
				domestic_payurl = "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx";
			this.payurl = domestic_payurl;

			//测试
			String domestic_test_loginurl = getTestLoginUrl(pre);
			if (DHTextUtils.isEmpty(domestic_test_loginurl))
				domestic_test_loginurl = "http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx";
			this.test_loginurl = domestic_test_loginurl;

			String domestic_test_payurl = getTestPayurl(pre);
			if (DHTextUtils.isEmpty(domestic_test_payurl))
				domestic_test_payurl = "http://    /app_pay/Action_OrderId.aspx";
			this.test_payurl = domestic_test_payurl;

			String domestic_pageurl = getPageurl(pre);
			if(DHTextUtils.isEmpty(domestic_pageurl))domestic_pageurl = "https://sdk-login-cn.example/dm/index.html";
			this.pageurl = domestic_pageurl;

			String domestic_test_pageurl = getTestPageurl(pre);
			if(DHTextUtils.isEmpty(domestic_test_pageurl))domestic_test_pageurl = "https://sdk-login-cnsdk-login-cn.examplehtml";
			this.test_pageurl = domestic_test_pageurl;
			
			// The un_ group repeats the login, pay and page set under separate keys, so the
			// SERVER_DH lookups can differ from the plain keys.
			String domestic_un_loginurl = getUnLoginurl(pre);
			if (DHTextUtils.isEmpty(domestic_un_loginurl))
				domestic_un_loginurl = "https://sdk-login-cn.example/DHSDK/Action_UserLogin.aspx";
			this.un_loginurl = domestic_un_loginurl;

			String domestic_un_payurl = getUnPayurl(pre);
			if (DHTextUtils.isEmpty(domestic_un_payurl))
				domestic_un_payurl = "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx";
			this.un_payurl = domestic_un_payurl;

			String domestic_un_test_loginurl = getUnTestloginurl(pre);
			if (DHTextUtils.isEmpty(domestic_un_test_loginurl))
				domestic_un_test_loginurl = "http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx";
			this.un_test_loginurl = domestic_un_test_loginurl;

			String domestic_un_test_payurl = getUnTestPayurl(pre);
			if (DHTextUtils.isEmpty(domestic_un_test_payurl))
				domestic_un_test_payurl = "http://    /app_pay/Action_OrderId.aspx";
			this.un_test_payurl = domestic_un_test_payurl;

			String domestic_un_pageurl = getUnPageurl(pre);
			if(DHTextUtils.isEmpty(domestic_un_pageurl))domestic_un_pageurl = "https://sdk-login-cn.example/dm/index.html";
			this.un_pageurl = domestic_un_pageurl;

			String domestic_un_test_pageurl = getUnTestPageurl(pre);
			if(DHTextUtils.isEmpty(domestic_un_test_pageurl))domestic_un_test_pageurl = "https://sdk-login-cn.example/dm/index.html";
			this.un_test_pageurl = domestic_un_test_pageurl;
			
			//游客
			String domestic_guest_url = getGuestUrl(pre);
			if (DHTextUtils.isEmpty(domestic_guest_url))
				domestic_guest_url = "https://sdk-login-cn.example/wbsrv/AjaxQuickLoginSDK.ashx";
			this.guest_url = domestic_guest_url;

			String domestic_test_guest_url = getGuestTestUrl(pre);
			if (DHTextUtils.isEmpty(domestic_test_guest_url))
				domestic_test_guest_url = "http://sandbox.hsdk-login.example/wbsrv/AjaxQuickLoginSDK.ashx";
			this.test_guest_url = domestic_test_guest_url;
			
			//CP
			String domestic_cp_payurl = getCPPayurl(pre);
			if (DHTextUtils.isEmpty(domestic_cp_payurl))
				domestic_cp_payurl = "https://hsdk-order-cdn.example/app_pay/Action_CP_OrderId.aspx";
			this.cp_payurl = domestic_cp_payurl;
			
			String domestic_cp_test_payurl = getCPTestPayurl(pre);
			if (DHTextUtils.isEmpty(domestic_cp_test_payurl))
				domestic_cp_test_payurl = "http://    /app_pay/Action_CP_OrderId.aspx";
			this.cp_test_payurl = domestic_cp_test_payurl;
			
			break;
		}
		// Writing back after the switch persists the defaults as well. The next restore then reads
		// them as stored values, and the static lookups find them.
		writePortAddress(pre);//存入sharepreference中

		return loginActivityUrl;
	}
	
	/**
	 * Persists fields that a caller assigned directly, without the server-id branching or defaults
	 * of restorePortAddress.
	 */
	public void savePortAddress(Context context){
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		writePortAddress(pre);
	}

	/**
	 * Empty fields are skipped, not written, so this method never clears a key. A stored URL can
	 * be replaced only by a non-empty one.
	 */
	private void writePortAddress(SharedPreferences pre){
		SharedPreferences.Editor edit = pre.edit();
		if (!DHTextUtils.isEmpty(loginurl))
			edit.putString("loginurl", loginurl);
		
		if (!DHTextUtils.isEmpty(test_loginurl))
			edit.putString("test_loginurl", test_loginurl);
		
		if (!DHTextUtils.isEmpty(payurl))
			edit.putString("payurl", payurl);

		if (!DHTextUtils.isEmpty(test_payurl))
			edit.putString("test_payurl", test_payurl);
		
		if (!DHTextUtils.isEmpty(pageurl))
			edit.putString("pageurl", pageurl);
		
		if (!DHTextUtils.isEmpty(test_pageurl))
			edit.putString("test_pageurl", test_pageurl);
		
		if (!DHTextUtils.isEmpty(new_payurl))
			edit.putString("new_payurl", new_payurl);
		if (!DHTextUtils.isEmpty(getorder))
			edit.putString("getorder", getorder);
		
		

		if (!DHTextUtils.isEmpty(un_loginurl))
			edit.putString("un_loginurl", un_loginurl);
		if (!DHTextUtils.isEmpty(un_test_loginurl))
			edit.putString("un_test_loginurl", un_test_loginurl);      
		if (!DHTextUtils.isEmpty(un_payurl))
			edit.putString("un_payurl", un_payurl);      
		if (!DHTextUtils.isEmpty(un_test_payurl))
			edit.putString("un_test_payurl", un_test_payurl);
		if (!DHTextUtils.isEmpty(un_pageurl))
			edit.putString("un_pageurl", un_pageurl);      
		if (!DHTextUtils.isEmpty(un_test_pageurl))
			edit.putString("un_test_pageurl", un_test_pageurl);

		if (!DHTextUtils.isEmpty(loginurl_v2))
			edit.putString("loginurl_v2", loginurl_v2);
		if (!DHTextUtils.isEmpty(test_loginurl_v2))
			edit.putString("test_loginurl_v2", test_loginurl_v2);
		
		if (!DHTextUtils.isEmpty(guest_url))
			edit.putString("guest_url", guest_url);
		if (!DHTextUtils.isEmpty(test_guest_url))
			edit.putString("test_guest_url", test_guest_url);
		
		if (!DHTextUtils.isEmpty(cp_payurl))
			edit.putString("cp_payurl", cp_payurl);
		if (!DHTextUtils.isEmpty(cp_test_payurl))
			edit.putString("cp_test_payurl", cp_test_payurl);
		// commit writes synchronously before returning, so a static lookup called right afterwards
		// reads the new values.
		edit.commit();
	}

	
	/**
	 * Reads only from preferences, not from any instance, so it depends on an earlier
	 * restorePortAddress or savePortAddress for anything but the fallback.
	 */
	public static String getLoginUrlByServerId(Context context) {

		  
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		int serverId = bundle.getInt("dh_serverId");
		String httpUrl = "";
		String keyUrl = "";
		String keyUrl_test = "";
		// Picks the production and test key pair for the server id: COCO uses the v2 keys,
		// SERVER_DH the un_ keys, and every other id, including COCO_COMPACT and KFF, uses the
		// plain login keys.
		switch (serverId) {
		case DHServerCfg.SERVER_KFF:
			keyUrl = "loginurl";
			keyUrl_test = "test_loginurl";
			break;
		case DHServerCfg.SERVER_COCO:
			keyUrl = "loginurl_v2";
			keyUrl_test = "test_loginurl_v2";
			break;
        case DHServerCfg.SERVER_COCO_COMPACT :
      	  keyUrl = "loginurl";
    	  keyUrl_test = "test_loginurl";
    	  break;
        case DHServerCfg.SERVER_DH :
      	  keyUrl = "un_loginurl";
    	  keyUrl_test = "un_test_loginurl";
    	  break;
   	  default :
   		  keyUrl = "loginurl";
   		  keyUrl_test = "test_loginurl";
   		  break;
		}
		// getBoolean returns false when dh_eng is absent, so the production key is used by
		// default.
		boolean isTest = bundle.getBoolean("dh_eng");

		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		if(isTest){
			httpUrl = pre.getString(keyUrl_test, "");
		} else {
			httpUrl = pre.getString(keyUrl, "");
		}
		switch (serverId) {
		case DHServerCfg.SERVER_COCO://拼接登录路径
			if (httpUrl.length() > 0)
				httpUrl += "/DHSDK/Action_UserLogin.aspx";
			break;

		default:
			break;
		}
		// If the chosen key was never written, the built-in domestic login URL is returned, so
		// callers never receive an empty string.
		if (httpUrl.length() == 0) {
			httpUrl = "https://hsdk-login.example/DHSDK/Action_UserLogin.aspx";
		}
		return httpUrl;
	}

	/**
	 * Same lookup shape as getLoginUrlByServerId, but with no path appended and a payment
	 * fallback.
	 */
	public static String getPayUrlByServerId(Context context) {
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		boolean isTest = bundle.getBoolean("dh_eng");
		int serverId = bundle.getInt("dh_serverId");
		String httpUrl = "";
		String keyUrl = "";
		String keyUrl_test = "";
		switch (serverId) {
		case DHServerCfg.SERVER_KFF:
			keyUrl = "payurl";
			keyUrl_test = "test_payurl";
			break;
		// Both COCO ids read new_payurl in production but the plain test_payurl in test mode,
		// since no separate new-pay test key is ever written.
		case DHServerCfg.SERVER_COCO:
			keyUrl = "new_payurl";
			keyUrl_test = "test_payurl";
			break;
		case DHServerCfg.SERVER_COCO_COMPACT:
			keyUrl = "new_payurl";
			keyUrl_test = "test_payurl";
			break;
		case DHServerCfg.SERVER_DH:
			keyUrl = "un_payurl";
			keyUrl_test = "un_test_payurl";
			break;
		default:
			keyUrl = "payurl";
			keyUrl_test = "test_payurl";
			break;
		}
		
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		if(isTest){
			httpUrl = pre.getString(keyUrl_test, "");
		} else {
			httpUrl = pre.getString(keyUrl, "");
		}
		// An empty result from either key is replaced by the default order URL.
		if (httpUrl.length() == 0)
			httpUrl = "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx";
		
		return httpUrl;

	}



	/**
	 * Ignores the server id and has no fallback. It returns an empty string unless the CP keys
	 * were written, which restorePortAddress does only in its default branch.
	 */
	public static String getCPPayUrlByServerId(Context context) {
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		boolean isTest = bundle.getBoolean("dh_eng");
		String httpUrl = "";
		String keyUrl = "cp_payurl";
		String keyUrl_test = "cp_test_payurl";
		
		
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		if(isTest){
			httpUrl = pre.getString(keyUrl_test, "");
		} else {
			httpUrl = pre.getString(keyUrl, "");
		}
		
		return httpUrl;

	}
	
	/**
	 * Returns an empty string when the guest key was never stored, for example after a restore
	 * that took a COCO or KFF branch.
	 */
	public static String getGuestUrlByServerId(Context context) {
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		boolean isTest = bundle.getBoolean("dh_eng");
		String httpUrl = "";
		int serverId = bundle.getInt("dh_serverId");
		String keyUrl = "";
		String keyUrl_test = "";
		
		
		// Every case selects the same key pair, so the result depends only on dh_eng.
		switch (serverId) {
		case DHServerCfg.SERVER_KFF:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		case DHServerCfg.SERVER_COCO:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		case DHServerCfg.SERVER_COCO_COMPACT:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		case DHServerCfg.SERVER_DH:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		default:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		}
		
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		if(isTest){
			httpUrl = pre.getString(keyUrl_test, "");
		} else {
			httpUrl = pre.getString(keyUrl, "");
		}
		
		return httpUrl;

	}
	/**
	 * The getters below each return the stored value for one key, or an empty string when absent;
	 * restorePortAddress relies on that empty string to choose its default.
	 */
	public static String getLoginurl(SharedPreferences pre){
		return pre.getString("loginurl", "");
	}
	
	public static String getTestLoginUrl (SharedPreferences pre){
		return pre.getString("test_loginurl", "");
	}
	
	public static String getPayurl(SharedPreferences pre){
		return pre.getString("payurl", "");
	}
	
	public static String getTestPayurl(SharedPreferences pre){
		return pre.getString("test_payurl", "");
	}
	
	public static String getCPPayurl(SharedPreferences pre){
		return pre.getString("cp_payurl", "");
	}
	
	public static String getCPTestPayurl(SharedPreferences pre){
		return pre.getString("cp_test_payurl", "");
	}
	
	public static String getPageurl(SharedPreferences pre){
		return pre.getString("pageurl", "");
	}
	
	public static String getTestPageurl(SharedPreferences pre){
		return pre.getString("test_pageurl", "");
	}
	
	
	public static String getUnLoginurl(SharedPreferences pre){
		return pre.getString("un_loginurl", "");
	}
	
	public static String getUnTestloginurl(SharedPreferences pre){
		return pre.getString("un_test_loginurl", "");
	}
	
	public static String getUnPayurl(SharedPreferences pre){
		return pre.getString("un_payurl", "");
	}
	
	public static String getUnTestPayurl(SharedPreferences pre){
		return pre.getString("un_test_payurl", "");
	}
	
	public static String getUnPageurl(SharedPreferences pre){
		return pre.getString("un_pageurl", "");
	}
	
	public static String getUnTestPageurl(SharedPreferences pre){
		return pre.getString("un_test_pageurl", "");
	}
	
	/**
	 * Holds a base address for COCO, not a full login URL, as the suffixing in
	 * getLoginUrlByServerId shows.
	 */
	public static String getLoginurlV2(SharedPreferences pre){
		return pre.getString("loginurl_v2", "");
	}
	public static String getTestLoginurlV2(SharedPreferences pre){
		return pre.getString("test_loginurl_v2", "");
	}
	
	public static String getNewPayUrl(SharedPreferences pre){
		return pre.getString("new_payurl", "");
	}
	
	/**
	 * Stored under the key "getorder", matching the field name used in writePortAddress.
	 */
	public static String getOrderUrl(SharedPreferences pre) {
		return pre.getString("getorder", "");
	}
	
	
	/**
	 * Production and test guest keys, both written only from the default branch of
	 * restorePortAddress.
	 */
	public static String getGuestUrl(SharedPreferences pre) {
		return pre.getString("guest_url", "");
	}
	public static String getGuestTestUrl(SharedPreferences pre) {
		return pre.getString("test_guest_url", "");
	}
	/**
	 * Concatenates the listed fields in declaration order; a field never assigned prints as
	 * "null".
	 */
	@Override
	public String toString() {
		return "DHPortAddress [loginurl=" + loginurl + ", test_loginurl="
				+ test_loginurl + ", payurl=" + payurl + ", test_payurl="
				+ test_payurl + ", pageurl=" + pageurl + ", test_pageurl="
				+ test_pageurl + ", new_payurl=" + new_payurl + ", getorder="
				+ getorder + ", un_loginurl=" + un_loginurl
				+ ", un_test_loginurl=" + un_test_loginurl + ", un_payurl="
				+ un_payurl + ", un_test_payurl=" + un_test_payurl
				+ ", un_pageurl=" + un_pageurl + ", un_test_pageurl="
				+ un_test_pageurl + ", loginurl_v2=" + loginurl_v2
				+ ", test_loginurl_v2=" + test_loginurl_v2 + ", guest_url="
				+ guest_url + ", test_guest_url=" + test_guest_url + "]";
	}

	
}
