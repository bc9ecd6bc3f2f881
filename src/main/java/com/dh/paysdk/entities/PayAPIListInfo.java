/*
 * Holds the payment service endpoint URLs and keeps them in the store returned by
 * DHSPUtils.getInstance. saveApiList writes each non-empty URL under its field name, with "_test"
 * appended in test mode. restoreApiList reads all seven URLs back into a new instance and falls
 * back to built-in defaults for keys that were never saved. Test and live values sit under
 * separate keys, so saving one set never overwrites the other.
 */
package com.dh.paysdk.entities;

import android.content.Context;
import android.text.TextUtils;

import com.dh.framework.utils.DHSPUtils;

import net.tsz.afinal.db.sqlite.ObjectJson;

public class PayAPIListInfo extends ObjectJson{
	
	private static final long serialVersionUID = 8043523815733874794L;

	/**
	 * 官方充值接口地址
	 */
	private String actionurl;	  //	官方充值接口地址

	private String alipay_callback_url;
	
	private String other_game_url;
	
	private String cp_actionurl;
	
	private String pay_start_url;
	
	private String sdkcp_actionurl;
	
	private String sdkcp_ordercallback;
	
	/**
	 * Set by restoreApiList to the mode it read; saveApiList takes the mode as a parameter and
	 * does not read this field.
	 */
	private boolean isTest = false;
	

	public String getSdkcp_actionurl() {
		return sdkcp_actionurl;
	}

	public void setSdkcp_actionurl(String sdkcp_actionurl) {
		this.sdkcp_actionurl = sdkcp_actionurl;
	}

	public String getSdkcp_ordercallback() {
		return sdkcp_ordercallback;
	}

	public void setSdkcp_ordercallback(String sdkcp_ordercallback) {
		this.sdkcp_ordercallback = sdkcp_ordercallback;
	}

	public String getActionurl() {
		return actionurl;
	}

	public void setActionurl(String actionurl) {
		this.actionurl = actionurl;
	}

	public String getAlipay_callback_url() {
		return alipay_callback_url;
	}

	public void setAlipay_callback_url(String alipay_callback_url) {
		this.alipay_callback_url = alipay_callback_url;
	}

	public String getOther_game_url() {
		return other_game_url;
	}

	public void setOther_game_url(String other_game_url) {
		this.other_game_url = other_game_url;
	}

	public String getCp_actionurl() {
		return cp_actionurl;
	}

	public void setCp_actionurl(String cp_actionurl) {
		this.cp_actionurl = cp_actionurl;
	}

	public String getPay_start_url() {
		return pay_start_url;
	}

	public void setPay_start_url(String pay_start_url) {
		this.pay_start_url = pay_start_url;
	}

	public boolean isTest() {
		return isTest;
	}

	public void setTest(boolean isTest) {
		this.isTest = isTest;
	}


	/**
	 * Empty or null URLs are skipped, so a value saved earlier for that key survives. For example,
	 * with isTest true and actionurl "x", only "actionurl_test" becomes "x", while "actionurl" and
	 * all other keys stay untouched.
	 */
	public void saveApiList(Context context,boolean isTest) {
		DHSPUtils sp = DHSPUtils.getInstance(context);
		if (!TextUtils.isEmpty(actionurl)) {
			sp.setString(isTest?"actionurl_test":"actionurl", actionurl);
		}
		if (!TextUtils.isEmpty(cp_actionurl)) {
			sp.setString(isTest?"cp_actionurl_test":"cp_actionurl", cp_actionurl);
		}
		if (!TextUtils.isEmpty(alipay_callback_url)) {
			sp.setString(isTest?"alipay_callback_url_test":"alipay_callback_url", alipay_callback_url);
		}
		if (!TextUtils.isEmpty(other_game_url)) {
			sp.setString(isTest?"other_game_url_test":"other_game_url", other_game_url);
		}
		if (!TextUtils.isEmpty(pay_start_url)) {
			sp.setString(isTest?"pay_start_url_test":"pay_start_url", pay_start_url);
		}
		if (!TextUtils.isEmpty(sdkcp_actionurl)) {
			sp.setString(isTest?"sdkcp_actionurl_test":"sdkcp_actionurl", sdkcp_actionurl);
		}
		if (!TextUtils.isEmpty(sdkcp_ordercallback)) {
			sp.setString(isTest?"sdkcp_ordercallback_test":"sdkcp_ordercallback", sdkcp_ordercallback);
		}
	}
	/**
	 * Each lookup returns the stored value or a default. Test defaults use http and live defaults
	 * use https, so an instance restored in test mode with nothing saved points at the http
	 * endpoints.
	 */
	public static PayAPIListInfo restoreApiList(Context context,boolean isTest) {
		DHSPUtils sp = DHSPUtils.getInstance(context);
		PayAPIListInfo info = new PayAPIListInfo();
		info.setTest(isTest);
		info.setActionurl(sp.getString(isTest?"actionurl_test":"actionurl", isTest?"http://billing-host.example/sdk/index.aspx":"https://billing-host.example/sdk/index.aspx"));
		info.setCp_actionurl(sp.getString(isTest?"cp_actionurl_test":"cp_actionurl", isTest?"http://billing-host.example/sdk/cp_index.aspx":"https://billing-host.example/sdk/cp_index.aspx"));
		info.setAlipay_callback_url(sp.getString(isTest?"alipay_callback_url_test":"alipay_callback_url", isTest?"http://billing-host.example/sdk/alipay_callback.aspx":"https://billing-host.example/sdk/alipay_callback.aspx"));
		info.setOther_game_url(sp.getString(isTest?"other_game_url_test":"other_game_url", isTest?"http://billing-host.example/sdk/gamelist.html":"https://billing-host.example/sdk/gamelist.html"));
		info.setPay_start_url(sp.getString(isTest?"pay_start_url_test":"pay_start_url", isTest?"http://billing-host.example/sdk/paysdk_callback.aspx":"https://billing-host.example/sdk/paysdk_callback.aspx"));
		// Unlike the other six, this default is the same https address in both modes.
		info.setSdkcp_actionurl(sp.getString(isTest?"sdkcp_actionurl_test":"sdkcp_actionurl", "https://billing-host.example/sdk/kd_payconfirm.aspx"));
		info.setSdkcp_ordercallback(sp.getString(isTest?"sdkcp_ordercallback_test":"sdkcp_ordercallback", isTest?"http://billing-host.example/sdk/Back_PayCallback.aspx":"https://billing-host.example/sdk/Back_PayCallback.aspx"));
		return info;
	}
}
