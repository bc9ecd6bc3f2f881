/*
 * Static HTTP helpers over FinalHttp. Each one first checks connectivity with NetworkUtils. When
 * offline, it calls onFailure at once with a null Throwable and code -1102, and sends nothing.
 * Otherwise it builds a new FinalHttp with a 5000 ms timeout and leaves the reply to the given
 * callback.
 */
package com.dh.compat;

import android.content.Context;

import com.dh.logsdk.log.Log;
import com.dh.paysdk.pay.NetworkUtils;

import java.io.UnsupportedEncodingException;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.entity.StringEntity;

public class HttpUtils{

	public static void get(Context context,String url,AjaxParams params,AjaxCallBack<? extends Object> callBack){
		if(!NetworkUtils.isNetworkAvailable(context)){
			int errorNo = -1102;
			callBack.onFailure(null,errorNo, "no network");
			return;
		}
		FinalHttp fh = new FinalHttp();
		fh.configTimeout(5000);
		fh.get(url, params, callBack);

	}
	public static void post(Context context,String url,AjaxParams params,AjaxCallBack<? extends Object> callBack){
		if(!NetworkUtils.isNetworkAvailable(context)){
			int errorNo = -1102;
			callBack.onFailure(null,errorNo, "no network");
			return;
		}
		FinalHttp fh = new FinalHttp();
		fh.configTimeout(5000);
		fh.post(url, params, callBack);
		
	}
	public static void postJson(Context context,String url,String params,AjaxCallBack<? extends Object> callBack){
		if(!NetworkUtils.isNetworkAvailable(context)){
			int errorNo = -1102;
			callBack.onFailure(null,errorNo, "no network");
			return;
		}
		FinalHttp fh = new FinalHttp();
		fh.configTimeout(5000);
		try {
			// The body goes out as a UTF-8 StringEntity with content type "json". If the encoding
			// fails, only a log entry is written and the callback is never invoked.
			fh.post(url, new StringEntity(params,"utf-8"), "json", callBack);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Log.e(e.getLocalizedMessage());
		}

	}
}
