/* Stand-in for the aggregation host's check of the login token: it hands the user on to the notifier. */
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.Notifier;

public class Connect {
	private static final Connect instance = new Connect();

	public static Connect getInstance() {
		return instance;
	}

	public void login(Activity activity, UserInfo userInfo, Notifier notifier) {
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}
}
