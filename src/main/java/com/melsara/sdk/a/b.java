package com.melsara.sdk.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsara.sdk.domain.UserInfo;

/** The SDK's local account store. */
public class b {
	private final SharedPreferences preferences;

	private b(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("melsara_accounts", Context.MODE_PRIVATE);
	}

	public static b a(Context context) {
		return new b(context);
	}

	public UserInfo b() {
		if (!preferences.contains("username")) {
			return null;
		}
		UserInfo user = new UserInfo();
		user.username = preferences.getString("username", "");
		user.password = preferences.getString("password", "");
		return user;
	}

	public void save(UserInfo user) {
		preferences.edit().putString("username", user.username).putString("password", user.password).commit();
	}
}
