/*
 * Drives the My tab of MainActivity against the in-process BackendServer that Backend.start
 * launches. Each test logs in through the request layer, opens the tab, waits for the fragment's
 * user to load, then checks the labels it shows and which activity each row starts. The login
 * helper fills MyApplication.currentUser and token the way the app's login does, so the fragment's
 * later requests carry that session. setUp blanks the token first so no earlier test's session
 * leaks in.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.CommentActivity;
import com.brimenex.activity.IdentityCardActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.ModifyUserInfoActivity;
import com.brimenex.activity.MySystemInfoActivity;
import com.brimenex.activity.OpenWalletActivity;
import com.brimenex.activity.OrderInfoDetailActivity;
import com.brimenex.activity.SettingActivity;
import com.brimenex.activity.WalletActivity;
import com.brimenex.api.ApiManager;
import com.brimenex.applcation.MyApplication;
import com.brimenex.callback.PairUpdateCallback;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

	/**
	 * Started fresh before each test and stopped after it, so any change made to its users stays
	 * within one test.
	 */
	private BackendServer server;
	private MainActivity main;
	private MyFragment my;

	/** Logs in through the request layer and keeps what LoginCallback keeps; returns the login reply. */
	public static String login(String mobile, String password) {
		// Binds ApiManager to the Robolectric application before its sender is used.
		ApiManager.init(RuntimeEnvironment.getApplication());
		// One-element arrays let the anonymous callback hand its result back, since captured
		// locals must stay effectively final.
		String[] reply = new String[1];
		boolean[] done = new boolean[1];
		ApiManager.getInstance().requestContext.sender.requestPairUpdate(1022, true, new PairUpdateCallback() {
			@Override
			public void onPairUpdateResult(int code, String data, String msg) {
				reply[0] = data;
				done[0] = true;
			}
		}, mobile, password);
		// Waits until the callback has set done; on a null reply nothing is stored and null is
		// returned.
		Backend.idleUntil(() -> done[0]);
		if (reply[0] != null) {
			// Fields 0, 2, 3 and 4 are read and field 1 is skipped; a reply with fewer than five
			// comma-separated fields throws ArrayIndexOutOfBoundsException here.
			String[] fields = reply[0].split(",");
			MyApplication.currentUser = new UserModel();
			MyApplication.currentUser.setId(fields[0]);
			MyApplication.token = fields[2];
			MyApplication.currentUser.setIs_operator(fields[3]);
			MyApplication.currentUser.setUser_identity_status(fields[4]);
		}
		return reply[0];
	}

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		MyApplication.token = "";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void openMyTab() {
		// Logging in before the activity is built means MainActivity already has a user and token
		// when it creates its tabs.
		login("13800000000", "12345678");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainNavIconMy).performClick();
		my = (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabFragmentMy);
		// The reputation counts arrive after the user itself, so waiting for them guarantees that
		// the labels and counts read below are filled.
		Backend.idleUntil(() -> my.userModel != null && my.userModel.getGood_reputation_count() != null);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private String opens(int id) {
		main.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so each call reports only what
		// this click started, or null if it started nothing.
		Intent next = shadowOf(main).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void myTabShowsTheStandInsUserAndCommentCounts() {
		openMyTab();
		assertEquals("卖家小王", text(R.id.user_nickname_text));
		assertEquals("13800000000", text(R.id.user_mobile_text));
		assertEquals("已通过", text(R.id.identity_status_text));
		assertEquals("1", text(R.id.attention_num_text));
		// The fragment holds the very UserModel object kept in MyApplication, not a copy.
		assertSame(my.userModel, MyApplication.currentUser);
		assertEquals(Integer.valueOf(1), my.userModel.getGood_reputation_count());
		assertEquals(Integer.valueOf(0), my.userModel.getBad_reputation_count());
	}

	@Test
	public void rowsOpenTheirScreens() {
		openMyTab();
		assertEquals(ModifyUserInfoActivity.class.getName(), opens(R.id.user_avatar_image));
		// verified: the identity row goes to the profile
		assertEquals(ModifyUserInfoActivity.class.getName(), opens(R.id.identity_item));
		assertEquals(WalletActivity.class.getName(), opens(R.id.walletLayout));
		assertEquals(OrderInfoDetailActivity.class.getName(), opens(R.id.orderInfoLayout));
		assertEquals(MySystemInfoActivity.class.getName(), opens(R.id.postMessageLayout));
		assertEquals(SettingActivity.class.getName(), opens(R.id.my_setting_button));
		// Read directly rather than through opens, because the intent's userModel extra must be
		// checked as well.
		main.findViewById(R.id.commentLayout).performClick();
		Intent comments = shadowOf(main).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(Integer.valueOf(1),
				((UserModel) comments.getSerializableExtra("userModel")).getGood_reputation_count());
	}

	@Test
	public void identityAndWalletRowsFollowTheUsersState() {
		// Switched off on the server before the tab loads, so the wallet row opens the wallet
		// setup screen instead of the wallet.
		server.userByMobile("13800000000").walletActive = false;
		openMyTab();
		assertEquals(OpenWalletActivity.class.getName(), opens(R.id.walletLayout));
		// Changing the fragment's model in place takes effect on the next tap, without a reload
		// from the server.
		my.userModel.setUser_identity_status("false");
		assertEquals(IdentityCardActivity.class.getName(), opens(R.id.identity_item));
		// While identity is pending, the wallet row starts nothing and only shows a toast.
		assertEquals(null, opens(R.id.walletLayout));
		assertEquals("身份认证审核中，请等待..", ShadowToast.getTextOfLatestToast());
		// Operator is set last because it also blocks the identity row, which the step above still
		// needed to open.
		my.userModel.setIs_operator("true");
		assertEquals(null, opens(R.id.identity_item));
		assertEquals("管理员不可操作！", ShadowToast.getTextOfLatestToast());
	}
}
