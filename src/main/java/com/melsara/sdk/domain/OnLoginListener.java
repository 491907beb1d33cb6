/*
 * Receives the login screen's outcome: success with its data, or an error.
 */
package com.melsara.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack logincallback);

	void loginError(LoginErrorMsg loginErrorMsg);
}
