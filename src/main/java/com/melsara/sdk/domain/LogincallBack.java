/*
 * Successful login for the listener: the answer's name, time and sign.
 */
package com.melsara.sdk.domain;

public class LogincallBack {
	public String username;
	public long logintime;
	public String sign;
}
