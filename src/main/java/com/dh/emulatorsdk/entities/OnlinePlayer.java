package com.dh.emulatorsdk.entities;

import net.tsz.afinal.db.sqlite.ObjectJson;

import java.util.ArrayList;

/**
 * The emulator host's player list, e.g. {"onlineNum":2,"players":[{"id":1,"name":"p1"},...]}.
 */
public class OnlinePlayer extends ObjectJson {
	private int onlineNum;
	private ArrayList<Player> players;
	/** Set by EmulatorApi: the list came from the reserve port. */
	public boolean isReserve;

	public int getOnlineNum() {
		return onlineNum;
	}

	public ArrayList<Player> getPlayers() {
		return players;
	}
}
