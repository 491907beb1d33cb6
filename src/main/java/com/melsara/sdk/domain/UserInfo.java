/*
 * Account name and password typed at login, also kept by AccountStore.
 */
package com.melsara.sdk.domain;

public class UserInfo {
	public String username;
	public String password;
}
