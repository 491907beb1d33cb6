/*
 * Helpers for manifest meta-data, installed apps and the server's HTTP API. getGameAndAppId and
 * WancmsSDKAppService.init copy the ids and the server url from meta-data into the session, and
 * post depends on that url: it appends the path, sends a UTF-8 form built from name-value pairs
 * and returns the parsed JSON.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.melsara.sdk.WancmsSDKAppService;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class Util {
	public static String getMetaData(Context context, String key) {
		try {
			Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key);
			// A missing meta-data bundle or package also ends in the catch, so every failure reads
			// as null.
			return value == null ? null : value.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static void getGameAndAppId(Context context) {
		WancmsSDKAppService.gameid = getMetaData(context, "MELSARA_GAMEID");
		WancmsSDKAppService.appid = getMetaData(context, "MELSARA_APPID");
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void openOtherApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	/** Posts the pairs name, value: the server's answer, or a code and msg of its own. */
	public static JSONObject post(String path, String... pairs) {
		try {
			String form = "";
			// Pairs are read two at a time and a null value drops its pair: username, bob, ext,
			// null gives username=bob&.
			for (int i = 0; i < pairs.length; i += 2) {
				if (pairs[i + 1] != null) {
					form += pairs[i] + "=" + URLEncoder.encode(pairs[i + 1], "UTF-8") + "&";
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(WancmsSDKAppService.url + path).openConnection();
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			// The \A delimiter reads the whole body as one token; an HTTP error status makes
			// getInputStream throw, which yields the code -100 answer.
			return new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			Logger.msg("请求失败 " + path + ": " + e);
			Map<String, String> error = new HashMap<String, String>();
			error.put("code", "-100");
			error.put("msg", "网络连接失败");
			return new JSONObject(error);
		}
	}
}
