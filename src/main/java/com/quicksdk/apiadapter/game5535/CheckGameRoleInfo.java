/*
 * Static holder for the last role the game set, read field by field through the getters; the role
 * that is set must not be null.
 */
package com.quicksdk.apiadapter.game5535;

import com.quicksdk.entity.GameRoleInfo;

/** Keeps the role that the game set. */
public class CheckGameRoleInfo {
	private static GameRoleInfo roleInfo = new GameRoleInfo();

	public static void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		roleInfo = gameRoleInfo;
	}

	public static String getGameRoleID() {
		return roleInfo.gameRoleID;
	}

	public static String getGameRoleName() {
		return roleInfo.gameRoleName;
	}

	public static String getGameRoleLevel() {
		return roleInfo.gameRoleLevel;
	}

	public static String getServerID() {
		return roleInfo.serverID;
	}

	public static String getServerName() {
		return roleInfo.serverName;
	}
}
