package com.dh.framework;

import android.content.Context;
import android.os.Bundle;

import com.dh.framework.utils.DHMetaDataUtils;

/**
 * Entry of the framework: gives the app configuration (the application's meta-data).
 */
public class DHFramework {
	private static final DHFramework INSTANCE = new DHFramework();

	public static DHFramework getInstance() {
		return INSTANCE;
	}

	public Conf getConf(Context context) {
		return new Conf(DHMetaDataUtils.getMetaData(context));
	}

	public static class Conf {
		/** The cached meta-data Bundle, shared with DHMetaDataUtils.getMetaData. */
		public final Bundle DATA;

		Conf(Bundle data) {
			DATA = data;
		}
	}
}
