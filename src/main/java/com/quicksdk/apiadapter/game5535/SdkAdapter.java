/*
 * Adapter that plugs the SDK into ISdkAdapter for init, exit and version queries. init reports
 * success at once without calling WancmsSDKManager. exit calls recycle and then reports success.
 * Any exception is reported to ExCollector and the failure notifier. Each success or failure
 * method forwards to the matching notifier on QuickSDK.getInstance(), if one is set.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.util.Log;

import com.melsara.sdk.WancmsSDKManager;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * Shares ActivityAdapter's tag, so this adapter's log lines sit under the same tag.
	 */
	private static String tag = ActivityAdapter.TAG;

	/**
	 * Never assigned elsewhere here, so isShowExitDialog returns false.
	 */
	private boolean showExitDialog = false; // 是否需要显示渠道的退出界面

	/**
	 * Holder idiom: the instance is built the first time getInstance touches AdapterHolder, and
	 * the JVM makes that single creation thread-safe.
	 */
	private static class AdapterHolder {
		private static SdkAdapter instance = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Renders the stack trace into a string and logs it at error level between begin and end
	 * markers.
	 */
	public static void printThrowableInfo(Throwable throwable) {
		Log.e(tag, "====printThrowableInfo begin====");
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		throwable.printStackTrace(printWriter);
		Log.e(tag, stringWriter.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

	@Override
	public void exit(Activity activity) {
		Log.d(tag, "exit");
		try {
			// If the manager was never created, this call builds it, running its full init before
			// recycle.
			WancmsSDKManager.getInstance(activity).recycle();
			exitSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * A null message becomes "". The second argument is always "".
	 */
	public void exitFailed(String msg) {
		Log.e(tag, "exit failed :" + msg);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	/**
	 * getMessage may be null and is passed on unchanged.
	 */
	public void exitFailed(Throwable throwable) {
		Log.e(tag, "exit failed");
		printThrowableInfo(throwable);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(throwable.getMessage(), "");
		}
	}

	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * Both version strings are fixed constants.
	 */
	@Override
	public String getChannelSdkVersion() {
		return "5.6";
	}

	@Override
	public String getSdkSubVersion() {
		return "10";
	}

	@Override
	public void init(Activity activity) {
		Log.d(tag, "init");
		try {
			initSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	public void initFailed(String msg) {
		Log.e(tag, "init failed:" + msg);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void initFailed(Throwable throwable) {
		Log.e(tag, "init failed");
		printThrowableInfo(throwable);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(throwable.getMessage(), "");
		}
	}

	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}
}
