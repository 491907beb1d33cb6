/*
 * Process-wide uncaught-exception hook: init installs it as the default handler and remembers the
 * previous one, and each crash is logged with its stack trace and then handed to that previous
 * handler, so normal crash handling still follows.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler before;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context, String tag) {
		before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.msg("崩溃:" + Log.getStackTraceString(ex));
		if (before != null) {
			before.uncaughtException(thread, ex);
		}
	}
}
