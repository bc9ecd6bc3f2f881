/*
 * Carries the init-response fields (site URLs and an app list) and persists them through the store
 * returned by DHSPUtils.getInstance. saveInitInfo writes each non-empty site URL under its own
 * key. It then reads the dh_appId meta-data value and stores the JSON of each app-list entry whose
 * appid matches it. The static getters read those keys back, defaulting to an empty string, so
 * they return data only after saveInitInfo or a setter has run.
 */
package com.dh.server.entities;

import android.content.Context;

import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHMetaDataUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.framework.utils.DHTextUtils;
import com.dh.logsdk.log.Log;

import java.util.List;

public class DHAppCfg {
	public String userCenterSite ="";
	public String ForgePwdSite ="";
	public String serviceAgreeSite ="";
	public String logSite ="";
	public List<AppItem> appList;
	public AppItem item;
	
	public class AppItem{
		public String 	appName ="";
		public int 		appid	= -1;
		public String []shares;
		public String []oauthValue;
		public String 	gameIcon ="";
	}
	public void saveInitInfo(Context context){
		// An empty field leaves any previously stored URL in place instead of blanking it.
		if(!DHTextUtils.isEmpty(logSite )){
			setLogUrl(context, logSite);
		}
		if(!DHTextUtils.isEmpty(userCenterSite )){
			setCenterUrl(context, userCenterSite);
		}
		if(!DHTextUtils.isEmpty(ForgePwdSite )){
			setForgotPwdUrl(context, ForgePwdSite);
		}
		if(!DHTextUtils.isEmpty(serviceAgreeSite )){
			setTermsUrl(context, serviceAgreeSite);
		}
		//SERVER_APP_PARAM
		if(appList != null){
			// -1 means no app id. It stays -1 if the meta-data read throws, and the guard below
			// then skips matching entirely.
			int appId = -1;
			//get appid from meta data
			try {
				appId = DHMetaDataUtils.getInt(context, "dh_appId");
			} catch (Exception e) {
				Log.e(String.valueOf(e.getCause())+" "+e.getStackTrace().toString());
			}
			if(appId != -1){
				if(appList.size()>0){
					// There is no break after a match. If two entries share the app id, each is
					// written in turn and the last one wins.
					for (int i = 0 ; i < appList.size();i++) {
						AppItem item = appList.get(i);
						if(item != null){
							if(appId == item.appid){
								String json = DHJsonUtils.toJson( item );
								Log.d("\ufffd\ufffd\u01f0Appid:"+item.appid);
								Log.d("\ufffd\ufffd\u01f0AppName:"+item.appName);
								Log.d("\ufffd\ufffd\u01f0\ufffd\ufffd\u00bc\ufffd\ufffd\ufffd\ufffd:"+json);
								setCurrentServerAppParam(context, json);
								Log.d("appList save success ");
							}
						}
					}
				}
			}
			
		}else{
			Log.w("appList is null ");
		}
	}
	public static void setCenterUrl(Context ctx,String centerUrl){
		DHSPUtils.getInstance(ctx).setString("usercentersite", centerUrl);
	}
	
	public static String getCenterUrl(Context ctx){
		return DHSPUtils.getInstance(ctx).getString("usercentersite", "");
	}
	public static void setForgotPwdUrl(Context ctx,String forgotpwdUrl){
		DHSPUtils.getInstance(ctx).setString("forgepwdsite", forgotpwdUrl);
	}
	
	public static String getForgotPwdUrl(Context ctx){
		return DHSPUtils.getInstance(ctx).getString("forgepwdsite", "");
	}
	public static void setTermsUrl(Context ctx,String termsUrl){
		DHSPUtils.getInstance(ctx).setString("serviceAgreeSite", termsUrl);
	}
	
	public static String getTermsUrl(Context ctx){
		return DHSPUtils.getInstance(ctx).getString("serviceAgreeSite", "");
	}
	public static void setLogUrl(Context ctx,String log){
		DHSPUtils.getInstance(ctx).setString("logSite", log);
	}
	
	public static String getLogUrl(Context ctx){
		return DHSPUtils.getInstance(ctx).getString("logSite", "");
	}
	
	public static void setCurrentServerAppParam(Context ctx,String param){
		DHSPUtils.getInstance(ctx).setString("server_app_param", param);
	}
	/**
	 * Returns the empty string until a matching app item has been saved.
	 */
	public static String getCurrentServerAppParam(Context ctx) {
		return DHSPUtils.getInstance(ctx).getString("server_app_param", "");
	}
}
