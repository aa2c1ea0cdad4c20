/*
 * Tests the show detail screen for a seller set up as logged in. setUp gives the seeded seller a
 * token, copies it into MyApplication with identity and wallet on, and fills
 * SellTicketFragment.showTypes with one all-categories entry. One test opens a show from the home
 * tab and follows the add-ticket button to AddPillActivity; the other goes through the conditions
 * that keep that button from starting anything.
 */
package com.brimenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.fragment.SellTicketFragment;
import com.brimenex.model.ShowModel;
import com.brimenex.model.ShowTypeModel;
import com.brimenex.model.TicketModel;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyDetailActivityTest {

	private BackendServer server;
	private BackendServer.User seller;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		// The same token is set on the server's user and in MyApplication, so the app's requests
		// carry the seller's token.
		seller.token = "T-show";
		MyApplication.token = seller.token;
		MyApplication.currentUser = new UserModel();
		MyApplication.currentUser.setId(seller.id);
		MyApplication.currentUser.setUser_identity_status("true");
		MyApplication.currentUser.ewallet_status = true;
		MyApplication.myTicketMode = false;
		MyApplication.cityId = "852";
		ShowTypeModel all = new ShowTypeModel();
		all.setId("0");
		all.setName("全部分类");
		// Filled directly, so the screens under test find showTypes non-null without the launch
		// screen's fetch.
		SellTicketFragment.showTypes = new ArrayList();
		SellTicketFragment.showTypes.add(all);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The list row (child of a ListView) that holds a TextView with this text. */
	public static View rowWithText(View view, String text) {
		// The match is on the whole text. The climb stops at the direct child of a ListView, the
		// row that takes the click, and the first match in depth-first order wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			View row = view;
			while (!(row.getParent() instanceof ListView)) {
				row = (View) row.getParent();
			}
			return row;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private MyDetailActivity detailOf(BackendServer.Show show) {
		ShowModel model = new ShowModel();
		model.setId(show.id);
		model.setTitle(show.projectName);
		// The screen reads the ShowModel from the extra keyed by its class name; only id and title
		// are set.
		return Robolectric.buildActivity(MyDetailActivity.class,
				new Intent().putExtra(ShowModel.class.getName(), model)).setup().get();
	}

	@Test
	public void homeTabShowOpensItsDetailAndAddTicketGoesToAddPill() {
		BackendServer.Show show = server.shows.values().iterator().next();
		// One of the seller's tickets on this show, so the detail later shows a count of one.
		server.addTicket(seller.id, show.id, "C区3排3座", show.prices.keySet().iterator().next(), "200");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idleUntil(() -> rowWithText(main.getWindow().getDecorView(), show.projectName) != null);
		rowWithText(main.getWindow().getDecorView(), show.projectName).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MyDetailActivity.class.getName(), intent.getComponent().getClassName());

		MyDetailActivity detail = Robolectric.buildActivity(MyDetailActivity.class, intent).setup().get();
		// performInfo is set when the detail reply arrives, so waiting on it avoids racing the
		// fetch.
		Backend.idleUntil(() -> detail.performInfo != null);
		// The field names do not match their contents: dateText holds the project name, venueText
		// the price range and priceText the ticket count.
		assertEquals(show.projectName, detail.dateText.getText().toString());
		assertEquals("￥280.00~480.00", detail.venueText.getText().toString());
		assertEquals("共1张", detail.priceText.getText().toString());

		detail.findViewById(R.id.buyATicketButton).performClick();
		Intent add = shadowOf(detail).getNextStartedActivity();
		assertEquals(AddPillActivity.class.getName(), add.getComponent().getClassName());
		assertEquals("0", add.getStringExtra("operation"));
		TicketModel ticket = (TicketModel) add.getSerializableExtra("ticketModel");
		assertEquals(show.id, ticket.getProject_id());
		assertEquals(show.projectName, ticket.getProject_name());
	}

	@Test
	public void addTicketNeedsSellerWithIdentityAndWallet() {
		// opened without a show, there is nothing to add a ticket to
		MyDetailActivity bare = Robolectric.buildActivity(MyDetailActivity.class, new Intent()).setup().get();
		// With no ShowModel extra the click starts nothing.
		bare.findViewById(R.id.buyATicketButton).performClick();
		assertNull(shadowOf(bare).getNextStartedActivity());

		MyDetailActivity detail = detailOf(server.shows.values().iterator().next());
		View add = detail.findViewById(R.id.buyATicketButton);
		// Each step removes one more requirement and the toast changes. So the operator check
		// comes before the identity check, and identity before wallet.
		MyApplication.currentUser.ewallet_status = false;
		add.performClick();
		assertEquals("您还未开通钱包，请开通电子钱包后添加!", ShadowToast.getTextOfLatestToast());
		MyApplication.currentUser.setUser_identity_status("false");
		add.performClick();
		assertEquals("请先认证身份并开通电子钱包!", ShadowToast.getTextOfLatestToast());
		MyApplication.currentUser.setIs_operator("true");
		add.performClick();
		assertEquals("管理员不可以录票操作!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
