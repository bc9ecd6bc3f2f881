/*
 * Drives a two-step emulator login and reports every outcome as a Message on the login Handler of
 * DHLoginSDKHelper. First it asks EmulatorApi for the online players, then for a session of the
 * chosen player. The static isReserve flag carries which port answered the player query into the
 * later session request. It is reset to false after the session step or after any failure. With
 * several players, the list is sent out as JSON so the receiver can pick one and call
 * getPlayerSession itself. With exactly one player, the session is fetched directly.
 */
package com.dh.emulatorsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dh.emulatorsdk.entities.OnlinePlayer;
import com.dh.emulatorsdk.entities.Player;
import com.dh.emulatorsdk.entities.PlayerSession;
import com.dh.emulatorsdk.http.EmulatorApi;
import com.dh.emulatorsdk.listener.OnlinePlayerListener;
import com.dh.emulatorsdk.listener.SessionListener;
import com.dh.loginsdk.DHLoginSDKHelper;
import com.dh.loginsdk.utils.Md5Utils;
import com.dh.loginsdk.utils.NetUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EmulatorLoginHelper {
	private static EmulatorLoginHelper instance;
	/**
	 * Shared by all calls. It holds the port choice from the latest player query, and
	 * getPlayerSession reads it, so a session request made without a prior query uses the primary
	 * port.
	 */
	private static boolean isReserve = false;
	static {
		instance = new EmulatorLoginHelper();
	}
	public static EmulatorLoginHelper getInstance(){
		return instance;
	}
	
	public void getOnlinePlayer(Context context){
		// Always starts on the primary port; EmulatorApi switches to the reserve port by itself
		// when needed.
		EmulatorApi.getOnlinePlayer(context,new OnlinePlayerCallback(context),false);
	}
	
	public void getPlayerSession(Context context,int id){
		EmulatorApi.getPlayerSession(context,id, new SessionCallback(context), isReserve);
	}
	final class OnlinePlayerCallback extends OnlinePlayerListener{
		private Context context;
		public OnlinePlayerCallback(Context context) {
			this.context = context;
		}
		@Override
		public final void onSuccess(OnlinePlayer onlinePlayer) {
			super.onSuccess(onlinePlayer);
			Handler mainHandler = DHLoginSDKHelper.getInstance().getLoginHandler();
			if(onlinePlayer.getOnlineNum() > 1){
				isReserve = onlinePlayer.isReserve;
				ArrayList<Player> players = onlinePlayer.getPlayers();
				Gson gson = new Gson();
				String tmp = gson.toJson(players);
				// 7: several players online, let the user pick one
				Message message = mainHandler.obtainMessage(7, tmp);
				mainHandler.sendMessage(message);
			}else if(onlinePlayer.getOnlineNum() == 1){
				isReserve = onlinePlayer.isReserve;
				// Uses the single player's id and, through isReserve, the port that answered.
				getPlayerSession(this.context,onlinePlayer.getPlayers().get(0).getId());
			}else if(onlinePlayer.getOnlineNum() <= 0){
				isReserve = false;
				// 8: no online player
				Message message = mainHandler.obtainMessage(8);
				mainHandler.sendMessage(message);
			}
		}
		@Override
		public final void OnFailure(int errorNo, String strMsg) {
			super.OnFailure(errorNo, strMsg);
			isReserve = false;
			Handler mainHandler = DHLoginSDKHelper.getInstance().getLoginHandler();
			Message message = mainHandler.obtainMessage(8);
			mainHandler.sendMessage(message);
		}
		
	}
	
	final class SessionCallback extends SessionListener{

		public SessionCallback(Context context) {
		}

		@Override
		public final void onSuccess(PlayerSession session) {
			super.onSuccess(session);
			session.setAppId(DHLoginSDKHelper.getInstance().getLoginSDKConfig().getAppId());
			session.setIP(NetUtils.getLocalHostIp());
			// The sign input is player id, session, local IP, app id and a fixed key, joined in
			// that order. App id and IP are set just above because the sign covers them.
			String sign = String.valueOf(session.getPlayerID())+session.getSession()+session.getIP()+session.getAppId()+"YOUR_SIGN_KEY";
			sign = Md5Utils.getMd5(sign);
			session.setSign(sign);
			String token = session.toJson();
			isReserve = false;
			Handler mainHandler = DHLoginSDKHelper.getInstance().getLoginHandler();
			// 9: session token ready
			Message message = mainHandler.obtainMessage(9, token);
			mainHandler.sendMessage(message);
		}
		
		@Override
		public final void OnFailure(int errorNo, String strMsg) {
			super.OnFailure(errorNo, strMsg);
			isReserve = false;
			Handler mainHandler = DHLoginSDKHelper.getInstance().getLoginHandler();
			// 10: session request failed
			Message message = mainHandler.obtainMessage(10);
			mainHandler.sendMessage(message);
		}
	}
}
