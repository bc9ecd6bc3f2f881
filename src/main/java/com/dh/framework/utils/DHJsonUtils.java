/*
 * Wraps one shared Gson for typed mapping and org.json for untyped parsing, turning parse
 * exceptions into null.
 */
package com.dh.framework.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers; both fromJson forms return null on bad JSON.
 */
public class DHJsonUtils {
	/**
	 * Gson instances are thread-safe, so one static copy serves every call.
	 */
	private static final Gson GSON = new Gson();

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		try {
			return GSON.fromJson(json, clazz);
		} catch (JsonParseException e) {
			// JsonSyntaxException extends JsonParseException, so malformed text lands here too.
			return null;
		}
	}

	public static JSONObject fromJson(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}
}
