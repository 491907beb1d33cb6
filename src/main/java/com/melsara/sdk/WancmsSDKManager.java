/*
 * Singleton entry point that a game calls to run login, payment, role reporting, the floating view
 * and shutdown. The first getInstance call keeps its context in a static field, initializes
 * WancmsSDKAppService, installs the crash handler, reads the game and app ids, and queues an
 * InitTask on the thread pool. Later calls reuse that first context. Most public methods check
 * WancmsSDKAppService.isLogin and either start an activity or task, or show a toast. recycle
 * stores the logout username and time through SaveUserInfoManager and then runs a LogoutTask.
 */
package com.melsara.sdk;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melsara.sdk.domain.OnLoginListener;
import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.floatwindow.FloatViewImpl;
import com.melsara.sdk.ui.LoginActivity;
import com.melsara.sdk.util.AccountStore;
import com.melsara.sdk.util.CrashHandler;
import com.melsara.sdk.util.Logger;
import com.melsara.sdk.util.NetworkImpl;
import com.melsara.sdk.util.SaveUserInfoManager;
import com.melsara.sdk.util.ThreadPoolManager;
import com.melsara.sdk.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WancmsSDKManager {
	private static WancmsSDKManager instance;
	static Context acontext;
	double discount = 1.00;
	Intent pay_int;

	private WancmsSDKManager(Context context) {
		WancmsSDKAppService.init(context);
		init();
	}

	/**
	 * Lazy and unsynchronized. Only the first caller's context reaches acontext, and every other
	 * method here uses acontext for toasts, storage and the float view.
	 */
	public static WancmsSDKManager getInstance(Context context) {
		if (instance == null) {
			acontext = context;
			instance = new WancmsSDKManager(context);
		}
		return instance;
	}

	/**
	 * Runs once, from the constructor, after WancmsSDKAppService.init. InitTask is handed to the
	 * pool, so it may still be running when getInstance returns.
	 */
	private void init() {
		CrashHandler.getInstance().init(acontext, "");
		Util.getGameAndAppId(acontext);
		ThreadPoolManager.getInstance().addTask(new InitTask(this));
	}

	/**
	 * The username comes from the logged-in user, or else from the last stored account. When it is
	 * non-empty, a JSON string such as {"username":"abc","time":"yyyy-MM-dd HH:mm:ss"} replaces
	 * the "logout_time" entry. LogoutTask runs whenever user is non-null, even if no username was
	 * saved.
	 */
	public void recycle() {
		Logger.msg("回收资源");
		String username = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = dateFormat.format(new Date(System.currentTimeMillis()));
		if (WancmsSDKAppService.isLogin) {
			if (WancmsSDKAppService.user.username != null) {
				username = WancmsSDKAppService.user.username;
			}
		} else if (AccountStore.getInstance(acontext).getLastUser() != null) {
			username = AccountStore.getInstance(acontext).getLastUser().username;
		}
		if (username != null) {
			if (!username.equals("")) {
				JSONObject logoutInfo = new JSONObject();
				try {
					logoutInfo.put("username", username);
					logoutInfo.put("time", time);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SaveUserInfoManager.getInstance(acontext).save("logout_time",
						logoutInfo.toString());
			}
			if (WancmsSDKAppService.user != null) {
				new LogoutTask(this).execute();
			}
		}
	}

	/**
	 * FloatViewImpl.getInstance is called with the stored context before the static removeFloat,
	 * and its return value is not used.
	 */
	public void removeFloatView() {
		if (FloatViewImpl.isShow()) {
			FloatViewImpl.getInstance(acontext);
			FloatViewImpl.removeFloat();
		}
	}

	/**
	 * When no user is logged in, only a toast appears and no RoleTask is created. obj may be null,
	 * as UserAdapter passes.
	 */
	public void setRoleDate(Context context, String roleId, String roleName,
			String roleLevel, String serverId, String serverName, JSONObject obj) {
		if (WancmsSDKAppService.isLogin) {
			new RoleTask(this, context, roleId, roleName, roleLevel, serverId,
					serverName, obj).execute();
		} else {
			Toast.makeText(context, "请先登录!", Toast.LENGTH_SHORT).show();
		}
	}

	public void showFloatView() {
		if (WancmsSDKAppService.isLogin) {
			Logger.msg("浮点启动");
			FloatViewImpl.getInstance(acontext);
			FloatViewImpl.ShowFloat();
		}
	}

	/**
	 * The listener goes into a static field on LoginActivity before the activity starts. With no
	 * network, the login screen still opens but quick login is forced off. FLAG_ACTIVITY_NEW_TASK
	 * lets a context that is not an Activity start it.
	 */
	public void showLogin(Context context, boolean showQuickLogin,
			OnLoginListener callback) {
		LoginActivity.loginlistener = callback;
		if (!NetworkImpl.isNetWorkConneted(context)) {
			Toast.makeText(acontext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("isShowQuikLogin", false);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("isShowQuikLogin", showQuickLogin);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Checks run in order: network, login, then a non-empty amount made only of digits and dots.
	 * For example, "6.00" reaches PayTask, while "6,00" or "-1" only shows a toast. "1.2.3" passes
	 * the pattern, but Double.parseDouble then throws NumberFormatException.
	 */
	public void showPay(Context context, String payNumber, String value,
			String commodityDetail, String otherdetail, String payName,
			String sign, OnPaymentListener listener) {
		if (!NetworkImpl.isNetWorkConneted(context)) {
			Toast.makeText(acontext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT).show();
		} else if (!WancmsSDKAppService.isLogin) {
			Toast.makeText(acontext, "请先登录!", Toast.LENGTH_SHORT).show();
		} else if ((value == null) || "".equals(value)) {
			Toast.makeText(acontext, "请输入金额,金额为数字", Toast.LENGTH_SHORT).show();
		} else if (!value.matches("[0-9.]+")) {
			Toast.makeText(acontext, "请输入金额,金额为数字", Toast.LENGTH_SHORT).show();
		} else {
			Double.parseDouble(value);
			new PayTask(this, context, value, listener, payNumber, commodityDetail,
					otherdetail, payName, sign).execute();
		}
	}

}
