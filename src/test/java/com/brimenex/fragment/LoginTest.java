/*
 * Drives the login screen, reached the way a new user meets it: through the launch screen with no
 * saved token. It covers password login, refused input, the register and forgot-password links,
 * and sign-in through the QQ, Sina and Weixin platforms. For platform sign-in,
 * UMSocialService.setAccount decides what each platform answers. An account whose id is bound to a
 * user goes to MainActivity, an unbound one goes to ThiredLoginActivity to bind a mobile, and a
 * missing one is reported as cancelled. Each test starts with no token and no platform accounts.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.ForgetPwdActivity;
import com.brimenex.activity.LaunchActivity;
import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.RegisterActivity;
import com.brimenex.activity.ThiredLoginActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ThiredPartyRequestModel;
import com.brimenex.stub.BackendServer;
import com.brimenex.util.PrefsUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private BackendServer server;
	private LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// Cleared so the wait in setUp sees this run's query and not a value from an earlier test.
		SellTicketFragment.showTypes = null;
		MyApplication.token = "";
		// Every platform starts with no account, so a sign-in succeeds only on a platform a test
		// sets up explicitly.
		for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
			UMSocialService.setAccount(platform, null, null);
		}
		// from the start, as a new user: the launch screen finds no saved token and opens the login
		LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
		Backend.idleUntil(() -> SellTicketFragment.showTypes != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchFragment.LAUNCH_DELAY));
		// The launch screen already loaded showTypes. Clearing it makes the wait below see the
		// login screen's own query finish.
		SellTicketFragment.showTypes = null;
		Intent next = shadowOf(launch).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Builds the login screen from the exact intent the launch screen started, so any extras
		// it carries are kept.
		activity = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		Backend.idleUntil(() -> SellTicketFragment.showTypes != null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void login(String mobile, String password) {
		((EditText) activity.findViewById(R.id.et_username)).setText(mobile);
		((EditText) activity.findViewById(R.id.et_password)).setText(password);
		activity.findViewById(R.id.bt_login).performClick();
	}

	/**
	 * Turns alternating key and value strings into a map, e.g. ("openid", "x") gives {openid=x}.
	 * The count must be even, or the last key reads one past the end.
	 */
	private static Map<String, Object> info(String... pairs) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/** Clicks a sign-in button and waits for the third-party login answer to start a screen. */
	private Intent signIn(int button) {
		activity.findViewById(button).performClick();
		Intent[] next = new Intent[1];
		Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void passwordLoginSavesUserAndStartsMain() {
		// A known ANDROID_ID lets the test check the device id that login registers with the
		// server.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		login("13800000000", "12345678");
		// The screen finishes only after a successful login. By then the token, user id and
		// manager id are saved both in MyApplication and in the "UserInfo" prefs.
		Backend.idleUntil(() -> activity.isFinishing());
		BackendServer.User user = server.userByMobile("13800000000");
		assertEquals(user.token, MyApplication.token);
		assertEquals(user.id, MyApplication.currentUser.getId());
		assertEquals(user.managerId, MyApplication.managerId);
		assertEquals(user.token, PrefsUtil.getString(activity, "UserInfo", "token", ""));
		assertEquals(user.id, PrefsUtil.getString(activity, "UserInfo", "user_id", ""));
		assertEquals(user.managerId, PrefsUtil.getString(activity, "UserInfo", "manager_id", ""));
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// the show types loaded when the login screen started: "全部分类" and three categories
		assertEquals(4, SellTicketFragment.showTypes.size());
		// the device is saved under the manager id
		Backend.idleUntil(() -> user.deviceId != null);
		// Device id, device type and version code all come from the app side, so matching them
		// shows the registration sent the app's own values.
		assertEquals("a1b2c3d4", user.deviceId);
		assertEquals(MyApplication.getDeviceType(), user.deviceType);
		assertEquals(MyApplication.versionCode, user.versionCode);
	}

	@Test
	public void emptyFieldsAreRefused() {
		// An empty user name is refused first, before the password is looked at.
		login("", "12345678");
		assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
		// A password of spaces counts as empty, so it is trimmed before the check.
		login("13800000000", "  ");
		assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
		// After draining the looper the screen is still open and no token was set, so neither
		// refused login reached the server.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertEquals("", MyApplication.token);
	}

	@Test
	public void wrongPasswordShowsErrorAndStays() {
		login("13800000000", "wrong-pass");
		// The wrong password is only rejected by the server, so the test waits for that toast. The
		// screen stays open and starts nothing.
		Backend.idleUntil(() -> "用户名或密码错误!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("", MyApplication.token);
	}

	@Test
	public void registerAndForgetLinksStartTheirScreens() {
		// Both links start their screen without finishing the login screen, so the second click is
		// still handled.
		activity.findViewById(R.id.bt_register).performClick();
		assertEquals(RegisterActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.iv_forget_pwd).performClick();
		assertEquals(ForgetPwdActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void qqAccountIsBoundToMobileThenLogsIn() {
		// A QQ account whose id is not bound to any user.
		UMSocialService.setAccount(SHARE_MEDIA.QQ, "qq-uid-1",
				info("screen_name", "QQ小张", "profile_image_url", "http://img/qq.png"));
		// An unbound account goes to the binding screen while the login screen stays open, so the
		// user can return to it.
		Intent bind = signIn(R.id.login_qq_tv);
		assertEquals(ThiredLoginActivity.class.getName(), bind.getComponent().getClassName());
		assertFalse(activity.isFinishing());

		// The binding screen shows the platform nickname and binds the typed mobile after the SMS
		// code check.
		ThiredLoginActivity bindScreen = Robolectric.buildActivity(ThiredLoginActivity.class, bind).setup().get();
		assertEquals("QQ小张", ((TextView) bindScreen.findViewById(R.id.nicknameText)).getText().toString());
		((EditText) bindScreen.findViewById(R.id.mobileEdit)).setText("13700000001");
		bindScreen.findViewById(R.id.getCodeText).performClick();
		// Waits for the server to store the code before typing it. Binding with no stored code
		// could not pass the check.
		Backend.idleUntil(() -> server.vcodes.containsKey("13700000001"));
		((EditText) bindScreen.findViewById(R.id.codeEdit)).setText(server.vcodes.get("13700000001"));
		bindScreen.findViewById(R.id.bindButton).performClick();
		Backend.idleUntil(() -> bindScreen.isFinishing());
		BackendServer.User user = server.userByMobile("13700000001");
		// Binding saves the platform id, the source "1" for QQ and the platform nickname on the
		// user with that mobile.
		assertEquals("qq-uid-1", user.thirdLoginId);
		assertEquals("1", user.source);
		assertEquals("QQ小张", user.nickname);
		assertEquals(user.token, MyApplication.token);
		assertEquals(MainActivity.class.getName(),
				shadowOf(bindScreen).getNextStartedActivity().getComponent().getClassName());

		// Token cleared so the second sign-in must set it again. The account is now bound, so it
		// goes straight to MainActivity and finishes the login screen.
		MyApplication.token = "";
		Intent main = signIn(R.id.login_qq_tv);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals(user.token, MyApplication.token);
		assertEquals(user.id, PrefsUtil.getString(activity, "UserInfo", "user_id", ""));
	}

	@Test
	public void boundSinaAccountGoesToMain() {
		// Binds the seeded seller to a Sina id with source "2" beforehand, so a Sina sign-in with
		// that id is recognised at once.
		BackendServer.User user = server.userByMobile("13800000000");
		user.thirdLoginId = "sina-uid-9";
		user.source = "2";
		UMSocialService.setAccount(SHARE_MEDIA.SINA, "sina-uid-9", info("screen_name", "微博王"));
		Intent main = signIn(R.id.login_weibo_tv);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(user.id, MyApplication.currentUser.getId());
		assertEquals(user.token, PrefsUtil.getString(activity, "UserInfo", "token", ""));
	}

	@Test
	public void unboundWeixinAccountGoesToBinding() {
		// For Weixin the bind request takes the third login id from "openid" in the platform info,
		// not from the account id "wx-code", and sends source "4".
		UMSocialService.setAccount(SHARE_MEDIA.WEIXIN, "wx-code",
				info("openid", "wx-open-7", "nickname", "微信李", "headimgurl", "http://img/wx.png"));
		Intent bind = signIn(R.id.login_weixin_tv);
		assertEquals(ThiredLoginActivity.class.getName(), bind.getComponent().getClassName());
		ThiredPartyRequestModel request = (ThiredPartyRequestModel) bind
				.getSerializableExtra(ThiredPartyRequestModel.class.getName());
		assertEquals("wx-open-7", request.getThird_login_id());
		assertEquals("微信李", request.getThird_nickname());
		assertEquals("http://img/wx.png", request.getUser_img());
		assertEquals("4", request.getSource());
	}

	@Test
	public void aSignInWithoutPlatformInfoClosesTheDialogAndSaysSo() {
		// The fragment is fetched to inspect its progress dialog. After a sign-in without platform
		// info, the dialog must be closed and the toast must read "授权失败".
		LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.loginContainer);
		for (int button : new int[] {R.id.login_weibo_tv, R.id.login_qq_tv}) {
			// Accounts are set again in each round so both platforms return an id with null info
			// whichever button is clicked.
			UMSocialService.setAccount(SHARE_MEDIA.SINA, "sina-uid-9", null);
			UMSocialService.setAccount(SHARE_MEDIA.QQ, "qq-uid-1", null);
			// Resetting the toast makes each round's assertion depend on its own click, not on the
			// previous round's toast.
			ShadowToast.reset();
			activity.findViewById(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(login.progressDialog.isShowing());
			assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void signInWithoutAccountIsCancelled() {
		// setUp left QQ with no account, and that sign-in ends as "授权取消" with no screen started.
		activity.findViewById(R.id.login_qq_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
