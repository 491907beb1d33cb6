/*
 * Robolectric tests built on GameExample's helpers, each with a fresh server from start: a full
 * session, login refusals, a role report before login, payment checks, account switching, and the
 * float button with its user center.
 */
package com.melsara.sdk;

import static com.melsara.sdk.GameExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.melsara.sdk.floatwindow.*;
import com.melsara.sdk.util.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadow.api.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	@Before
	public void setUp() throws Exception {
		// Resets WancmsSDKManager's private static instance by reflection, so this test's
		// getInstance call does not reuse an earlier test's manager.
		Field manager = WancmsSDKManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		manager.set(null, null);
		WancmsSDKAppService.isLogin = false;
		start();
	}

	@After
	public void tearDown() {
		// The float button is static; left in place, isShow stays true and the next test's
		// ShowFloat adds nothing.
		FloatViewImpl.removeFloat();
		server.stop();
	}

	@Test
	public void hostCallsReachNotifiersAndServer() throws Exception {
		play();
		assertEquals("[success][success][success]", "" + init + logout + exit);
		// Heard prints uid, userName and token, so the expected token here is the logintime and
		// sign pair.
		assertTrue(login.get(0).matches("success player1 player1 logintime=\\d+&sign=\\w+"));
		// The server's paid flag starts false, so the payment ends with its code -2 answer.
		assertEquals("[unpaid code=-2,msg=未支付]", pay.toString());
		assertNull(user.getUserInfo(game));
		assertFalse(FloatViewImpl.isShow());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		SaveUserInfoManager store = SaveUserInfoManager.getInstance(game);
		assertTrue(store.get("logout_time").contains("player1"));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "TUUData").exists());
		assertEquals(new File(game.getDataDir(), "shared_prefs/game.xml"), game.getSharedPreferencesPath("game"));
		store.save("名字", "玩家一");
		assertEquals("玩家一玩家一", store.get("名字") + store.getAll().get("名字"));
		// Clears the static mySharedPreferences field before getInstance runs again with a
		// ContextWrapper; the removed key is then expected to read as an empty string.
		Field prefs = SaveUserInfoManager.class.getDeclaredField("mySharedPreferences");
		prefs.setAccessible(true);
		prefs.set(null, null);
		store = SaveUserInfoManager.getInstance(new ContextWrapper(game));
		store.remove("名字");
		assertEquals("", store.get("名字"));
		// PlatformServer stores each form in a TreeMap, so the keys print sorted; the regex drops
		// the varying logout time and what follows it.
		assertEquals("[init {appid=A1, gameid=101}, login {password=secret, username=player1}, "
				+ "role {roleid=1001, rolelevel=10, rolename=勇者, serverid=1, servername=一服, username=player1}, "
				+ "pay {amount=6, detail=60元宝, discount=0.8, orderid=order-1, other=, payname=元宝, sign=sign, username=player1}, logout {time=",
				server.records.toString().replaceAll("\\d+, username=player1}]$", ""));
	}

	@Test
	public void loginRefusesEmptyFieldAndWrongPassword() throws Exception {
		// An empty password only raises a toast and posts nothing, so login stays empty until the
		// wrong-password answer arrives.
		type("player1", "");
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		type("player1", "wrong");
		await(() -> !login.isEmpty());
		assertEquals("[failed code=-1,msg=账号或密码错误]", login.toString());
	}

	@Test
	public void roleReportBeforeLoginIsRefused() {
		reportRole();
		assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paymentRefusesBadValueAndIsPaidWhenServerSaysSo() throws Exception {
		loginAs();
		// A non-numeric amount is expected to be refused with a toast before any request is made.
		pay("6元");
		assertEquals("请输入金额,金额为数字", ShadowToast.getTextOfLatestToast());
		server.paid = true;
		pay("6");
		await(() -> pay.toString().equals("[paid 6.0]"));
	}

	@Test
	public void switchAccountReachesItsNotifier() {
		user.switchAccountSuccessed(game, "u2", "name2", "t2");
		user.switchAccountFailed("bad");
		user.switchAccountCanceled();
		assertEquals("[success u2 name2 t2, failed bad, cancel]", switchAccount.toString());
	}

	@Test
	public void loginShowsFloatThatOpensUserCenterAndFillsNextLogin() throws Exception {
		loginAs();
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE))).getViews();
		windows.get(windows.size() - 1).performClick();
		// Runs the fragment transaction that commit only queued, so the fragment's view exists.
		ShadowLooper.idleMainLooper();
		ViewGroup center = (ViewGroup) game.getFragmentManager().findFragmentById(android.R.id.content).getView();
		center.getChildAt(0).performClick();
		assertEquals("http://m.gamebox.example/index.php?channel=ch1", shadowOf(game).getNextStartedActivity().getDataString());
		center.getChildAt(1).performClick();
		assertEquals("请安装爱趣游戏盒", ShadowToast.getTextOfLatestToast());
		ComponentName box = new ComponentName("com.aiqu5535.gamebox", "com.aiqu5535.gamebox.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// Registering a launcher activity for the game-box package makes isAppInstalled true and
		// gives openOtherApp a launch intent, so both buttons now start it.
		shadowOf(game.getPackageManager()).addActivityIfNotPresent(box);
		shadowOf(game.getPackageManager()).addIntentFilterForActivity(box, launcher);
		for (int i = 0; i < 2; i++) {
			center.getChildAt(i).performClick();
			assertEquals(box, shadowOf(game).getNextStartedActivity().getComponent());
		}
		// A later login screen is expected to show the account that AccountStore saved.
		assertEquals("player1", ((TextView) openLogin().getChildAt(0)).getText().toString());
	}
}
