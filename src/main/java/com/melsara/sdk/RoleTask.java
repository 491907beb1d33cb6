/*
 * Posts the logged-in user's role and server to the server's role path in the background and only
 * logs the answer, so the game receives no result.
 */
package com.melsara.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.melsara.sdk.util.Logger;
import com.melsara.sdk.util.Util;

import org.json.JSONObject;

/** Reports the logged-in user's role to the server. */
class RoleTask extends AsyncTask<Void, Void, Void> {
	private final String[] pairs;

	RoleTask(WancmsSDKManager manager, Context context, String roleId, String roleName, String roleLevel,
			String serverId, String serverName, JSONObject obj) {
		// A null obj leaves ext null, and Util.post then leaves that pair out of the form.
		pairs = new String[] { "username", WancmsSDKAppService.user.username, "roleid", roleId,
				"rolename", roleName, "rolelevel", roleLevel, "serverid", serverId,
				"servername", serverName, "ext", obj == null ? null : obj.toString() };
	}

	protected Void doInBackground(Void... params) {
		Logger.msg("角色上报: " + Util.post("role", pairs));
		return null;
	}
}
