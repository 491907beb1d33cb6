/* Stand-in for the aggregation host: what the game hears of init, login, switch of account, logout and exit. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface Notifier {
	void onSuccess();

	/** A login or a switch of account, with its user. */
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String msg, String trace);
}
