/*
 * Exercises the main screen that MainScreen.start opens against the BackendServer. The bottom nav
 * icons show one tab fragment and hide the others, pushed system messages light badge icons until
 * the matching list is seen, and two back presses exit. tap clicks a view and drains the main
 * looper. pullList finds the first PullToRefreshListView depth-first.
 */
package com.brimenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.fragment.MainScreen;
import com.brimenex.stub.BackendServer;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Tabs are fragments found by their container id, so isHidden shows which tab is active.
	 */
	private static Fragment tab(MainActivity main, int id) {
		return main.getSupportFragmentManager().findFragmentById(id);
	}

	private static void tap(MainActivity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PullToRefreshListView pullList(View view) {
		if (view instanceof PullToRefreshListView) {
			return (PullToRefreshListView) view;
		}
		// The loop condition also serves as the ViewGroup check, so a leaf view that does not
		// match returns null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			PullToRefreshListView found = pullList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A push of a system message of that category, as the push service hands it over. */
	private static void push(int category) {
		UMessage message = new UMessage();
		message.title = "订单";
		message.text = "消息";
		message.extra = new HashMap<>();
		// The category goes into the JSON extra as a string value. The message is delivered
		// through the push agent, then the looper is drained so the resulting UI changes are in
		// place.
		message.extra.put("app_system_message", "{\"system_message_id\":\"1\",\"second_category\":\"" + category + "\"}");
		PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(message);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void navIconsSwitchTheTabsWhoseListAndSummaryLoaded() {
		MainActivity main = MainScreen.start(server);
		Fragment home = tab(main, R.id.tabFragmentHome), orders = tab(main, R.id.tabFragmentTicket),
				mine = tab(main, R.id.tabFragmentMy);
		assertFalse(home.isHidden());
		assertTrue(orders.isHidden() && mine.isHidden());
		tap(main, R.id.mainNavIconTicket);
		assertTrue(home.isHidden() && mine.isHidden());
		assertFalse(orders.isHidden());
		assertTrue(main.findViewById(R.id.mainNavIconTicket).isSelected());
		assertFalse(main.findViewById(R.id.mainNavIconHome).isSelected());
		ListView orderList = pullList(orders.getView()).getRefreshableView();
		// The order list fills from a background request, so the test waits until the adapter
		// holds one row.
		Backend.idleUntil(() -> orderList.getAdapter().getCount() == 1);
		tap(main, R.id.mainNavIconMy);
		assertFalse(mine.isHidden());
		assertTrue(home.isHidden() && orders.isHidden());
		assertTrue(main.findViewById(R.id.mainNavIconMy).isSelected());
		assertFalse(main.findViewById(R.id.mainNavIconTicket).isSelected());
		assertEquals("卖家小王", ((TextView) mine.getView().findViewById(R.id.user_nickname_text)).getText().toString());
		tap(main, R.id.mainNavIconHome);
		assertFalse(home.isHidden());
		assertTrue(orders.isHidden() && mine.isHidden());
		assertTrue(main.findViewById(R.id.mainNavIconHome).isSelected());
	}

	@Test
	public void pushedCategoriesLightTheirBadgeUntilTheirListIsSeen() {
		MainActivity main = MainScreen.start(server);
		View first = main.findViewById(R.id.mainRemindIconHome), second = main.findViewById(R.id.mainRemindIconTicket);
		// Category 113 lights only the first badge and 114 lights the second; each badge is
		// cleared separately.
		push(113);
		assertTrue(MainScreen.shown(first));
		assertFalse(MainScreen.shown(second));
		push(114);
		assertTrue(MainScreen.shown(second));
		// the system messages opened from the my tab hide the second
		tap(main, R.id.mainNavIconMy);
		tab(main, R.id.tabFragmentMy).getView().findViewById(R.id.postMessageLayout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MainScreen.shown(second));
		assertTrue(MainScreen.shown(first));
		// the order list reloading hides the first
		tap(main, R.id.mainNavIconTicket);
		// The first badge clears only when the reload's reply arrives, hence idleUntil.
		MainScreen.pull(pullList(tab(main, R.id.tabFragmentTicket).getView()), false);
		Backend.idleUntil(() -> !MainScreen.shown(first));
	}

	@Test
	public void backOnceAsksForASecondPressWhichExits() {
		MainActivity main = MainScreen.start(server);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and only shows a toast.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(main.getString(R.string.action_add_reminder_key_back), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// The second press calls System.exit. A temporary SecurityManager turns that call into a
		// SecurityException that carries the status, so the test JVM keeps running and can check
		// that the status is 0.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Granting every other permission keeps the manager from blocking unrelated checks,
			// including restoring the previous manager in finally.
			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(main.isFinishing());
	}
}
