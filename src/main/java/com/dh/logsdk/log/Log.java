package com.dh.logsdk.log;

import com.dh.log.DHLogger;

/**
 * The SDK's log calls, forwarded to DHLogger.
 */
public class Log {
	public static void d(String msg) {
		DHLogger.d(msg);
	}

	public static void d(String tag, String msg) {
		DHLogger.d(tag, msg);
	}

	public static void w(String msg) {
		DHLogger.w(msg);
	}

	public static void w(String tag, String msg) {
		DHLogger.w(tag, msg);
	}

	public static void e(String msg) {
		DHLogger.e(msg);
	}

	public static void e(String tag, String msg) {
		DHLogger.e(tag, msg);
	}

	/** DHLogger has no verbose level: verbose goes out as debug. */
	public static void v(String tag, String msg) {
		DHLogger.d(tag, msg);
	}
}
