/* Stand-in for the aggregation host: the user that it hands to the game. */
package com.quicksdk.entity;

public class UserInfo {
	public String uid, userName, token;

	public void setUID(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
