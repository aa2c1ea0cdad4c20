/*
 * Exercises the order tab of MainActivity against server-side orders whose numeric status codes
 * map to the row labels, including filtering, reload, paging and the ship, refund and reject
 * actions of the order detail screen. The h2000dp qualifier makes the screen tall enough that
 * every row gets a child view, which rows and openRow rely on since they read getChildAt. The
 * seller's token is set on both the server user and MyApplication, so requests are made as that
 * seller.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.OrderModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The order tab of MainActivity (SellPillRecorderFragment) with the order detail it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SellPillRecorderFragmentTest {

	private BackendServer server;
	private BackendServer.User seller;
	private MainActivity main;
	private SellPillRecorderFragment tab;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		seller.token = "T-orders";
		MyApplication.token = seller.token;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private BackendServer.Order order(int status) {
		// Each new order gets its own ticket for the first show at its first price, with the
		// status number in the seat text. The order then goes to the first buyer at a price of 200
		// with the given status.
		BackendServer.Show show = server.shows.values().iterator().next();
		BackendServer.Ticket ticket = server.addTicket(seller.id, show.id, "C区1排" + status + "座",
				show.prices.keySet().iterator().next(), "200");
		return server.addOrder(seller.id, ticket.id, server.buyers.keySet().iterator().next(), "200", status);
	}

	/**
	 * The rows argument must equal the number of orders the server holds for the seller at that
	 * moment, or the wait never ends.
	 */
	private void openTab(int rows) {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainNavIconTicket).performClick();
		tab = (SellPillRecorderFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabFragmentTicket);
		Backend.idleUntil(() -> tab.recordList.size() == rows);
	}

	private ListView list() {
		// Idling lets the adapter's latest data be laid out into child views before the callers
		// read them.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) tab.pullList.getRefreshableView();
	}

	/** Order code -> status text of the rows the list shows. */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		ListView list = list();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.recordOrderNo)).getText() + " "
					+ ((TextView) row.findViewById(R.id.recordStatus)).getText());
		}
		return rows;
	}

	/** Opens the title's dropdown and picks a status. */
	private void filter(String status) {
		// Clicking the title opens the status dropdown. Each choice is built with getView only to
		// read its text, and the matching position is clicked; the assertion confirms that the
		// title now shows the chosen status.
		tab.filterText.performClick();
		ListView choices = tab.filterListView;
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < choices.getAdapter().getCount(); i++) {
			View choice = choices.getAdapter().getView(i, null, choices);
			if (status.equals(((TextView) choice.findViewById(R.id.spinnerItemText)).getText().toString())) {
				choices.performItemClick(choice, i, i);
			}
		}
		assertEquals(status, tab.filterText.getText().toString());
	}

	/** Drags the list by dy (down: refresh, up: next page) and lets the request answer. */
	public static void pull(View view, float dy) {
		// All events share one timestamp. A downward drag starts near the top at y 20, and an
		// upward one lower down at y 340, moving in ten equal steps; for dy of -200 that is 320,
		// 300 and so on down to 140, where the drag is released.
		long t = SystemClock.uptimeMillis();
		float y = dy > 0 ? 20 : 340;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y + dy, 0));
	}

	/** Taps the row of the order, then runs the detail screen it starts. */
	private OrderDetailActivity openRow(BackendServer.Order order) {
		ListView list = list();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (order.code.equals(((TextView) row.findViewById(R.id.recordOrderNo)).getText().toString())) {
				row.performClick();
			}
		}
		// The row click only records an intent; it is replayed here into a real
		// OrderDetailActivity. The wait on the order code label ensures the detail request has
		// answered before any button is used.
		Intent intent = shadowOf(main).getNextStartedActivity();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		TextView code = detail.findViewById(R.id.tv_order_code);
		Backend.idleUntil(() -> code.getText().toString().equals("订单号:" + order.code));
		return detail;
	}

	private void act(OrderDetailActivity detail, int button, String input, String expressNo, int submit,
			String toast) {
		// Both popup inputs are filled by id for every action, so the popup each button opens must
		// contain both fields; only the submit button, the input text and the expected toast vary.
		detail.findViewById(button).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) popup.findViewById(R.id.etxt_popup_input)).setText(input);
		((EditText) popup.findViewById(R.id.express_no)).setText(expressNo);
		popup.findViewById(submit).performClick();
		Backend.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		// The detail screen is closed once its action is confirmed, before the next row is opened.
		detail.finish();
	}

	@Test
	public void ordersListAndFilterByStatus() {
		// The server already holds one order for the seller, which lists as waiting for shipment.
		// With the five added here, that makes six rows.
		BackendServer.Order shipping = server.orders.values().iterator().next();
		BackendServer.Order unpaid = order(1);
		BackendServer.Order cancelled = order(6);
		BackendServer.Order refunding = order(25);
		BackendServer.Order partly = order(31);
		BackendServer.Order done = order(35);
		// An empty create time lets the next steps check what a reused row view shows for an order
		// without a time.
		unpaid.createTime = "";
		openTab(6);
		assertEquals("订单", ((TextView) tab.rootView.findViewById(R.id.title_text)).getText().toString());
		assertEquals(6, rows().size());
		// a row view reused for an order without a time shows none, not the last order's
		View row = tab.adapter.getView(0, null, list());
		assertTrue(((TextView) row.findViewById(R.id.recordTime1)).getText().length() > 0);
		for (int i = 0; i < tab.recordList.size(); i++) {
			if (unpaid.code.equals(((OrderModel) tab.recordList.get(i)).getOrderno())) {
				tab.adapter.getView(i, row, list());
			}
		}
		assertEquals("", ((TextView) row.findViewById(R.id.recordTime1)).getText().toString());
		// The refund filter covers both status 25 and status 31, listed in server order.
		filter("退款订单");
		Backend.idleUntil(() -> tab.recordList.size() == 2);
		assertEquals(Arrays.asList(refunding.code + " 退款中", partly.code + " 已部分退款"), rows());
		filter("未付款");
		Backend.idleUntil(() -> tab.recordList.size() == 1);
		assertEquals(Arrays.asList(unpaid.code + " 等待付款"), rows());
		filter("交易取消");
		// After a one-row filter the size stays at 1, so waiting on size would pass before the new
		// reply arrived; comparing the row texts waits for the right order instead.
		Backend.idleUntil(() -> rows().equals(Arrays.asList(cancelled.code + " 订单取消")));
		filter("交易完成");
		Backend.idleUntil(() -> rows().equals(Arrays.asList(done.code + " 已收款")));
		filter("交易进行中");
		Backend.idleUntil(() -> rows().equals(Arrays.asList(shipping.code + " 待发货")));
		filter("全部");
		Backend.idleUntil(() -> tab.recordList.size() == 6);
	}

	@Test
	public void emptyListOffersAReload() {
		// With no orders, the load-fail layout replaces the list. Afterwards, the title's back
		// button reloads and brings the list back once an order exists.
		server.orders.clear();
		openTab(0);
		View fail = tab.rootView.findViewById(R.id.custom_load_fail_layout);
		Backend.idleUntil(() -> fail.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, tab.pullList.getVisibility());
		BackendServer.Order order = order(10);
		tab.rootView.findViewById(R.id.title_back_button).performClick();
		Backend.idleUntil(() -> tab.recordList.size() == 1);
		assertEquals(View.VISIBLE, tab.pullList.getVisibility());
		assertEquals(Arrays.asList(order.code + " 待发货"), rows());
	}

	@Test
	public void listPagesOnPullUpAndRefreshesOnPullDown() {
		// Eleven added orders plus the one already held make 12. The first page holds 10, the
		// upward pull loads the remaining 2, and the downward pull resets the list to a fresh
		// first page of 10.
		for (int i = 0; i < 11; i++) {
			order(10);
		}
		openTab(10);
		pull(tab.pullList, -200);
		Backend.idleUntil(() -> tab.recordList.size() == 12);
		// Changing the first order's status before refreshing proves that the refresh fetched
		// again: row 0 must now show the shipped label for status 15.
		server.orders.values().iterator().next().status = 15;
		pull(tab.pullList, 200);
		Backend.idleUntil(() -> tab.recordList.size() == 10);
		assertEquals(server.orders.values().iterator().next().code + " 已发货", rows().get(0));
	}

	@Test
	public void doneWhenShipRefundAndRefuseFromTheOrderTab() {
		// Shipping moves status 10 to 15, agreeing to a refund moves 25 to 30, and refusing one
		// moves 25 back to 20, as checked below.
		BackendServer.Order toShip = server.orders.values().iterator().next();
		BackendServer.Order toRefund = order(25);
		BackendServer.Order toRefuse = order(25);
		openTab(3);
		act(openRow(toShip), R.id.send_goods, "顺丰", "SF100", R.id.submit, "发货成功！");
		act(openRow(toRefund), R.id.refund, "200", "", R.id.submit, "同意提交退款成功！");
		act(openRow(toRefuse), R.id.reject, "票已寄出", "", R.id.submit, "拒绝退款成功！");
		assertEquals(15, toShip.status);
		assertEquals(30, toRefund.status);
		assertEquals(20, toRefuse.status);

		// After a refresh all three rows show their new labels. The refund filter then lists only
		// the refunded order, because status 20 is no longer part of that filter.
		pull(tab.pullList, 200);
		Backend.idleUntil(() -> rows().equals(Arrays.asList(toShip.code + " 已发货", toRefund.code + " 已退款",
				toRefuse.code + " 已收货")));
		filter("退款订单");
		Backend.idleUntil(() -> rows().equals(Arrays.asList(toRefund.code + " 已退款")));
	}
}
