/*
 * Builds emulator server URLs. The host comes from app meta-data, falling back to the built-in
 * host, and the port is either the primary one or the reserve one.
 */
package com.dh.emulatorsdk.common;

import android.content.Context;
import android.text.TextUtils;

import com.dh.framework.utils.DHMetaDataUtils;

public final class EmulatorConstants {
	private static String HOST = "10.0.2.2";
	private static String PORT = "30014";
	private static String RESERVE_PORT = "40014";
	private static String ONLINE_PLAYER_URL = "http://10.0.2.2:30014/OnlinePlayer";
	private static String ONLINE_PLAYER_RESERVE_URL = "http://10.0.2.2:40014/OnlinePlayer";
	private static String SESSION_URL = "http://10.0.2.2:30014/Session";
	private static String SESSION_RESERVE_URL = "http://10.0.2.2:40014/Session";
	
	private static String LOGIN_PAGE_URL = "https://login.example/sdk3/index.html";

	/**
	 * http://host:port+path on the emulator host: PORT, or RESERVE_PORT when isReserve; the host
	 * is the meta-data setting dh_emulatorHost, HOST when unset.
	 */
	public static String getUrl(Context context, boolean isReserve, String path) {
		String host = DHMetaDataUtils.getString(context, "dh_emulatorHost");
		return "http://" + (TextUtils.isEmpty(host) ? HOST : host) + ":" + (isReserve ? RESERVE_PORT : PORT) + path;
	}
}
