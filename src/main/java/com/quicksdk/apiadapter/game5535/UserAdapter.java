/*
 * Connects IUserAdapter to WancmsSDKManager for login, logout and role reporting. login opens the
 * login screen with a LoginListener. On success, that listener shows the float view, builds a
 * token and calls loginSuccessed. loginSuccessed stores a UserInfo and passes it to Connect, which
 * logs in at the app server and reports to the login notifier. logout reports success, clears
 * userInfo and removes the float view. userInfo is the only state: it is replaced by each login or
 * account switch and cleared on logout.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.util.Log;

import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.LoginErrorMsg;
import com.melsara.sdk.domain.LogincallBack;
import com.melsara.sdk.domain.OnLoginListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {

	/**
	 * Null before the first successful login or switch and after logout. getUserInfo returns it as
	 * is.
	 */
	private UserInfo userInfo = null;

	private String tag = ActivityAdapter.TAG;

	private static class AdapterHolder {
		private static UserAdapter instance = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			// Quick login is requested, but the manager turns it off when there is no network.
			WancmsSDKManager.getInstance(activity).showLogin(activity, true, new LoginListener(this, activity));
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);

		}
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void loginFailed(String msg) {
		Log.e(tag, "login failed content：" + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void loginFailed(Throwable throwable) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(throwable);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(throwable.getMessage(), "");
		}
	}

	/**
	 * The outcome is not sent to the notifier here. Connect.login receives the login notifier and
	 * reports the app-server result. uid and userName are both the account username passed by
	 * LoginListener.
	 */
	public void loginSuccessed(Activity activity, String uid, String userName,
			String token) {
		Log.d(tag, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// 到应用服务器登录
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}

	@Override
	public void logout(final Activity activity) {
		Log.d(tag, "logout");
		try {
			// Success is reported before the float view is removed. If the removal throws, the
			// notifier receives onSuccess and then onFailed.
			logoutSuccessed();
			WancmsSDKManager.getInstance(activity).removeFloatView();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutFailed(String msg) {
		Log.e(tag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void logoutFailed(Throwable throwable) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(throwable);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(throwable.getMessage(), "");
		}
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		// logout 时清空 userinfo
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	@Override
	public void setGameRoleInfo(final Activity activity,GameRoleInfo gameRoleInfo, boolean isCreateRole) {
		Log.d(tag, "setGameRoleInfo");
		
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		WancmsSDKManager.getInstance(activity).setRoleDate(activity,
				CheckGameRoleInfo.getGameRoleID(),
				CheckGameRoleInfo.getGameRoleName(),
				CheckGameRoleInfo.getGameRoleLevel(),
				CheckGameRoleInfo.getServerID(),
				CheckGameRoleInfo.getServerName(), null);
	}

	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void switchAccountFailed(String msg) {
		Log.e(tag, "switchAccount failed content：" + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	/**
	 * Works like loginSuccessed, but Connect reports the result to the switch-account notifier.
	 */
	public void switchAccountSuccessed(Activity activity, String uid,
			String userName, String token) {
		Log.d(tag, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// switchAccount登录
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	/**
	 * Static nested class that keeps explicit references to the adapter and the activity that
	 * started login.
	 */
	private static class LoginListener implements OnLoginListener {
		final UserAdapter adapter;
		private final Activity activity;

		LoginListener(UserAdapter userAdapter, Activity loginActivity) {
			adapter = userAdapter;
			activity = loginActivity;
		}

		/**
		 * Flattens the error into one message. For example, code "E1" with msg "bad" becomes
		 * "code=E1,msg=bad".
		 */
		public void loginError(LoginErrorMsg loginErrorMsg) {
			String code = loginErrorMsg.code;
			String msg = loginErrorMsg.msg;
			adapter.loginFailed("code=" + code + ",msg=" + msg);
		}

		/**
		 * The float view is shown before the token is built. For example, logintime 1700 and sign
		 * "ab12" give the token "logintime=1700&sign=ab12". The username is passed as both uid and
		 * userName.
		 */
		public void loginSuccess(LogincallBack logincallback) {
			WancmsSDKManager.getInstance(activity).showFloatView();
			String sign = logincallback.sign;
			long logintime = logincallback.logintime;
			String uid = logincallback.username;
			String token = "logintime=" + logintime + "&sign=" + sign;
			adapter.loginSuccessed(activity,uid,uid,token);
		}
	}
}
