/*
 * Keeps one remembered account, the most recently saved login, in a private preferences file; each
 * getInstance builds a new wrapper over the same file, so all instances see the same data.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsara.sdk.domain.UserInfo;

/** The SDK's local account store. */
public class AccountStore {
	private final SharedPreferences preferences;

	private AccountStore(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("melsara_accounts", Context.MODE_PRIVATE);
	}

	public static AccountStore getInstance(Context context) {
		return new AccountStore(context);
	}

	public UserInfo getLastUser() {
		// No stored user name means nothing was saved yet: null, not an empty user.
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
