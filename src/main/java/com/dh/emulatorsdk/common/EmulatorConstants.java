package com.dh.emulatorsdk.common;

public final class EmulatorConstants {
	private static String HOST = "10.0.2.2";
	private static String PORT = "30014";
	private static String RESERVE_PORT = "40014";
	private static String ONLINE_PLAYER_URL = "http://10.0.2.2:30014/OnlinePlayer";
	private static String ONLINE_PLAYER_RESERVE_URL = "http://10.0.2.2:40014/OnlinePlayer";
	private static String SESSION_URL = "http://10.0.2.2:30014/Session";
	private static String SESSION_RESERVE_URL = "http://10.0.2.2:40014/Session";
	
	private static String LOGIN_PAGE_URL = "https://login.example/sdk3/index.html";
}
