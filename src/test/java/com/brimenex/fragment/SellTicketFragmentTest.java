/*
 * Covers the home tab of MainActivity, opened through MainScreen with the city and categories the
 * server supplies. Checks include the category tabs, per-category show lists and their paging end,
 * and pages that the pager releases and re-adds, which must register and unregister their
 * refresh-broadcast receivers in step. The title dropdown switches to the seller's own tickets.
 * The scan button is gated on identity and wallet state, and the update dialog follows the upgrade
 * kind in the server's reply.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.BarCodeScanActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.MyDetailActivity;
import com.brimenex.activity.SellTicketDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.ShowModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SellTicketFragmentTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void tapFirstRow(ShowItemFragment page) {
		// Idling first lays out the list's rows, so child 0 exists to be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		page.refreshList.getRefreshableView().getChildAt(0).performClick();
	}

	@Test
	public void homeListsTheCitysShowsPerCategoryAndAShowOpensItsDetail() {
		MainActivity main = MainScreen.start(server);
		ViewGroup tabs = (ViewGroup) MainScreen.home(main).tabIndicator.getChildAt(0);
		// There are four category tabs, with the drama category at index 2. Page 0 lists every
		// show in the city, while page 1 lists only the concert.
		assertEquals(4, tabs.getChildCount());
		assertEquals("话剧", ((TextView) tabs.getChildAt(2)).getText().toString());
		assertEquals("周杰伦演唱会,雷雨,篮球赛", MainScreen.titles(MainScreen.page(main, 0)));
		assertEquals("周杰伦演唱会", MainScreen.titles(MainScreen.page(main, 1)));
		// a page left and gone back to shows its kept list again (each page's reply in first)
		for (int tab : new int[] {1, 3, 1, 0, 1}) {
			MainScreen.tapTypeTab(main, tab);
			Backend.settle();
		}
		// a page that the pager let go of (体育, two tabs away) no longer takes the list broadcasts
		assertFalse(MainScreen.page(main, 3).isAdded());
		// Every CityChangeReceiver still registered for the refresh action must belong to an added
		// fragment. A released page that stayed registered would fail here.
		for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent("com.notifaction.ticket.refresh"))) {
			if (receiver instanceof CityChangeReceiver) {
				assertTrue(((CityChangeReceiver) receiver).fragment.isAdded());
			}
		}
		ShowItemFragment concerts = MainScreen.page(main, 1);
		assertEquals("周杰伦演唱会", MainScreen.titles(concerts));
		// After all the revisits, the concert page is attached and its adapter holds exactly one
		// item, so the kept list was not added to a second time.
		assertTrue(concerts.getView().isAttachedToWindow());
		assertEquals(1, concerts.refreshList.getRefreshableView().getAdapter().getCount());
		MainScreen.tapTypeTab(main, 2);
		assertTrue(tabs.getChildAt(2).isSelected());
		ShowItemFragment drama = MainScreen.page(main, 2);
		Backend.idleUntil(() -> drama.items.size() > 0);
		assertEquals("雷雨", MainScreen.titles(drama));
		tapFirstRow(drama);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(MyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("雷雨", ((ShowModel) detail.getSerializableExtra(ShowModel.class.getName())).getTitle());
	}

	@Test
	public void aPageLetGoTwiceAndBroughtBackTakesTheListBroadcastsAgain() {
		MainActivity main = MainScreen.start(server);
		// This sequence releases and re-adds the concert page twice before checking that it still
		// answers the refresh broadcast.
		for (int tab : new int[] {1, 2, 3, 1, 0, 1, 3, 1}) {
			MainScreen.tapTypeTab(main, tab);
			Backend.settle();
		}
		ShowItemFragment concerts = MainScreen.page(main, 1);
		assertTrue(concerts.isAdded());
		// A second concert in the same city shows up only after the refresh broadcast. It is
		// appended after the existing one, which proves that the page's receiver is registered
		// again.
		server.addShow("852", "1", "新演唱会", "体育馆", "2026-12-31 19:30:00");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.notifaction.ticket.refresh"));
		Backend.idleUntil(() -> concerts.items.size() == 2);
		assertEquals("周杰伦演唱会,新演唱会", MainScreen.titles(concerts));
	}

	@Test
	public void pagingStopsAtTheLastPage() {
		// With the one sport show already held, this makes 13. The first page returns 10, and the
		// upward pull brings the short last page of 3.
		for (int i = 1; i <= 12; i++) {
			server.addShow("852", "3", "赛事" + i, "体育馆", "2026-12-31 19:30:00");
		}
		MainActivity main = MainScreen.start(server);
		MainScreen.tapTypeTab(main, 3);
		ShowItemFragment sport = MainScreen.page(main, 3);
		Backend.idleUntil(() -> sport.items.size() == 10);
		MainScreen.pullUpAtEnd(sport);
		Backend.idleUntil(() -> sport.items.size() == 13);
		// a short page was the last: a further pull asks for nothing, even when more shows came
		for (int i = 13; i <= 20; i++) {
			server.addShow("852", "3", "赛事" + i, "体育馆", "2026-12-31 19:30:00");
		}
		MainScreen.pullUpAtEnd(sport);
		// A zero scroll offset shows that the pull did not stay in a loading state, and the count
		// staying at 13 shows that no request added the later shows.
		assertEquals(0, sport.refreshList.getScrollY());
		assertEquals(13, sport.items.size());
		// a full last page: the next pull finds an empty page and the list stays
		ShowItemFragment drama = MainScreen.page(main, 2);
		// Nine dramas plus the existing one fill exactly one page of 10. The next pull therefore
		// asks for a page that comes back empty, and the list must stay shown with its header
		// hidden.
		for (int i = 1; i <= 9; i++) {
			server.addShow("852", "2", "话剧" + i, "剧场", "2026-12-31 19:30:00");
		}
		MainScreen.tapTypeTab(main, 2);
		MainScreen.pull(drama.refreshList, false);
		Backend.idleUntil(() -> drama.items.size() == 10);
		MainScreen.pullUpAtEnd(drama);
		Backend.idleUntil(() -> drama.refreshList.getScrollY() == 0);
		assertEquals(10, drama.items.size());
		assertTrue(MainScreen.shown(drama.refreshList));
		assertFalse(MainScreen.shown(drama.headerLayout));
	}

	@Test
	public void dropdownSwitchesToMyTicketsWhoseShowsOpenTheSellerDetail() {
		MainActivity main = MainScreen.start(server);
		SellTicketFragment home = MainScreen.home(main);
		// The title opens a two-item dropdown. Picking position 1 turns on myTicketMode, renames
		// the title and closes the popup.
		home.titleText.performClick();
		assertTrue(home.categoryPopup.isShowing());
		assertEquals(2, home.popupList.getAdapter().getCount());
		home.popupList.performItemClick(null, 1, 0);
		assertTrue(MyApplication.myTicketMode);
		assertEquals("我的票", home.titleText.getText().toString());
		assertFalse(home.categoryPopup.isShowing());
		// only the show the seller has a ticket for
		ShowItemFragment all = MainScreen.page(main, 0);
		// In ticket mode, page 0 lists only the show the seller holds a ticket for.
		Backend.idleUntil(() -> MainScreen.titles(all).equals("周杰伦演唱会"));
		tapFirstRow(all);
		Intent detail = shadowOf(main).getNextStartedActivity();
		// In this mode a show opens SellTicketDetailActivity with a "showModel" extra, instead of
		// MyDetailActivity.
		assertEquals(SellTicketDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("周杰伦演唱会", ((ShowModel) detail.getSerializableExtra("showModel")).getTitle());
	}

	@Test
	public void scanButtonOpensTheScannerOnlyForAVerifiedSellerWithAWallet() {
		MainActivity main = MainScreen.start(server);
		SellTicketFragment home = MainScreen.home(main);
		// The default seller is verified and has an active wallet, so the scanner opens.
		home.rootView.findViewById(R.id.sellBarRightIcon).performClick();
		assertEquals(BarCodeScanActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		BackendServer.User seller = server.userByMobile("13800000000");
		seller.walletActive = false;
		// A pause and resume reloads the current user from the server; the wait confirms that the
		// wallet flag has arrived before the button is pressed.
		MainScreen.controller.pause().resume();
		Backend.idleUntil(() -> !MyApplication.currentUser.ewallet_status);
		home.rootView.findViewById(R.id.sellBarRightIcon).performClick();
		assertEquals("您还未开通钱包，请开通电子钱包后添加!", ShadowToast.getTextOfLatestToast());
		// With identity and wallet both off, the identity message is shown instead of the wallet
		// one, and no activity is started.
		seller.identityStatus = false;
		MainScreen.controller.pause().resume();
		Backend.idleUntil(() -> "false".equals(MyApplication.currentUser.getUser_identity_status()));
		home.rootView.findViewById(R.id.sellBarRightIcon).performClick();
		assertEquals("请先认证身份并开通电子钱包!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void updateDialogFollowsTheUpgradeKindTheStandInReports() {
		server.clientVersion = "2.0.0";
		server.upgradeUrl = "http://127.0.0.1/app-2.0.0.apk";
		// a reply without the upgrade kind asks nothing
		server.upgrade = "";
		// With no upgrade kind in the reply, no dialog is created.
		MainScreen.start(server);
		assertNull(ShadowDialog.getLatestDialog());
		// Kind "0" shows an optional dialog with no retry button and leaves updateRequired false.
		// Confirming closes it and opens the upgrade URL with ACTION_VIEW.
		server.upgrade = "0";
		MainActivity main = MainScreen.start(server);
		Dialog optional = ShadowDialog.getLatestDialog();
		assertTrue(optional.isShowing());
		assertEquals("是否更新乐享app应用？", ((TextView) optional.findViewById(R.id.updateMessageText)).getText().toString());
		assertFalse(MainScreen.shown(optional.findViewById(R.id.updateRetryButton)));
		assertFalse(MyApplication.getInstance().updateRequired);
		optional.findViewById(R.id.updateConfirmButton).performClick();
		assertFalse(optional.isShowing());
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server.upgradeUrl, download.getDataString());

		// Kind "1" hides the submit buttons, shows only retry and sets updateRequired. Retry opens
		// the upgrade URL again while the dialog stays open, so the user cannot dismiss it.
		server.upgrade = "1";
		main = MainScreen.start(server);
		Dialog forced = ShadowDialog.getLatestDialog();
		assertTrue(forced.isShowing());
		assertEquals("请更新乐享app应用", ((TextView) forced.findViewById(R.id.updateMessageText)).getText().toString());
		assertFalse(MainScreen.shown(forced.findViewById(R.id.updateSubmitButtons)));
		assertTrue(MainScreen.shown(forced.findViewById(R.id.updateRetryButton)));
		assertTrue(MyApplication.getInstance().updateRequired);
		forced.findViewById(R.id.updateRetryButton).performClick();
		assertTrue(forced.isShowing());
		assertEquals(server.upgradeUrl, shadowOf(main).getNextStartedActivity().getDataString());
	}
}
