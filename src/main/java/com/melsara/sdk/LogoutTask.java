package com.melsara.sdk;

import android.os.AsyncTask;

import com.melsara.sdk.util.Util;

/** Tells the server that the user logged out, with the time. */
class LogoutTask extends AsyncTask<Void, Void, Void> {
	LogoutTask(WancmsSDKManager manager) {
	}

	protected Void doInBackground(Void... params) {
		// The time is sent in whole seconds since the epoch, and the answer is ignored.
		Util.post("logout", "username", WancmsSDKAppService.user.username, "time", String.valueOf(System.currentTimeMillis() / 1000));
		return null;
	}
}
