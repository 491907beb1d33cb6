package com.quicksdk.apiadapter.game5535;

import android.app.Activity;

import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.LoginErrorMsg;
import com.melsara.sdk.domain.LogincallBack;
import com.melsara.sdk.domain.OnLoginListener;

class UserAdapter$1
	implements OnLoginListener
{
	final UserAdapter adapter;
	private final Activity activity;

	UserAdapter$1(UserAdapter userAdapter, Activity loginActivity)
	{
		adapter = userAdapter;
		activity = loginActivity;
	}

	public void loginError(LoginErrorMsg loginErrorMsg) {
		String code = loginErrorMsg.code;
	    String msg = loginErrorMsg.msg;
	    adapter.loginFailed("code"+'='+code+","+"msg="+msg);
	}

	public void loginSuccess(LogincallBack logincallback) {
		WancmsSDKManager.getInstance(activity).showFloatView();
		String token = "";
		String sign = logincallback.sign;
		long logintime = logincallback.logintime;
		String uid = logincallback.username;
		token = "logintime=" + logintime + "&sign=" + sign;
		adapter.loginSuccessed(activity,uid,uid,token);
		
	}
}
