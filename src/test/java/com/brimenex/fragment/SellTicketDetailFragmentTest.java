/*
 * Runs SellTicketDetailActivity, whose SellTicketDetailFragment is the content view, for the first
 * show held by a signed-in seller. The fragment lists the seller's sold tickets by default and the
 * unsold ones on its other tab. Each tab pages ten at a time, and a resume returns to the sold
 * tab. Tests cover paging on both tabs, taking a ticket off shelf and putting it back through
 * AddPillActivity, deleting off-shelf tickets, and the QR code screen.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.api.ApiManager;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.activity.ImgCodeActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.MyDetailActivityTest;
import com.brimenex.activity.SellTicketDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ShowModel;
import com.brimenex.model.ShowTypeModel;
import com.brimenex.model.TicketModel;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class SellTicketDetailFragmentTest {

	private BackendServer server;
	private BackendServer.User seller;
	private BackendServer.Show show;
	private String priceId;
	private ActivityController<SellTicketDetailActivity> controller;
	private SellTicketDetailFragment fragment;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		seller.token = "T-show";
		MyApplication.token = seller.token;
		// The current user's id is set to the seller's id alongside the token, so the screen acts
		// as that seller.
		MyApplication.currentUser = new UserModel();
		MyApplication.currentUser.setId(seller.id);
		show = server.shows.values().iterator().next();
		priceId = show.prices.keySet().iterator().next();
	}

	@After
	public void tearDown() {
		// myTicketMode is static; resetting it keeps the mode that one test turns on from reaching
		// the next.
		MyApplication.myTicketMode = false;
		server.stop();
	}

	private void open() {
		ShowModel model = new ShowModel();
		model.setId(show.id);
		model.setTitle(show.projectName);
		model.setPubtime(show.startTime);
		model.setVenueName(show.venueName);
		// The activity reads the ShowModel from the "showModel" extra; only id, title, start time
		// and venue are filled in.
		open(new Intent().putExtra("showModel", model));
	}

	private void open(Intent intent) {
		// setup runs the activity through create, start and resume before the fragment is looked
		// up under android.R.id.content.
		controller = Robolectric.buildActivity(SellTicketDetailActivity.class, intent).setup();
		fragment = (SellTicketDetailFragment) controller.get().getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		// Settling first means that both page-1 replies have arrived, so neither can replace the
		// rows after the wait below has already passed.
		settle();
		Backend.idleUntil(() -> row("A区1排1座") != null);
	}

	/** Waits until every request sent so far has answered (onCreate and onResume both load page 1). */
	static void settle() {
		// The executor is read by reflection from ApiManager's request context, and idle means no
		// running task and an empty queue.
		ThreadPoolExecutor pool = ReflectionHelpers.getField(
				ApiManager.getInstance().requestContext.taskExecutor, "executor");
		Backend.idleUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
	}

	private void unsoldTab(String seat) {
		// The unsold-tab button is followed by a wait for a seat that only that tab lists, so the
		// caller knows the tab's reply is in.
		fragment.rootView.findViewById(R.id.sellTicketMyTicketButton).performClick();
		Backend.idleUntil(() -> row(seat) != null);
	}

	/**
	 * Only laid-out child views are searched, so a seat returns null both when it is not listed
	 * and when its row is off screen.
	 */
	private View row(String seat) {
		ListView list = fragment.listView;
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (seat.equals(((TextView) child.findViewById(R.id.ticket_name)).getText().toString())) {
				return child;
			}
		}
		return null;
	}

	private Button button(String seat, int id) {
		return (Button) row(seat).findViewById(id);
	}

	private BackendServer.Ticket ticket(String seat) {
		return server.addTicket(seller.id, show.id, seat, priceId, "250");
	}

	@Test
	public void bothTabsListTheirOwnTicketsAndPage() {
		// Ten sold tickets each get a completed order with status 35, while eleven further tickets
		// stay unsold, so each tab holds more than one page.
		for (int i = 1; i <= 10; i++) {
			BackendServer.Ticket sold = ticket("S" + i);
			server.addOrder(seller.id, sold.id, server.buyers.keySet().iterator().next(), "250", 35);
		}
		for (int i = 1; i <= 11; i++) {
			ticket("U" + i);
		}
		// The mode flag, city and a single show type with id "0" must be set before MainActivity
		// starts, so that its list shows the seller's shows and one of them can be tapped.
		MyApplication.myTicketMode = true;
		MyApplication.cityId = "852";
		SellTicketFragment.showTypes = new ArrayList();
		SellTicketFragment.showTypes.add(new ShowTypeModel());
		((ShowTypeModel) SellTicketFragment.showTypes.get(0)).setId("0");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idleUntil(() -> MyDetailActivityTest.rowWithText(main.getWindow().getDecorView(), show.projectName) != null);
		MyDetailActivityTest.rowWithText(main.getWindow().getDecorView(), show.projectName).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(SellTicketDetailActivity.class.getName(), detail.getComponent().getClassName());
		open(detail);
		// Ten S tickets plus the seller's existing seat make 11 sold. The first page holds 10 of
		// them, and no unsold seat appears in it.
		assertEquals(10, fragment.adapter.getCount());
		assertNull(row("U1"));
		// A new listener instance calls onLoadMore directly instead of dragging the list, which
		// loads the 11th sold ticket.
		new SellTicketRefreshListener(fragment).onLoadMore();
		Backend.idleUntil(() -> fragment.adapter.getCount() == 11);
		assertNotNull(row("A区1排1座"));

		unsoldTab("U1");
		assertEquals(10, fragment.adapter.getCount());
		assertNull(row("A区1排1座"));
		new SellTicketRefreshListener(fragment).onLoadMore();
		Backend.idleUntil(() -> fragment.adapter.getCount() == 11);

		// a resume returns to the sold tab, and its next page is the sold list's
		controller.pause().resume();
		// Waiting on both the count and a sold seat keeps the check from passing on a leftover
		// unsold page of 10.
		Backend.idleUntil(() -> fragment.adapter.getCount() == 10 && row("S1") != null);
		new SellTicketRefreshListener(fragment).onLoadMore();
		Backend.idleUntil(() -> fragment.adapter.getCount() == 11);
		// Index 10 is the 11th ticket. Its being S10 shows that the next page after the resume
		// continued the sold list, not the unsold one.
		assertEquals("S10", ((TicketModel) fragment.tickets.get(10)).getSeat_desc());
	}

	@Test
	public void ticketGoesOffShelfAndBackOnThroughTheEditForm() {
		BackendServer.Ticket t = ticket("D区4排4座");
		open();
		unsoldTab("D区4排4座");
		// A ticket on shelf offers the stop-selling button and keeps its delete button hidden.
		assertEquals("停止出售", button("D区4排4座", R.id.ticket_status).getText().toString());
		assertEquals(View.GONE, button("D区4排4座", R.id.delete_ticket).getVisibility());

		button("D区4排4座", R.id.ticket_status).performClick();
		Backend.idleUntil(() -> "售票".equals(button("D区4排4座", R.id.ticket_status).getText().toString()));
		assertFalse(t.onShelf);

		// On an off-shelf ticket the same button no longer toggles; it opens AddPillActivity with
		// operation "1" and the current price filled in. Submitting 260 both updates the price and
		// puts the ticket back on shelf.
		button("D区4排4座", R.id.ticket_status).performClick();
		Intent edit = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(AddPillActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("1", edit.getStringExtra("operation"));
		AddPillActivity form = Robolectric.buildActivity(AddPillActivity.class, edit).setup().get();
		EditText price = form.findViewById(R.id.id_ticket_price_edit);
		assertEquals("250", price.getText().toString());
		price.setText("260");
		form.findViewById(R.id.id_ticket_submit_button).performClick();
		Backend.idleUntil(() -> t.onShelf);
		assertEquals("260", t.transactionPrice);

		// After the resume the sold tab is shown again, where this unsold seat is absent.
		// Switching tabs then shows the button back at stop-selling and the new price.
		controller.pause().resume();
		Backend.idleUntil(() -> row("D区4排4座") == null);
		unsoldTab("D区4排4座");
		assertEquals("停止出售", button("D区4排4座", R.id.ticket_status).getText().toString());
		assertEquals("260", ((TextView) row("D区4排4座").findViewById(R.id.ticket_stock)).getText().toString());
	}

	@Test
	public void offShelfTicketIsDeletedAndARefusalKeepsIt() {
		BackendServer.Ticket gone = ticket("E区5排5座");
		BackendServer.Ticket kept = ticket("F区6排6座");
		// Both tickets are off shelf, so their delete buttons are offered.
		gone.onShelf = false;
		kept.onShelf = false;
		open();
		unsoldTab("E区5排5座");

		// Removing the ticket on the server before deleting it makes the server refuse; the
		// failure toast appears and the row stays listed.
		server.tickets.remove(kept.id);
		button("F区6排6座", R.id.delete_ticket).performClick();
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("删除售票失败!票品不存在", ShadowToast.getTextOfLatestToast());
		assertNotNull(row("F区6排6座"));

		button("E区5排5座", R.id.delete_ticket).performClick();
		// A successful delete removes the row and the server's ticket, while the other off-shelf
		// ticket stays.
		Backend.idleUntil(() -> row("E区5排5座") == null);
		assertFalse(server.tickets.containsKey(gone.id));
		assertNotNull(row("F区6排6座"));
	}

	@Test
	public void qrCodeOpensItsEntryCode() throws Exception {
		BackendServer.Ticket t = ticket("G区7排7座");
		// The QR click passes the ticket's code to ImgCodeActivity, which draws it as an image.
		t.qrcode = "QR0001";
		open();
		unsoldTab("G区7排7座");
		row("G区7排7座").findViewById(R.id.qr_code).performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(ImgCodeActivity.class.getName(), intent.getComponent().getClassName());

		ImgCodeActivity codeScreen = Robolectric.buildActivity(ImgCodeActivity.class, intent).setup().get();
		// The image view is the screen's only content child. Its pixels are decoded back with the
		// ZXing QR reader, so the test checks the drawn code rather than an extra.
		View content = ((ViewGroup) codeScreen.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) content).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
		assertEquals("QR0001", text);
	}
}
