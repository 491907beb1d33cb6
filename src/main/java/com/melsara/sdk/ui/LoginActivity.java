/*
 * Account and password screen built in code. A tap posts the credentials to the server's login
 * path in the background; on code 1 it records the session in WancmsSDKAppService, saves the
 * account with AccountStore, tells the static loginlistener and closes. Any other answer, a
 * network failure included, goes to the listener as an error and the screen stays open, so
 * loginlistener must be set before an answer arrives.
 */
package com.melsara.sdk.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.LoginErrorMsg;
import com.melsara.sdk.domain.LogincallBack;
import com.melsara.sdk.domain.OnLoginListener;
import com.melsara.sdk.domain.UserInfo;
import com.melsara.sdk.util.AccountStore;
import com.melsara.sdk.util.Util;

import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener {
	public static OnLoginListener loginlistener;
	private EditText account, password;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		account = new EditText(this);
		account.setHint("账号");
		password = new EditText(this);
		password.setHint("密码");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button login = new Button(this);
		login.setText("登录");
		login.setOnClickListener(this);
		layout.addView(account);
		layout.addView(password);
		layout.addView(login);
		setContentView(layout);
		UserInfo last = AccountStore.getInstance(this).getLastUser();
		// Prefills the last saved account only when the launching intent sets isShowQuikLogin and
		// an account was stored.
		if (getIntent().getBooleanExtra("isShowQuikLogin", false) && last != null) {
			account.setText(last.username);
			password.setText(last.password);
		}
	}

	public void onClick(View view) {
		final UserInfo user = new UserInfo();
		user.username = account.getText().toString();
		user.password = password.getText().toString();
		// Empty fields only show a toast; no request is sent and the listener hears nothing.
		if (user.username.length() == 0 || user.password.length() == 0) {
			Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		new AsyncTask<Void, Void, JSONObject>() {
			protected JSONObject doInBackground(Void... params) {
				return Util.post("login", "username", user.username, "password", user.password);
			}

			protected void onPostExecute(JSONObject answer) {
				if (answer.optString("code").equals("1")) {
					// The session keeps the typed credentials, not the name the server returned.
					WancmsSDKAppService.user = user;
					WancmsSDKAppService.isLogin = true;
					AccountStore.getInstance(LoginActivity.this).save(user);
					LogincallBack callBack = new LogincallBack();
					callBack.username = answer.optString("username");
					callBack.logintime = answer.optLong("logintime");
					callBack.sign = answer.optString("sign");
					loginlistener.loginSuccess(callBack);
					finish();
				} else {
					LoginErrorMsg error = new LoginErrorMsg();
					error.code = answer.optString("code");
					error.msg = answer.optString("msg");
					loginlistener.loginError(error);
				}
			}
		}.execute();
	}
}
