/*
 * Runs a whole game session through the host adapters under Robolectric. start creates a local
 * HTTP platform server with one account and a 0.8 discount, a bare activity whose meta-data points
 * at it, and Heard lists for every host notifier and for the payment listener. play then runs
 * init, login through the real screen, a role report, a payment, logout and exit. The static
 * fields are shared with SdkTest, whose setUp calls start before each test.
 */
package com.melsara.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.melsara.sdk.domain.*;
import com.melsara.sdk.ui.*;
import com.melsara.server.*;
import com.quicksdk.*;
import com.quicksdk.apiadapter.game5535.*;
import com.quicksdk.entity.*;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.*;

import java.util.concurrent.*;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The start: does the host's and the game's part around the adapter, against the server stand-in, and prints each answer. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	static SdkAdapter sdk = SdkAdapter.getInstance();
	static UserAdapter user = UserAdapter.getInstance();
	static PlatformServer server;
	static Activity game;
	static Heard init, login, logout, exit, switchAccount, pay;

	/**
	 * Thread-safe list, because callbacks may add lines off the test thread while await polls it;
	 * one line per callback lets tests compare whole lists as strings.
	 */
	static class Heard extends CopyOnWriteArrayList<String> implements Notifier, OnPaymentListener {
		public void onSuccess() {
			add("success");
		}

		public void onSuccess(UserInfo user) {
			add("success " + user.uid + " " + user.userName + " " + user.token);
		}

		public void onCancel() {
			add("cancel");
		}

		public void onFailed(String msg, String trace) {
			add("failed " + msg);
		}

		public void paymentSuccess(PaymentCallbackInfo info) {
			add("paid " + info.money);
		}

		public void paymentError(PaymentErrorMsg error) {
			add("unpaid code=" + error.code + ",msg=" + error.msg);
		}
	}

	static void start() throws Exception {
		server = new PlatformServer();
		server.accounts.put("player1", "secret");
		server.discount = 0.8;
		game = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putString("MELSARA_SERVER", server.url());
		metaData.putString("MELSARA_GAMEID", "101");
		metaData.putString("MELSARA_APPID", "A1");
		metaData.putString("MELSARA_CHANNEL", "ch1");
		// Robolectric returns this bundle from getApplicationInfo, where Util.getMetaData and so
		// WancmsSDKAppService.init read it.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = metaData;
		QuickSDK host = QuickSDK.getInstance();
		host.initNotifier = init = new Heard();
		host.loginNotifier = login = new Heard();
		host.logoutNotifier = logout = new Heard();
		host.exitNotifier = exit = new Heard();
		host.switchAccountNotifier = switchAccount = new Heard();
		// pay is handed straight to showPay rather than to the host.
		pay = new Heard();
	}

	/** The form of the login screen that the host's login opens. */
	static ViewGroup openLogin() {
		user.login(game);
		// The intent that the host's login started is replayed into a real LoginActivity, so its
		// extras reach onCreate.
		ViewGroup screen = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get()
				.findViewById(android.R.id.content);
		// Child 0 of the content frame is LoginActivity's form: account, password, then the login
		// button.
		return (ViewGroup) screen.getChildAt(0);
	}

	static void type(String account, String password) {
		ViewGroup form = openLogin();
		((EditText) form.getChildAt(0)).setText(account);
		((EditText) form.getChildAt(1)).setText(password);
		form.getChildAt(2).performClick();
	}

	static void loginAs() throws InterruptedException {
		type("player1", "secret");
		await(() -> !login.isEmpty());
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 250 rounds of 20 ms, about five seconds, each idling the main looper so
		// onPostExecute can run; the final assert fails the test on timeout.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	static void reportRole() {
		GameRoleInfo role = new GameRoleInfo();
		role.serverID = "1";
		role.serverName = "一服";
		role.gameRoleID = "1001";
		role.gameRoleName = "勇者";
		role.gameRoleLevel = "10";
		user.setGameRoleInfo(game, role, true);
	}

	static void pay(String value) {
		WancmsSDKManager.getInstance(game).showPay(game, "order-1", value, "60元宝", "", "元宝", "sign", pay);
	}

	static void play() throws Exception {
		sdk.init(game);
		loginAs();
		reportRole();
		pay("6");
		await(() -> !pay.isEmpty());
		user.logout(game);
		sdk.exit(game);
		// init, login, role, pay and logout each leave one server record, as SdkTest checks.
		await(() -> server.records.size() == 5);
	}

	@Test
	public void run() throws Exception {
		start();
		play();
		System.out.println("init: " + init + "\nlogin: " + login + "\npay: " + pay + "\nlogout: " + logout + "\nexit: " + exit
				+ "\nserver: " + server.records);
	}
}
