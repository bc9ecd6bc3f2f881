package com.dh.emulatorsdk.entities;

import net.tsz.afinal.db.sqlite.ObjectJson;

/**
 * A player's session from the emulator host, {"PlayerID":1,"Session":"s"}; IP, AppId and Sign
 * are added by the client before it is handed on.
 */
public class PlayerSession extends ObjectJson {
	private int PlayerID;
	private String Session;
	private String IP;
	private int AppId;
	private String Sign;

	public int getPlayerID() {
		return PlayerID;
	}

	public String getSession() {
		return Session;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}

	public int getAppId() {
		return AppId;
	}

	public void setAppId(int appId) {
		AppId = appId;
	}

	public void setSign(String sign) {
		Sign = sign;
	}
}
