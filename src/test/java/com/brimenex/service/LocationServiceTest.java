package com.brimenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.f;
import com.brimenex.Backend;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.fragment.MainScreen;
import com.brimenex.fragment.SellTicketFragment;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static AMapLocation at(double latitude, double longitude, String city) {
		AMapLocation location = new AMapLocation("lbs");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setCity(city);
		return location;
	}

	@Test
	public void deviceLocationBecomesTheCityUnlessOneWasPickedAndIsUploaded() {
		MainActivity main = MainScreen.start(server);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()
				.contains(MainScreen.home(main).connection));
		f.location = at(39.9, 116.4, "北京");
		Robolectric.buildService(LocationService.class).create();
		BackendServer.User seller = server.userByMobile("13800000000");
		Backend.idleUntil(() -> "39.9".equals(seller.latitude));
		assertEquals("116.4", seller.longitude);
		assertEquals("10", MyApplication.cityId);
		assertEquals("北京", SellTicketFragment.locationButton.getText().toString());
		Backend.idleUntil(() -> MainScreen.titles(MainScreen.page(main, 0)).equals("五月天演唱会,茶馆"));

		// a city the user picked stays; the position is still uploaded
		MyApplication.cityChanged = true;
		f.location = at(22.3, 114.2, "香港");
		Robolectric.buildService(LocationService.class).create();
		Backend.idleUntil(() -> "22.3".equals(seller.latitude));
		assertEquals("10", MyApplication.cityId);
		assertEquals("北京", SellTicketFragment.locationButton.getText().toString());
	}
}
