/*
 * Login failure for the listener, with the answer's code and message.
 */
package com.melsara.sdk.domain;

public class LoginErrorMsg {
	public String code;
	public String msg;
}
