package com.dh.server.entities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHSPUtils;
import com.dh.framework.utils.DHTextUtils;

//======================================================================================================
//
//  ClassName:  DHPortAddress
//
//  Description: 请求链接地址实体
//
//======================================================================================================

public class DHPortAddress {
	public static final String CONFIG_NAME = "dh_portAddress";
	public String loginurl;
	public String test_loginurl;
	public String payurl;
	public String test_payurl;
	public String pageurl = "";
	public String test_pageurl = "";
	public String new_payurl = "";
	public String getorder = "";

	public String un_loginurl = "";
	public String un_test_loginurl = "";
	public String un_payurl = "";
	public String un_test_payurl = "";
	public String un_pageurl = "";
	public String un_test_pageurl = "";

	public String loginurl_v2;
	public String test_loginurl_v2;
	
	public String guest_url;
	public String test_guest_url;
	
	public String cp_payurl;
	public String cp_test_payurl;
	
	//从SharePreference中获取请求登录地址
	public synchronized String restorePortAddress(Context context) {
		int serverId = DHFramework.getInstance().getConf(context).DATA.getInt("dh_serverId");
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		 String loginActivityUrl = "";
		switch (serverId) {
		case 9999:
		case 10000:
			loginActivityUrl = "https://sdk-pay-       .com/loginreload.aspx";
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
			
			
			String test_payur = getTestPayurl(pre);
			if (DHTextUtils.isEmpty(test_payur))
				test_payur = "http://sdk.pay.       :8080/app_pay/Action_OrderId.aspx";
			this.test_payurl = test_payur;

			String v2_loginurl = getLoginurlV2(pre);
			if (DHTextUtils.isEmpty(v2_loginurl))
				v2_loginurl = "";
			this.loginurl_v2 = v2_loginurl;
			
			String v2_test_loginurl = getTestLoginurlV2(pre);
			if (DHTextUtils.isEmpty(v2_test_loginurl))
				v2_test_loginurl = "https://sandbox-sdk-login-       .com";
			this.test_loginurl_v2 = v2_test_loginurl;
			
			String new_PayUrl = getNewPayUrl(pre);
			if(DHTextUtils.isEmpty(new_PayUrl)){
				new_PayUrl = "https://sdk-pay-       .com/app_pay/New_Action_OrderId.aspx";
			}
			this.new_payurl = new_PayUrl;
			
			String orderurl = getOrderUrl(pre);
			if (DHTextUtils.isEmpty(orderurl)) {
				orderurl =  "https://sdk-pay-       .com/app_pay/payaction.aspx";
			}
			this.getorder = orderurl;
			
			break;
		case 8888:
			loginActivityUrl = "https://login.sdk.       /loginreload.aspx";
			String u_loginurl = getLoginurl(pre);
			if (DHTextUtils.isEmpty(u_loginurl))
				u_loginurl = "https://login.sdk.       /DHSDK/Action_UserLogin.aspx";
			this.loginurl = u_loginurl;

			String u_test_payurl = getPayurl(pre);
			if (DHTextUtils.isEmpty(u_test_payurl))
				u_test_payurl = "https://pay.sdk.       /app_pay/Action_OrderId.aspx";
			this.payurl = u_test_payurl;

			//测试
			String u_test_loginurl = getTestLoginUrl(pre);
			if (DHTextUtils.isEmpty(u_test_loginurl))
				u_test_loginurl = "http://login.sdk.       /DHSDK/Action_UserLogin.aspx";
			this.test_loginurl = u_test_loginurl;


			String u_test_payurl_other = getTestPayurl(pre);
			if (DHTextUtils.isEmpty(u_test_payurl_other))
				u_test_payurl_other = "http://pay.sdk.       /app_pay/Action_OrderId.aspx";
			this.test_payurl = u_test_payurl_other;

			break;
		default:
			loginActivityUrl = "https://sdk-login-cn.example/loginreload.aspx";
			String u_test_loginurl_other = getLoginurl(pre);
			if (DHTextUtils.isEmpty(u_test_loginurl_other))
				u_test_loginurl_other = "https://hsdk-login.example/DHSDK/Action_UserLogin.aspx";
			this.loginurl = u_test_loginurl_other;

			String u_test_payurl1 = getPayurl(pre);
			if (DHTextUtils.isEmpty(u_test_payurl1))
				u_test_payurl1 = "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx";
			this.payurl = u_test_payurl1;

			//测试
			String u_test_loginurl1 = getTestLoginUrl(pre);
			if (DHTextUtils.isEmpty(u_test_loginurl1))
				u_test_loginurl1 = "http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx";
			this.test_loginurl = u_test_loginurl1;

			String u_test_payurl_other1 = getTestPayurl(pre);
			if (DHTextUtils.isEmpty(u_test_payurl_other1))
				u_test_payurl_other1 = "http://    /app_pay/Action_OrderId.aspx";
			this.test_payurl = u_test_payurl_other1;

			String u_pageurl = getPageurl(pre);
			if(DHTextUtils.isEmpty(u_pageurl))u_pageurl = "https://sdk-login-cn.example/dm/index.html";
			this.pageurl = u_pageurl;

			String u_test_pageurl = getTestPageurl(pre);
			if(DHTextUtils.isEmpty(u_test_pageurl))u_test_pageurl = "https://sdk-login-cnsdk-login-cn.examplehtml";
			this.test_pageurl = u_test_pageurl;
			
			String u_loginurl1 = getUnLoginurl(pre);
			if (DHTextUtils.isEmpty(u_loginurl1))
				u_loginurl1 = "https://sdk-login-cn.example/DHSDK/Action_UserLogin.aspx";
			this.un_loginurl = u_loginurl1;

			String u_payurl = getUnPayurl(pre);
			if (DHTextUtils.isEmpty(u_payurl))
				u_payurl = "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx";
			this.un_payurl = u_payurl;

			String u_test_loginurlun = getUnTestloginurl(pre);
			if (DHTextUtils.isEmpty(u_test_loginurlun))
				u_test_loginurlun = "http://sandbox.hsdk-login.example/DHSDK/Action_UserLogin.aspx";
			this.un_test_loginurl = u_test_loginurlun;

			String u_uy_payurl = getUnTestPayurl(pre);
			if (DHTextUtils.isEmpty(u_uy_payurl))
				u_uy_payurl = "http://    /app_pay/Action_OrderId.aspx";
			this.un_test_payurl = u_uy_payurl;

			String u_uy_pageurl = getUnPageurl(pre);
			if(DHTextUtils.isEmpty(u_uy_pageurl))u_uy_pageurl = "https://sdk-login-cn.example/dm/index.html";
			this.un_pageurl = u_uy_pageurl;

			String u_uy_test_pageurl = getUnTestPageurl(pre);
			if(DHTextUtils.isEmpty(u_uy_test_pageurl))u_uy_test_pageurl = "https://sdk-login-cn.example/dm/index.html";
			this.un_test_pageurl = u_uy_test_pageurl;
			
			//游客
			String g_url = getGuestUrl(pre);
			if (DHTextUtils.isEmpty(g_url))
				g_url = "https://sdk-login-cn.example/wbsrv/AjaxQuickLoginSDK.ashx";
			this.guest_url = g_url;

			String g_test_loginurlun = getGuestTestUrl(pre);
			if (DHTextUtils.isEmpty(g_test_loginurlun))
				g_test_loginurlun = "http://sandbox.hsdk-login.example/wbsrv/AjaxQuickLoginSDK.ashx";
			this.test_guest_url = g_test_loginurlun;
			
			//CP
			String cp_u_uy_payurl = getCPPayurl(pre);
			if (DHTextUtils.isEmpty(cp_u_uy_payurl))
				cp_u_uy_payurl = "https://hsdk-order-cdn.example/app_pay/Action_CP_OrderId.aspx";
			this.cp_payurl = cp_u_uy_payurl;
			
			String test_cp_u_uy_payurl = getCPTestPayurl(pre);
			if (DHTextUtils.isEmpty(test_cp_u_uy_payurl))
				test_cp_u_uy_payurl = "http://    /app_pay/Action_CP_OrderId.aspx";
			this.cp_test_payurl = test_cp_u_uy_payurl;
			
			break;
		}
		writePortAddress(pre);//存入sharepreference中

		return loginActivityUrl;
	}
	
