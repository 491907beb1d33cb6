/*
 * Sends SDK messages to logcat at debug level under one tag.
 */
package com.melsara.sdk.util;

import android.util.Log;

public class Logger {
	public static void msg(String msg) {
		Log.d("melsara", msg);
	}
}
