/*
 * Shared helpers for tests of the main screen. start resets the app's static state and saves a
 * login for the seeded seller. It then runs LaunchActivity and builds the MainActivity it opens,
 * waiting until the home tab's first show page and the user's e-wallet status have arrived. The
 * other helpers reach into the home tab's fragments and lists: they read show titles, tap
 * show-type tabs and feed the pull-to-refresh list with synthetic touch gestures. controller keeps
 * the last started MainActivity so tests can pause and resume it.
 */
package com.brimenex.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.location.f;
import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.LaunchActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.model.ShowModel;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;
import com.brimenex.util.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Test support: the main screen started from the launcher with the demo seller's saved login. */
public final class MainScreen {

	/** The controller of the last started main screen (to pause and resume it). */
	public static ActivityController<MainActivity> controller;

	/**
	 * Only static helpers, so no instances.
	 */
	private MainScreen() {
	}

	/** Launch screen with a saved login, then the MainActivity it opens, its home lists loaded. */
	public static MainActivity start(BackendServer server) {
		// These statics survive between tests, so each is set to a fixed value: city id "852", no
		// city name, no city change, not in my-ticket mode, an empty current user, no location and
		// no show types. Every start then begins alike.
		MyApplication.cityId = "852";
		MyApplication.cityName = "";
		MyApplication.cityChanged = false;
		MyApplication.myTicketMode = false;
		MyApplication.currentUser = new UserModel();
		f.location = null;
		SellTicketFragment.showTypes = null;
		BackendServer.User seller = server.userByMobile("13800000000");
		// The seller's server token and the saved prefs are set to the same value. The launch
		// screen then finds a saved login and opens MainActivity with a token the server accepts.
		seller.token = "TOK";
		Context app = RuntimeEnvironment.getApplication();
		PrefsUtil.putString(app, "UserInfo", "token", seller.token);
		PrefsUtil.putString(app, "UserInfo", "user_id", seller.id);
		LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
		Backend.idleUntil(() -> SellTicketFragment.showTypes != null);
		// Three seconds of main-looper time lets the launch screen's delayed navigation run and
		// record the intent it started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(launch).getNextStartedActivity();
		// Building from the launch screen's intent keeps any extras it passed. The controller is
		// stored so tests can pause and resume this instance.
		controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		MainActivity main = controller.get();
		// The home list and the e-wallet status come from separate requests, so both must be in
		// before the screen counts as ready.
		Backend.idleUntil(() -> page(main, 0).items.size() > 0 && MyApplication.currentUser.ewallet_status != null);
		// the tabs send some requests twice (create and resume): let every reply arrive
		Backend.settle();
		return main;
	}

	public static SellTicketFragment home(MainActivity main) {
		return (SellTicketFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabFragmentHome);
	}

	/** The show list page of the home tab's show type at that index. */
	public static ShowItemFragment page(MainActivity main, int index) {
		// Index i is the page of the i-th show type, in the order the home fragment keeps its
		// fragments.
		return (ShowItemFragment) home(main).fragments.get(index);
	}

	/** Titles of the shows a page holds. */
	public static String titles(ShowItemFragment page) {
		// Joins titles with commas and no spaces: shows titled A and B give "A,B", and an empty
		// page gives "".
		StringBuilder sb = new StringBuilder();
		for (Object show : page.items) {
			sb.append(sb.length() > 0 ? "," : "").append(((ShowModel) show).getTitle());
		}
		return sb.toString();
	}

	/** A finger pull on the list: up (load more) or down (refresh), far enough to release. */
	public static void pull(PullToRefreshListView list, boolean up) {
		float from = up ? 400 : 10, step = up ? -40 : 40;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		// Nine separate moves feed the list's drag tracking step by step instead of one jump.
		for (int i = 1; i <= 9; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, from + i * step, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, from + 9 * step, 0));
	}

	/**
	 * Only VISIBLE counts, so INVISIBLE and GONE both give false.
	 */
	public static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	/** Taps the home tab's show type tab at that index. */
	public static void tapTypeTab(MainActivity main, int index) {
		((ViewGroup) home(main).tabIndicator.getChildAt(0)).getChildAt(index).performClick();
		// Idling runs the work the click posted, such as switching the page, before the test reads
		// it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the page's list to its end and pulls up there. */
	public static void pullUpAtEnd(ShowItemFragment page) {
		ListView list = page.refreshList.getRefreshableView();
		// Selecting the last row and idling lets the list lay out at its end, so the following
		// pull-up is taken as load-more there.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		pull(page.refreshList, true);
	}
}
