/* Stand-in for the aggregation host that loads this adapter: it holds the notifiers that the game sets. */
package com.quicksdk;

import com.quicksdk.notifier.Notifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();
	public Notifier initNotifier, loginNotifier, logoutNotifier, exitNotifier, switchAccountNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	public Notifier getInitNotifier() {
		return initNotifier;
	}

	public Notifier getLoginNotifier() {
		return loginNotifier;
	}

	public Notifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public Notifier getExitNotifier() {
		return exitNotifier;
	}

	public Notifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}
}
