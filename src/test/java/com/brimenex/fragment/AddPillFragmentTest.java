/*
 * Exercises the add and edit ticket form AddPillActivity against a fresh BackendServer, logged in
 * as a seller whose token and id are copied into MyApplication. form builds the activity from an
 * intent: operation "0" with a ticketModel adds a ticket for a show, operation "1" edits an
 * existing one, and a qrCod extra looks a ticket up by its scanned code. submit types a price and
 * taps submit, and the tests then wait on the latest toast or find the stored server Ticket by its
 * seat through stored. listedUnsold closes the add paths by waiting until the new seat shows in
 * both the show's seller list and the seller's own ticket list.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.AddPillActivity;
import com.brimenex.activity.MyPillTicketActivity;
import com.brimenex.activity.SellTicketDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.PillTicketModel;
import com.brimenex.model.ShowModel;
import com.brimenex.model.TicketModel;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class AddPillFragmentTest {

	private BackendServer server;
	private BackendServer.User seller;
	private BackendServer.Show show;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		// A fixed token is set on the server's user and copied into MyApplication, so requests
		// made by the form authenticate as this seller.
		seller.token = "T-tickets";
		MyApplication.token = seller.token;
		MyApplication.currentUser = new UserModel();
		MyApplication.currentUser.setId(seller.id);
		// Uses the first show in the server's map; the add test waits for its price spinner to
		// hold two entries.
		show = server.shows.values().iterator().next();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Package-private so BarCodeScanFragmentTest can open the form from the intent the scanner
	 * started.
	 */
	static AddPillActivity form(Intent intent) {
		return Robolectric.buildActivity(AddPillActivity.class, intent).setup().get();
	}

	private static Intent addIntent(BackendServer.Show show) {
		TicketModel ticket = new TicketModel();
		ticket.setProject_id(show.id);
		ticket.setProject_name(show.projectName);
		ticket.setStart_time(show.startTime);
		ticket.setVenue_name(show.venueName);
		// Operation "0" selects add mode; the ticket carries only the show's fields because no
		// seat or price exists yet.
		return new Intent().putExtra("operation", "0").putExtra("ticketModel", ticket);
	}

	private static String text(AddPillActivity form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private static void submit(AddPillActivity form, String price) {
		((EditText) form.findViewById(R.id.id_ticket_price_edit)).setText(price);
		form.findViewById(R.id.id_ticket_submit_button).performClick();
	}

	/**
	 * Linear scan of the server's tickets by seat text; null means the form never stored that
	 * seat.
	 */
	private BackendServer.Ticket stored(String seat) {
		for (BackendServer.Ticket t : server.tickets.values()) {
			if (seat.equals(t.seat)) {
				return t;
			}
		}
		return null;
	}

	/** The seller's "未售出" list of the show (SellTicketDetailActivity) and the seller's tickets hold the seat. */
	private void listedUnsold(String seat) {
		ShowModel model = new ShowModel();
		model.setId(show.id);
		SellTicketDetailActivity list = Robolectric.buildActivity(SellTicketDetailActivity.class,
				new Intent().putExtra("showModel", model)).setup().get();
		SellTicketDetailFragment fragment = (SellTicketDetailFragment) list.getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		SellTicketDetailFragmentTest.settle();
		fragment.rootView.findViewById(R.id.sellTicketMyTicketButton).performClick();
		Backend.idleUntil(() -> {
			for (Object t : fragment.tickets) {
				// A row counts only when both the seat matches and its ticket_status has been
				// filled in.
				if (seat.equals(((TicketModel) t).getSeat_desc()) && ((TicketModel) t).getTicket_status() != null) {
					return true;
				}
			}
			return false;
		});
		MyPillTicketActivity mine = Robolectric.buildActivity(MyPillTicketActivity.class).setup().get();
		MyPillTicketFragment tickets = (MyPillTicketFragment) mine.getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		Backend.idleUntil(() -> tickets.tickets.stream()
				.anyMatch(t -> seat.equals(((PillTicketModel) t).getTicket_seat_info())));
	}

	@Test
	public void typedInTicketIsSentAtTheChosenPriceAndListed() {
		AddPillActivity form = form(addIntent(show));
		assertEquals("添加售票", text(form, R.id.id_title_text));
		assertEquals(View.GONE, form.findViewById(R.id.id_ticket_info_layout).getVisibility());
		Spinner prices = form.findViewById(R.id.id_price_spinner);
		Backend.idleUntil(() -> prices.getAdapter().getCount() == 2);
		prices.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) form.findViewById(R.id.id_ticket_seat_edit)).setText("H区8排8座");

		submit(form, "");
		assertEquals("请输入售票价格！", ShadowToast.getTextOfLatestToast());
		// 481 is refused as out of range for the chosen price, and the field is cleared
		// afterwards, as the next assertion checks.
		submit(form, "481");
		assertEquals("售票价格需大于0元并小于票面价格！", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(form, R.id.id_ticket_price_edit));
		submit(form, "450");
		Backend.idleUntil(() -> "添加售票成功!".equals(ShadowToast.getTextOfLatestToast()));
		BackendServer.Ticket t = stored("H区8排8座");
		Iterator<String> ids = show.prices.keySet().iterator();
		// Skips the first price id so that the next call yields the second one, matching spinner
		// index 1.
		ids.next();
		assertEquals(ids.next(), t.priceId);
		// A typed price is stored exactly as typed, "450", whereas the QR path below stores
		// "260.00".
		assertEquals("450", t.transactionPrice);
		listedUnsold("H区8排8座");
	}

	@Test
	public void addFormRefusesMissingSeatOrPrice() {
		// A show created without any prices gives the form nothing to select, so once a seat is
		// entered the price-choice check is what refuses the submit.
		BackendServer.Show bare = server.addShow("852", "1", "无票价演出", "某剧场", "2026-12-31 19:30:00");
		AddPillActivity form = form(addIntent(bare));
		submit(form, "100");
		assertEquals("请输入座位信息！", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.id_ticket_seat_edit)).setText("J区1排1座");
		submit(form, "100");
		assertEquals("请选择实际价格信息！", ShadowToast.getTextOfLatestToast());
		// Idles so any request the refused submits had queued would have run before the check that
		// nothing was stored.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(stored("J区1排1座"));
	}

	@Test
	public void editFormComesFilledAndKeepsTheNewPrice() {
		// The ticket is stored at 250 against the first price id; the edit form must show its face
		// price 280 from performPrice and 250 in the editable field.
		BackendServer.Ticket t = server.addTicket(seller.id, show.id, "K区2排2座",
				show.prices.keySet().iterator().next(), "250");
		TicketModel model = new TicketModel();
		model.setId(t.id);
		model.setProject_name(show.projectName);
		model.setVenue_name(show.venueName);
		model.setStart_time(show.startTime);
		model.setSeat_desc(t.seat);
		model.setPerform_price(t.performPrice);
		model.setTransaction_price(t.transactionPrice);
		AddPillActivity form = form(new Intent().putExtra("operation", "1").putExtra("ticketModel", model));
		assertEquals("修改售票", text(form, R.id.id_title_text));
		// Edit mode hides the price picker and shows the face price taken from the model instead.
		assertEquals(View.GONE, form.findViewById(R.id.id_select_price_group).getVisibility());
		assertEquals("K区2排2座", text(form, R.id.id_ticket_seat_text));
		assertEquals("280", text(form, R.id.id_ticket_price_text));
		assertEquals("250", text(form, R.id.id_ticket_price_edit));

		// 281 exceeds the face price 280 and is refused. 270 is accepted, and the wait reads the
		// same server Ticket object t, so the edit updates it rather than adding a ticket.
		submit(form, "281");
		assertEquals("售票价格需大于0元并小于票面价格！", ShadowToast.getTextOfLatestToast());
		submit(form, "270");
		Backend.idleUntil(() -> "270".equals(t.transactionPrice));
		// The edit's success toast differs from the add one by the spaces before the exclamation
		// mark, so the exact string matters.
		Backend.idleUntil(() -> "添加售票成功  !".equals(ShadowToast.getTextOfLatestToast()));

		// a ticket without a face price shows "其他" and takes any price; a lone "." is no price
		model.setPerform_price(null);
		AddPillActivity other = form(new Intent().putExtra("operation", "1").putExtra("ticketModel", model));
		assertEquals("其他", text(other, R.id.id_ticket_price_text));
		// With no face price, any price passes the range check, but a lone "." is treated like an
		// empty field.
		submit(other, ".");
		assertEquals("请输入售票价格！", ShadowToast.getTextOfLatestToast());
		submit(other, "300");
		Backend.idleUntil(() -> "300".equals(t.transactionPrice));
	}

	@Test
	public void aFormMadeAnewShowsItsRestoredFragmentOnly() {
		ActivityController<AddPillActivity> form = Robolectric.buildActivity(AddPillActivity.class, addIntent(show)).setup();
		// After recreate, the container must hold exactly one child: the restored fragment, with
		// no second copy added beside it.
		form.recreate();
		assertEquals(1, ((ViewGroup) form.get().findViewById(R.id.pillContainer)).getChildCount());
	}

	@Test
	public void qrTicketIsLookedUpAndEntered() {
		// The extra key is spelled qrCod, the same key the scanner's intent carries.
		AddPillActivity form = form(new Intent().putExtra("qrCod", "QR0001"));
		Backend.idleUntil(() -> "B区2排8座".equals(text(form, R.id.id_ticket_seat_text)));
		assertEquals(show.projectName, text(form, R.id.id_ticket_project_text));
		// The looked-up ticket prefills the editable price with 280.
		assertEquals("280", text(form, R.id.id_ticket_price_edit));
		submit(form, "260");
		Backend.idleUntil(() -> "添加售票成功!".equals(ShadowToast.getTextOfLatestToast()));
		BackendServer.Ticket t = stored("B区2排8座");
		assertEquals("QR0001", t.qrcode);
		// The QR path stores the price with two decimals, "260.00", unlike the typed path's "450".
		assertEquals("260.00", t.transactionPrice);
		listedUnsold("B区2排8座");
	}

	@Test
	public void qrCodeUnknownOrAlreadyEnteredIsRefused() {
		// An unknown code, QR9999, yields the failed-scan toast.
		form(new Intent().putExtra("qrCod", "QR9999"));
		Backend.idleUntil(() -> "扫票失败 !".equals(ShadowToast.getTextOfLatestToast()));

		server.addTicket(seller.id, show.id, "B区2排8座", show.prices.keySet().iterator().next(), "200")
				.qrcode = "QR0001";
		AddPillActivity again = form(new Intent().putExtra("qrCod", "QR0001"));
		Backend.idleUntil(() -> "B区2排8座".equals(text(again, R.id.id_ticket_seat_text)));
		submit(again, "200");
		Backend.idleUntil(() -> "添加售票失败!该票已录入".equals(ShadowToast.getTextOfLatestToast()));

		// no reply at all is a failed scan too, not an empty ticket
		server.stop();
		form(new Intent().putExtra("qrCod", "QR0001"));
		Backend.idleUntil(() -> "扫票失败 !".equals(ShadowToast.getTextOfLatestToast()));
	}
}
