/*
 * Posts the game and app ids to init and stores the answer's discount on the manager, keeping the
 * old value when the field is absent.
 */
package com.melsara.sdk;

import com.melsara.sdk.util.Util;

/** Asks the server for this game's discount. */
class InitTask implements Runnable {
	private final WancmsSDKManager manager;

	InitTask(WancmsSDKManager manager) {
		this.manager = manager;
	}

	public void run() {
		manager.discount = Util.post("init", "gameid", WancmsSDKAppService.gameid, "appid", WancmsSDKAppService.appid).optDouble("discount", manager.discount);
	}
}
