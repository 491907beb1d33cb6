/* Stand-in for the aggregation host: the role that the game reports. */
package com.quicksdk.entity;

public class GameRoleInfo {
	public String serverID, serverName, gameRoleID, gameRoleName, gameRoleLevel;
}
