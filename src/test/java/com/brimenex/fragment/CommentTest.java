/*
 * Covers the comment screen's three tabs against a fresh BackendServer. Its seller is logged in by
 * a direct HttpHelper call and given two extra comments of types 2 and 3 on one order, so each tab
 * starts with one comment. tab reads a title from the indicator's first child group, list unwraps
 * a page's PullToRefreshListView, and pull sends a down event, stepped moves and an up event, then
 * idles. The tests open the screen from the My tab or directly with a UserModel extra. They page
 * the lists by pulling and recreate the screen to check that each tab keeps its comment type.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.CommentActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.model.UserModel;
import com.brimenex.net.http.HttpHelper;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	private BackendServer server;
	private BackendServer.User seller;
	private BackendServer.Order order;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// The login request makes the server issue the seller's token, which is read back from the
		// user and copied into MyApplication.
		HttpHelper.get(server.url() + "/user/login?nickname=13800000000&password=12345678");
		seller = server.userByMobile("13800000000");
		MyApplication.token = seller.token;
		order = server.orders.values().iterator().next();
		// Types 2 and 3 fill the middle and bad tabs; the good tab's single comment is already on
		// the server.
		server.addComment(seller.id, order, order.buyerId, 2, "还行");
		server.addComment(seller.id, order, order.buyerId, 3, "太慢了");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static String tab(ViewGroup indicator, int i) {
		// The titles sit in a ViewGroup that is the indicator's first child, with index i being
		// the tab.
		return ((TextView) ((ViewGroup) indicator.getChildAt(0)).getChildAt(i)).getText().toString();
	}

	private static ListView list(CommentItemFragment page) {
		return page.refreshListView.getRefreshableView();
	}

	@Test
	public void fromTheMyTabTheCommentTabsShowTheirCountsAndLists() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainNavIconMy).performClick();
		MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabFragmentMy);
		// Waits until MyFragment has loaded the user with a bad count of 1 before the comment
		// layout is opened.
		Backend.idleUntil(() -> my.userModel != null && Integer.valueOf(1).equals(my.userModel.getBad_reputation_count()));
		main.findViewById(R.id.commentLayout).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), intent.getComponent().getClassName());

		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		ViewGroup indicator = (ViewGroup) activity.findViewById(R.id.tpg_purchased_tradingDetail);
		// The titles carry the counts from the user the My tab loaded, one for each type.
		assertEquals("好评(1)", tab(indicator, 0));
		assertEquals("中评(1)", tab(indicator, 1));
		assertEquals("差评(1)", tab(indicator, 2));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_purchased_tradingDetail);
		CommentPagerAdapter adapter = (CommentPagerAdapter) pager.getAdapter();
		String[] texts = {"很好的卖家", "还行", "太慢了"};
		for (int i = 0; i < 3; i++) {
			((ViewGroup) indicator.getChildAt(0)).getChildAt(i).performClick();
			CommentItemFragment page = (CommentItemFragment) adapter.getItem(i);
			// Each page's list is waited on until its view exists and holds exactly the one
			// comment of that type.
			Backend.idleUntil(() -> page.refreshListView != null && list(page).getAdapter().getCount() == 1);
			View row = list(page).getAdapter().getView(0, null, list(page));
			assertEquals(texts[i], ((TextView) row.findViewById(R.id.tv_comment_desc)).getText().toString());
			assertEquals("买家小李", ((TextView) row.findViewById(R.id.tv_buyer_name)).getText().toString());
		}

		CommentItemFragment bad = (CommentItemFragment) adapter.getItem(2);
		View row = list(bad).getAdapter().getView(0, null, list(bad));
		// The show-comment button opens a popup, and the order code shown there arrives
		// afterwards, prefixed with its label.
		row.findViewById(R.id.btn_show_comment).performClick();
		assertTrue(bad.popupWindow.isShowing());
		TextView code = (TextView) bad.popupWindow.getContentView().findViewById(R.id.tv_order_code);
		Backend.idleUntil(() -> code.getText().length() > 0);
		assertEquals("订单号：" + order.code, code.getText().toString());
	}

	@Test
	public void pullsPageTheListAndRenewTheCountInTheTabTitle() {
		for (int i = 0; i < 10; i++) {
			// Ten more good comments make eleven. The first page holds ten, so a count of 11 can
			// only appear after a load-more.
			server.addComment(seller.id, order, order.buyerId, 1, "好" + i);
		}
		UserModel user = new UserModel();
		// The passed count of 1 is shown until the list's reply renews the tab title to 11.
		user.setGood_reputation_count(1);
		Intent intent = new Intent().putExtra("userModel", user);
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		ViewGroup indicator = (ViewGroup) activity.findViewById(R.id.tpg_purchased_tradingDetail);
		assertEquals("好评(1)", tab(indicator, 0));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_purchased_tradingDetail);
		CommentItemFragment good = (CommentItemFragment) ((CommentPagerAdapter) pager.getAdapter()).getItem(0);
		Backend.idleUntil(() -> good.refreshListView != null && list(good).getAdapter().getCount() == 10);

		list(good).setSelection(9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// From the last row, a drag from y 400 up to 0 loads the next page; from the first row, a
		// drag from 5 down to 400 refreshes back to the first ten.
		pull(good.refreshListView, 400, 0);
		Backend.idleUntil(() -> list(good).getAdapter().getCount() == 11);
		Backend.idleUntil(() -> tab(indicator, 0).equals("好评(11)"));

		list(good).setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		pull(good.refreshListView, 5, 400);
		Backend.idleUntil(() -> list(good).getAdapter().getCount() == 10);
	}

	@Test
	public void aCommentScreenMadeAnewKeepsEachTabsType() {
		Intent intent = new Intent().putExtra("userModel", new UserModel());
		ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class, intent).setup();
		((ViewPager) screen.get().findViewById(R.id.vp_purchased_tradingDetail)).setCurrentItem(2);
		Backend.settle();
		screen.recreate();
		Backend.idleUntil(() -> shownComments(screen.get()).contains("太慢了"));
	}

	/** The comment texts of the pages the pager holds. */
	private static List<String> shownComments(CommentActivity activity) {
		List<String> texts = new ArrayList<>();
		ViewGroup pager = (ViewGroup) activity.findViewById(R.id.vp_purchased_tradingDetail);
		for (int p = 0; p < pager.getChildCount(); p++) {
			ListView list = ((PullToRefreshListView) pager.getChildAt(p).findViewById(R.id.plv_trading_list)).getRefreshableView();
			// Only pages the pager currently holds as children are read, and a list with no
			// adapter yet adds nothing.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				texts.add(((TextView) row.findViewById(R.id.tv_comment_desc)).getText().toString());
			}
		}
		return texts;
	}

	private static void pull(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// All events share downTime and eventTime t; only y changes between them.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		// Moves step 20 pixels toward toY. From 400 to 0 that sends 20 moves, 380 down to 0. From
		// 5 to 400 it sends 19, 25 up to 385, and the up event at 400 closes the last gap.
		float step = toY > fromY ? 20 : -20;
		for (float y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
		// Idles so work posted in response to the release runs before the caller starts waiting.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
