package com.melsara.sdk;

import android.content.Context;

import com.melsara.sdk.domain.UserInfo;
import com.melsara.sdk.util.Util;

/** The SDK's session, and the game's settings from its manifest meta-data. */
public class WancmsSDKAppService {
	public static boolean isLogin;
	public static UserInfo user;
	public static String channel;
	public static String url, gameid, appid;

	public static void init(Context context) {
		channel = Util.getMetaData(context, "MELSARA_CHANNEL");
		url = Util.getMetaData(context, "MELSARA_SERVER");
	}
}
