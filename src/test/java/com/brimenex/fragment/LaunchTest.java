/*
 * Covers where the launch screen goes once the show-type query has finished and the launch delay
 * has passed. It goes to MainActivity when a token and user id are saved under "UserInfo", and to
 * LoginActivity otherwise. A failed query also sends it to LoginActivity with a network toast,
 * even with a saved token. A last test checks that the guide screen is shown once and afterwards
 * forwards straight to the launch screen.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brimenex.Backend;
import com.brimenex.activity.GuideActivity;
import com.brimenex.activity.LaunchActivity;
import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.stub.BackendServer;
import com.brimenex.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// showTypes is static and outlives a test, so it is cleared. launch() can then wait for
		// this run's query to fill it.
		SellTicketFragment.showTypes = null;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts LaunchActivity, lets the show type query finish and the launch delay pass. */
	private Intent launch() {
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		// Waits for the asynchronous show-type query before moving the clock. The routing decision
		// depends on its result.
		Backend.idleUntil(() -> SellTicketFragment.showTypes != null);
		// Advancing exactly LAUNCH_DELAY lets the delayed navigation run, after which the activity
		// has finished and recorded the intent it started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchFragment.LAUNCH_DELAY));
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void withoutSavedTokenGoesToLogin() {
		Intent next = launch();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// "全部分类" first, then the stand-in's three categories
		assertEquals(4, SellTicketFragment.showTypes.size());
	}

	@Test
	public void withSavedTokenGoesToMain() {
		// A saved token and user id under "UserInfo" are what send the launch to MainActivity and
		// are copied into MyApplication, as the asserts below read back.
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "UserInfo", "token", "T42");
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "UserInfo", "user_id", "1000");
		Intent next = launch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("T42", MyApplication.token);
		assertEquals("1000", MyApplication.currentUser.getId());
	}

	@Test
	public void withoutShowTypesAsksForTheNetworkAndGoesToLogin() {
		// Stopping the server makes the show-type query fail. The saved token is still set, to
		// show that it does not override the network failure.
		server.stop();
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "UserInfo", "token", "T42");
		Intent next = launch();
		assertEquals("请检查网络！", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void guideShowsOnceThenGoesStraightToLaunch() {
		// On the first run the guide stays open until its button is clicked.
		GuideActivity first = Robolectric.setupActivity(GuideActivity.class);
		assertTrue(!first.isFinishing());
		first.findViewById(2131165352).performClick();
		assertTrue(first.isFinishing());
		// A second guide finishes at once and starts LaunchActivity. The first visit must
		// therefore be remembered beyond the first activity instance.
		GuideActivity second = Robolectric.setupActivity(GuideActivity.class);
		assertTrue(second.isFinishing());
		assertEquals(LaunchActivity.class.getName(),
				shadowOf(second).getNextStartedActivity().getComponent().getClassName());
	}
}