	public void savePortAddress(Context context){
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		writePortAddress(pre);
	}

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
		edit.commit();
	}

	
	public static String getLoginUrlByServerId(Context context) {

		  
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		int serverId = bundle.getInt("dh_serverId");
		String httpUrl = "";
		String keyUrl = "";
		String keyUrl_test = "";
		switch (serverId) {
		case 8888:
			keyUrl = "loginurl";
			keyUrl_test = "test_loginurl";
			break;
		case 9999:
			keyUrl = "loginurl_v2";
			keyUrl_test = "test_loginurl_v2";
			break;
        case 10000 :
      	  keyUrl = "loginurl";
    	  keyUrl_test = "test_loginurl";
    	  break;
        case 1111 :
      	  keyUrl = "un_loginurl";
    	  keyUrl_test = "un_test_loginurl";
    	  break;
   	  default :
   		  keyUrl = "loginurl";
   		  keyUrl_test = "test_loginurl";
   		  break;
		}
		boolean isTest = bundle.getBoolean("dh_eng");

		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		if(isTest){
			httpUrl = pre.getString(keyUrl_test, "");
		} else {
			httpUrl = pre.getString(keyUrl, "");
		}
		switch (serverId) {
		case 9999://拼接登录路径
			if (httpUrl.length() > 0)
				httpUrl += "/DHSDK/Action_UserLogin.aspx";
			break;

		default:
			break;
		}
		if (httpUrl.length() == 0) {
			httpUrl = "https://hsdk-login.example/DHSDK/Action_UserLogin.aspx";
		}
		return httpUrl;
	}

	public static String getPayUrlByServerId(Context context) {
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		boolean isTest = bundle.getBoolean("dh_eng");
		int serverId = bundle.getInt("dh_serverId");
		String httpUrl = "";
		String keyUrl = "";
		String keyUrl_test = "";
		switch (serverId) {
		case 8888:
			keyUrl = "payurl";
			keyUrl_test = "test_payurl";
			break;
		case 9999:
			keyUrl = "new_payurl";
			keyUrl_test = "test_payurl";
			break;
		case 10000:
			keyUrl = "new_payurl";
			keyUrl_test = "test_payurl";
			break;
		case 1111:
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
		if (httpUrl.length() == 0)
			httpUrl = "https://hsdk-order-cdn.example/app_pay/Action_OrderId.aspx";
		
		return httpUrl;

	}



	public static String getCPPayUrlByServerId(Context context) {
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		boolean isTest = bundle.getBoolean("dh_eng");
		bundle.getInt("dh_serverId");
		String httpUrl = "";
		String keyUrl = "";
		String keyUrl_test = "";
			keyUrl = "cp_payurl";
			keyUrl_test = "cp_test_payurl";
		
		
		SharedPreferences pre = DHSPUtils.getInstance(context).getSharedPreferences(CONFIG_NAME);
		if(isTest){
			httpUrl = pre.getString(keyUrl_test, "");
		} else {
			httpUrl = pre.getString(keyUrl, "");
		}
		
		return httpUrl;

	}
	
	public static String getGuestUrlByServerId(Context context) {
		Bundle bundle = DHFramework.getInstance().getConf(context).DATA;
		boolean isTest = bundle.getBoolean("dh_eng");
		String httpUrl = "";
		int serverId = bundle.getInt("dh_serverId");
		String keyUrl = "";
		String keyUrl_test = "";
		
		
		switch (serverId) {
		case 8888:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		case 9999:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		case 10000:
			keyUrl = "guest_url";
			keyUrl_test = "test_guest_url";
			break;
		case 1111:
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
	public static String getLoginurl(SharedPreferences pre){
		String u_loginurl = pre.getString("loginurl", "");
		return u_loginurl;
	}
	
	public static String getTestLoginUrl (SharedPreferences pre){
		String u_loginurl = pre.getString("test_loginurl", "");
		return u_loginurl;
		
	}
	
	public static String getPayurl(SharedPreferences pre){
		String u_payurl = pre.getString("payurl", "");
		return u_payurl;
	}
	
	public static String getTestPayurl(SharedPreferences pre){
		String u_payurl = pre.getString("test_payurl", "");
		return u_payurl;
	}
	
	public static String getCPPayurl(SharedPreferences pre){
		String u_payurl = pre.getString("cp_payurl", "");
		return u_payurl;
	}
	
	public static String getCPTestPayurl(SharedPreferences pre){
		String u_payurl = pre.getString("cp_test_payurl", "");
		return u_payurl;
	}
	
	public static String getPageurl(SharedPreferences pre){
		String u_pageurl = pre.getString("pageurl", "");
		return u_pageurl;
	}
	
	public static String getTestPageurl(SharedPreferences pre){
		String u_pageurl = pre.getString("test_pageurl", "");
		return u_pageurl;
	}
	
	
	public static String getUnLoginurl(SharedPreferences pre){
		String un_loginurl = pre.getString("un_loginurl", "");
		return un_loginurl;
	}
	
	public static String getUnTestloginurl(SharedPreferences pre){
		String un_test_loginurl = pre.getString("un_test_loginurl", "");
		return un_test_loginurl;
		
	}
	
	public static String getUnPayurl(SharedPreferences pre){
		String un_payurl = pre.getString("un_payurl", "");
		return un_payurl;
	}
	
	public static String getUnTestPayurl(SharedPreferences pre){
		String un_payurl = pre.getString("un_test_payurl", "");
		return un_payurl;
	}
	
	public static String getUnPageurl(SharedPreferences pre){
		String un_pageurl = pre.getString("un_pageurl", "");
		return un_pageurl;
	}
	
	public static String getUnTestPageurl(SharedPreferences pre){
		String un_pageurl = pre.getString("un_test_pageurl", "");
		return un_pageurl;
	}
	
	public static String getLoginurlV2(SharedPreferences pre){
		String u_loginurl = pre.getString("loginurl_v2", "");
		return u_loginurl;
	}
	public static String getTestLoginurlV2(SharedPreferences pre){
		String u_loginurl = pre.getString("test_loginurl_v2", "");
		return u_loginurl;
	}
	
	public static String getNewPayUrl(SharedPreferences pre){
		String u_payurl = pre.getString("new_payurl", "");
		return u_payurl;
		
	}
	
	public static String getOrderUrl(SharedPreferences pre) {
		String orderUrl = pre.getString("getorder", "");
		return orderUrl;
	}
	
	
	public static String getGuestUrl(SharedPreferences pre) {
		String orderUrl = pre.getString("guest_url", "");
		return orderUrl;
	}
	public static String getGuestTestUrl(SharedPreferences pre) {
		String orderUrl = pre.getString("test_guest_url", "");
		return orderUrl;
	}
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
