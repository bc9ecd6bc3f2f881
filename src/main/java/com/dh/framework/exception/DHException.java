package com.dh.framework.exception;

import com.dh.logsdk.log.Log;

/**
 * Wraps a caught exception so that it can be logged.
 */
public class DHException extends Exception {
	private static final long serialVersionUID = 1L;

	public DHException(Throwable cause) {
		super(cause);
	}

	public void log() {
		Log.e(android.util.Log.getStackTraceString(this));
	}
}
