/*
 * Issues the emulator's online-player and session queries over HttpUtils.get, parses each JSON
 * reply with fromJson, and turns the outcome into listener calls. The player query tries the
 * primary port first. On a network failure or an unparsable reply it repeats once against the
 * reserve port, and reports failure only when that also fails. The session query has no fallback
 * and goes to whichever port the caller names.
 */
package com.dh.emulatorsdk.http;

import android.content.Context;

import com.dh.compat.HttpUtils;
import com.dh.emulatorsdk.common.EmulatorConstants;
import com.dh.emulatorsdk.entities.OnlinePlayer;
import com.dh.emulatorsdk.entities.PlayerSession;
import com.dh.emulatorsdk.listener.OnlinePlayerListener;
import com.dh.emulatorsdk.listener.SessionListener;
import com.google.gson.JsonSyntaxException;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public final class EmulatorApi extends HttpUtils{
	public static void getOnlinePlayer(final Context context,final OnlinePlayerListener listener,
			final boolean isReserve) {
		String url = EmulatorConstants.getUrl(context, isReserve, "/OnlinePlayer");
		HttpUtils.get(context, url, null, new AjaxCallBack<String>() {
			@Override
			public final void onSuccess(String t) {
				super.onSuccess(t);
				OnlinePlayer onlinePlayer;
				try {
					onlinePlayer = OnlinePlayer.fromJson(t, OnlinePlayer.class);
				} catch (JsonSyntaxException e) {
					// On the reserve port, a parse failure ends the chain with -2000. On the
					// primary port it starts the retry, which passes true, so at most one retry
					// happens.
					if(isReserve){
						if(listener!=null)
							listener.OnFailure(-2000, "parse json error");
						return;
					}
					// retry on the reserve port
					EmulatorApi.getOnlinePlayer(context,listener,true);
					return;
				}
				if (null != listener) {
					if(onlinePlayer!=null){
						// Records which port answered, so the later session request can use the
						// same one.
						onlinePlayer.isReserve = isReserve;
						listener.onSuccess(onlinePlayer);
					}
					else
						listener.OnFailure(-2001, "player num is 0");
				}
			}

			@Override
			public final void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				if(isReserve){
					if(listener!=null)
						listener.OnFailure(errorNo, strMsg);
				}else{
					EmulatorApi.getOnlinePlayer(context,listener,true);
				}
			}
			
		});
	}

	public static void getPlayerSession(Context context, int id, final SessionListener listener, final boolean isReserve) {
		String url = EmulatorConstants.getUrl(context, isReserve, "/Session");
		AjaxParams params = new AjaxParams();
		// The player id is sent as the PlayerID request parameter.
		params.put("PlayerID", String.valueOf(id));
		HttpUtils.get(context, url, params,new AjaxCallBack<String>() {

			@Override
			public final void onSuccess(String t) {
				super.onSuccess(t);
				PlayerSession session;
				try {
					session = PlayerSession.fromJson(t, PlayerSession.class);
				} catch (JsonSyntaxException e) {
					if(listener!=null)
						listener.OnFailure(-2002, "parse json error");
					return;
				}
				if (null != listener) {
					// A null parse result becomes failure -2003 rather than a success with no
					// session.
					if(session!=null)
						listener.onSuccess(session);
					else
						listener.OnFailure(-2003, "session is null");
				}
			}

			@Override
			public final void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				if(listener!=null){
					listener.OnFailure(errorNo, strMsg);
				}
			}
		});
	}
	
}
