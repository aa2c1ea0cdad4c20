/*
 * Walks from the home tab's city button into AreaSearchActivity and back, using the MainScreen
 * helpers to start MainActivity and read its pages. openAreaSearch clicks SellTicketFragment's
 * static locationButton, checks the intent that main started and builds the area screen from it.
 * It keeps the controller in area so the end of the test can destroy that screen. The test picks a
 * city from the full list and then a hot city, each time waiting until the home pages list that
 * city's shows.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.AreaSearchActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.CityModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AreaSearchFragmentTest {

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
	 * Controller of the most recently opened area screen; each openAreaSearch call overwrites it,
	 * and only the last one is destroyed.
	 */
	private ActivityController<AreaSearchActivity> area;

	/** Taps the home tab's city button and starts the area search it asks for. */
	private AreaSearchFragment openAreaSearch(MainActivity main) {
		SellTicketFragment.locationButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AreaSearchActivity.class.getName(), intent.getComponent().getClassName());
		area = Robolectric.buildActivity(AreaSearchActivity.class, intent).setup();
		// The fragment is looked up in areaSearchContainer of the started screen.
		return (AreaSearchFragment) area.get().getSupportFragmentManager().findFragmentById(R.id.areaSearchContainer);
	}

	@Test
	public void cityPickedInTheAreaSearchListsThatCitysShows() {
		MainActivity main = MainScreen.start(server);
		AreaSearchFragment search = openAreaSearch(main);
		search.allCityTab.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MainScreen.shown(search.cityListLayout));
		assertFalse(MainScreen.shown(search.hotCityScroll));
		// the letter bar jumps to the letter's first city and shows the letter a moment
		float y = search.letterListView.getHeight() * 23.5f / 26;
		long t = SystemClock.uptimeMillis();
		search.letterListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		int x = search.cityListView.getFirstVisiblePosition();
		assertEquals("X", ((CityModel) search.cityListView.getItemAtPosition(x)).getNameSort());
		assertEquals("X", search.floatingLetterText.getText().toString());
		assertTrue(MainScreen.shown(search.floatingLetterText));
		// The floating letter is visible right after the touch and hidden once 1500 ms of looper
		// time have passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertFalse(MainScreen.shown(search.floatingLetterText));

		int beijing = 0;
		while (!"北京".equals(((CityModel) search.cityListView.getItemAtPosition(beijing)).getCityName())) {
			beijing++;
		}
		// Picking the city finishes the area screen and sets MyApplication.cityId to that city's
		// id, here "10". The home pages are then waited on until both lists match.
		search.cityListView.performItemClick(null, beijing, beijing);
		assertTrue(search.getActivity().isFinishing());
		assertEquals("10", MyApplication.cityId);
		Backend.idleUntil(() -> MainScreen.titles(MainScreen.page(main, 0)).equals("五月天演唱会,茶馆")
				&& MainScreen.titles(MainScreen.page(main, 1)).equals("五月天演唱会"));
		// The location button text is checked only after the main screen has been paused and
		// resumed.
		MainScreen.controller.pause().resume();
		assertEquals("北京", SellTicketFragment.locationButton.getText().toString());

		// a hot city is found by its name
		search = openAreaSearch(main);
		assertEquals("北京", search.currentCityText.getText().toString());
		// The hot city behind hotCity12Text has id "852", and the second home page must then list
		// only that city's show.
		search.hotCity12Text.performClick();
		assertEquals("852", MyApplication.cityId);
		Backend.idleUntil(() -> MainScreen.titles(MainScreen.page(main, 1)).equals("周杰伦演唱会"));

		// the closed screen takes its letter overlay off the window
		ShadowWindowManagerImpl window = Shadow.extract(area.get().getSystemService(Context.WINDOW_SERVICE));
		// The floating letter view sits in the window manager's view list while the screen lives
		// and must be gone from it once the screen is destroyed.
		assertTrue(window.getViews().contains(search.floatingLetterText));
		area.pause().stop().destroy();
		assertFalse(window.getViews().contains(search.floatingLetterText));
	}
}
