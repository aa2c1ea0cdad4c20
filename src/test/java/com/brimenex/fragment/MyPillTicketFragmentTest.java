/*
 * Exercises the ticket list of MyPillTicketActivity against BackendServer. Tests seed tickets for
 * one seller, open the screen, and check paging, the two tabs, the refresh broadcast, the status
 * filter and the keyword suggestions. Tickets are added straight into the server's maps, and flags
 * such as onShelf and sold are flipped on those objects, so each listing reflects them. Loads
 * finish asynchronously, so every wait goes through Backend.idleUntil on the fragment's tickets
 * list and currentPage.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.MyPillTicketActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.PillTicketModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPillTicketFragmentTest {

	private BackendServer server;
	private BackendServer.User seller;
	private BackendServer.Show show;
	private MyPillTicketActivity activity;
	private MyPillTicketFragment fragment;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		// The seller and the app share one token, so the list requests are answered for this
		// seller.
		seller.token = "T-my-tickets";
		MyApplication.token = seller.token;
		// Any show works; only its id and its first price key are used.
		show = server.shows.values().iterator().next();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private BackendServer.Ticket ticket(String seat) {
		return server.addTicket(seller.id, show.id, seat, show.prices.keySet().iterator().next(), "200");
	}

	private void open() {
		activity = Robolectric.buildActivity(MyPillTicketActivity.class, new Intent()).setup().get();
		// The fragment sits directly in the activity's content view.
		fragment = (MyPillTicketFragment) activity.getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
	}

	private String seats() {
		StringBuilder out = new StringBuilder();
		for (Object t : fragment.tickets) {
			// Joined with ';' so a single string can check both which tickets are listed and their
			// order.
			out.append(((PillTicketModel) t).getTicket_seat_info()).append(';');
		}
		return out.toString();
	}

	@Test
	public void onShelfTicketsArePagedAndReloadedOnTheBroadcast() {
		// Eleven on-shelf tickets make one full page of ten plus one ticket on the second page;
		// the off-shelf ticket must never appear on this tab.
		for (int i = 1; i <= 11; i++) {
			ticket("C区" + i + "座");
		}
		ticket("D区1座").onShelf = false;
		open();
		Backend.idleUntil(() -> fragment.tickets.size() == 10);
		assertEquals("我的票", ((TextView) activity.findViewById(R.id.title_text)).getText());
		// Header and footer rows are subtracted so that only ticket rows are counted.
		assertEquals(10, fragment.refreshListView.getAdapter().getCount() - fragment.refreshListView.getHeaderViewsCount()
				- fragment.refreshListView.getFooterViewsCount());

		activity.findViewById(R.id.tab_left).performClick();
		Backend.settle();
		// This pull is followed by a wait for page 2, so it loads the next page and appends it to
		// the list.
		MainScreen.pull(fragment.pullListView, false);
		Backend.idleUntil(() -> fragment.tickets.size() == 11 && fragment.currentPage == 2);
		assertTrue(seats().endsWith("C区10座;C区11座;"));
		assertFalse(seats().contains("D区1座"));

		// The refresh broadcast drops the appended page and goes back to page one.
		activity.sendBroadcast(new Intent("com.notifaction.ticket.refresh"));
		Backend.idleUntil(() -> fragment.tickets.size() == 10 && fragment.currentPage == 1);
		assertTrue(seats().startsWith("C区1座;"));
	}

	@Test
	public void aPullBeforeAnyTabPagesOnAndEachTabListsItsFirstPage() {
		for (int i = 1; i <= 11; i++) {
			ticket("C区" + i + "座");
		}
		ticket("D区1座").onShelf = false;
		open();
		Backend.idleUntil(() -> fragment.tickets.size() == 10);
		Backend.settle();
		MainScreen.pull(fragment.pullListView, false);
		Backend.idleUntil(() -> fragment.tickets.size() == 11 && fragment.currentPage == 2);
		// Switching tab restarts at page 1, even though a pull had moved the list to page 2.
		activity.findViewById(R.id.tab_right).performClick();
		Backend.idleUntil(() -> "D区1座;".equals(seats()));
		assertEquals(1, fragment.currentPage);
		// Pulling on the one-item right tab must not carry over into the left tab, which again
		// lists its first ten.
		MainScreen.pull(fragment.pullListView, false);
		Backend.settle();
		activity.findViewById(R.id.tab_left).performClick();
		Backend.idleUntil(() -> fragment.tickets.size() == 10 && seats().startsWith("C区1座;"));
	}

	@Test
	public void statusFilterListsTheCheckedStatuses() {
		ticket("F区1座").onShelf = false;
		ticket("G区1座").sold = true;
		open();
		Backend.settle();
		// sort_layout opens the filter popup whose list the clicks below use.
		activity.findViewById(R.id.sort_layout).performClick();
		assertTrue(fragment.filterPopup.isShowing());
		ListView filter = fragment.filterListView;
		// Position 2 alone yields status 2 and lists the ticket the server starts with plus the
		// sold one.
		filter.performItemClick(null, 2, 2);
		Backend.idleUntil(() -> "A区1排1座;G区1座;".equals(seats()));
		assertEquals("2", fragment.ticketStatus);
		// Position 1 is added to the checked set rather than replacing it; statuses are joined in
		// position order, so the result is 1/2 even though 2 was checked first.
		filter.performItemClick(null, 1, 1);
		Backend.idleUntil(() -> seats().equals("A区1排1座;F区1座;G区1座;"));
		assertEquals("1/2", fragment.ticketStatus);
	}

	@Test
	public void aStatusChosenAfterAPullListsItsFirstPageOnly() {
		for (int i = 1; i <= 11; i++) {
			ticket("C区" + i + "座");
		}
		ticket("D区1座").onShelf = false;
		open();
		activity.findViewById(R.id.tab_left).performClick();
		Backend.settle();
		MainScreen.pull(fragment.pullListView, false);
		Backend.idleUntil(() -> fragment.tickets.size() == 11 && fragment.currentPage == 2);
		activity.findViewById(R.id.sort_layout).performClick();
		// Choosing a status after paging resets currentPage to 1 and replaces the list instead of
		// appending to it.
		fragment.filterListView.performItemClick(null, 1, 1);
		Backend.idleUntil(() -> "D区1座;".equals(seats()));
		assertEquals(1, fragment.currentPage);
	}

	@Test
	public void theKeywordBoxSuggestsShowNamesAndChangesNoTicket() {
		BackendServer.Ticket off = ticket("E区1座");
		off.onShelf = false;
		open();
		Backend.settle();
		((EditText) activity.findViewById(R.id.search_edit)).setText("周杰");
		// Typing part of a show name opens the suggestion popup with the matching names.
		Backend.idleUntil(() -> fragment.popupWindow.isShowing());
		ListView names = fragment.popupListView;
		assertEquals(1, names.getAdapter().getCount());
		TextView row = (TextView) names.getAdapter().getView(0, null, names);
		assertEquals("周杰伦演唱会", row.getText().toString());
		((EditText) activity.findViewById(R.id.search_edit)).setText(off.id);
		Backend.settle();
		assertFalse(off.onShelf);
		((EditText) activity.findViewById(R.id.search_edit)).setText("周杰");
		Backend.settle();
		// Clicking a suggestion copies its name into the box.
		names.performItemClick(row, 0, 0);
		assertEquals("周杰伦演唱会", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
		((EditText) activity.findViewById(R.id.search_edit)).setText("");
		Backend.settle();
		assertFalse(fragment.popupWindow.isShowing());
	}
}
