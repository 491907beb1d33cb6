package com.melsara.sdk;

import android.content.Context;

import com.melsara.sdk.domain.UserInfo;
import com.melsara.sdk.util.Util;

/** The SDK's session, and the game's settings from its manifest meta-data. */
public class WancmsSDKAppService {
	/** Logged in, the user, the channel. */
	public static boolean l;
	public static UserInfo a;
	public static String e;
	public static String url, gameid, appid;

	public static void b(Context context) {
		e = Util.getMetaData(context, "MELSARA_CHANNEL");
		url = Util.getMetaData(context, "MELSARA_SERVER");
	}
}
