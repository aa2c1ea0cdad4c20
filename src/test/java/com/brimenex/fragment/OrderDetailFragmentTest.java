/*
 * Checks the seller's order detail screen against BackendServer. Each test creates a ticket and an
 * order in a given status and opens OrderDetailActivity with only the order id. It then drives the
 * shared input popup used for shipping, agreeing to a refund and refusing one. Results are read
 * both from the screen and from the server's Order and Ticket objects, whose status, refund and
 * express fields the requests update. Validation messages appear as toasts, which the toast helper
 * waits for and then clears so that each check sees a fresh one.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.activity.OrderInfoDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.model.MessageModel;
import com.brimenex.model.OrderModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest {

	private BackendServer server;
	private BackendServer.User seller;
	private OrderDetailActivity activity;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		seller.token = "T-orders";
		// Requests go out with the seller's token, so the server treats them as this seller's.
		MyApplication.token = seller.token;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private BackendServer.Order order(int status) {
		BackendServer.Show show = server.shows.values().iterator().next();
		BackendServer.Ticket ticket = server.addTicket(seller.id, show.id, "C区1排2座",
				show.prices.keySet().iterator().next(), "200");
		// The order is tied to the server's first buyer, at the same price of 200 as the ticket.
		return server.addOrder(seller.id, ticket.id, server.buyers.keySet().iterator().next(), "200", status);
	}

	/** Opens the detail as the order list does: an OrderModel with the order id. */
	private void open(BackendServer.Order order) {
		OrderModel model = new OrderModel();
		// Only the id is set and the screen fetches the rest, which is why the wait below is for
		// the status label to fill.
		model.setId(order.id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
				.putExtra(OrderModel.class.getName(), model);
		activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		Backend.idleUntil(() -> text(R.id.tv_order_status).length() > 0);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps an action button and returns the shared popup's content. */
	private View popup(int button) {
		activity.findViewById(button).performClick();
		// Shipping, refund and refusal all reuse one popup layout; the title and which fields show
		// tell them apart.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private void fill(View popup, String input, String expressNo) {
		((EditText) popup.findViewById(R.id.etxt_popup_input)).setText(input);
		((EditText) popup.findViewById(R.id.express_no)).setText(expressNo);
	}

	private void toast(String expected) {
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
		// Clearing the last toast makes the next call wait for a new one instead of matching this
		// one again.
		ShadowToast.reset();
	}

	@Test
	public void shipWithExpressCompanyAndWaybill() {
		BackendServer.Order order = order(10);
		open(order);
		assertEquals("待发货", text(R.id.tv_order_status));
		assertEquals("订单号:" + order.code, text(R.id.tv_order_code));
		View popup = popup(R.id.send_goods);
		assertEquals("发货", ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
		assertEquals(View.VISIBLE, popup.findViewById(R.id.express_no).getVisibility());
		fill(popup, "", "SF100");
		// The company is checked first, so a missing waybill is not reported while the company is
		// still empty.
		popup.findViewById(R.id.submit).performClick();
		toast("请填写快递公司！");
		// A blank waybill is refused even though it is not empty, while a company name containing
		// a space passes.
		fill(popup, "顺丰 速运", " ");
		popup.findViewById(R.id.submit).performClick();
		toast("请填写运单号！");
		// The ampersand must reach the server unchanged, as the stored expressName confirms below.
		fill(popup, "顺丰 & 中通", "SF100");
		popup.findViewById(R.id.submit).performClick();
		toast("发货成功！");
		assertEquals(15, order.status);
		assertEquals("顺丰 & 中通", order.expressName);
		assertEquals("SF100", order.waybillNum);
		assertEquals("顺丰 & 中通", text(R.id.tv_express_name));
		// Success moves the order to status 15, fills the express label and disables the ship
		// button.
		assertFalse(activity.findViewById(R.id.send_goods).isEnabled());
		// the order messages list the seeded order's message, then the shipped one
		OrderInfoDetailActivity messages = Robolectric.buildActivity(OrderInfoDetailActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) messages.findViewById(R.id.ticketInfoList)).getRefreshableView();
		Backend.idleUntil(() -> list.getCount() == 2);
		// Position 1 holds the message created by shipping, which carries this order's code.
		assertEquals(order.code, ((MessageModel) list.getItemAtPosition(1)).getOrder_code());
	}

	@Test
	public void shipRefusedByTheServerShowsItsReason() {
		BackendServer.Order order = order(10);
		open(order);
		// Changed on the server after the screen loaded, so the button is still offered but the
		// request is refused; the server's reason is appended to the toast and the button stays
		// enabled.
		order.status = 15;
		View popup = popup(R.id.send_goods);
		fill(popup, "顺丰", "SF100");
		popup.findViewById(R.id.submit).performClick();
		toast("发货失败！原因：该订单不能发货");
		assertTrue(activity.findViewById(R.id.send_goods).isEnabled());
	}

	@Test
	public void refundAmountIsChecked() {
		BackendServer.Order order = order(25);
		order.refundReason = "临时有事";
		order.refundAmount = "200.00";
		open(order);
		assertEquals("退款中", text(R.id.tv_order_status));
		assertEquals("临时有事", text(R.id.tv_refuned_reason));
		assertEquals("￥200.00", text(R.id.tv_refund_amount));
		View popup = popup(R.id.refund);
		assertEquals("退款金额", ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
		assertEquals(View.GONE, popup.findViewById(R.id.express_no).getVisibility());
		// Each input is refused before any request is made: empty, more than two decimals, not a
		// number, zero (reported like empty), and one cent above the 200.00 being refunded.
		String[][] refused = {{"", "请填写退款金额！"}, {"1.234", "请填写正确的金额！"}, {"abc", "请填写正确的金额！"},
				{"0", "请填写退款金额！"}, {"200.01", "填写金额不可大于退款金额！"}};
		for (String[] each : refused) {
			fill(popup, each[0], "");
			popup.findViewById(R.id.submit).performClick();
			toast(each[1]);
		}
		// None of the refused inputs changed the order on the server.
		assertEquals(25, order.status);
	}

	@Test
	public void partialRefundWithoutTakingTheTicketBack() {
		BackendServer.Order order = order(25);
		open(order);
		View popup = popup(R.id.refund);
		// The popup's second button submits the refund without taking the ticket back.
		assertEquals("不回收", ((Button) popup.findViewById(R.id.cancel)).getText().toString());
		fill(popup, "120.5", "");
		popup.findViewById(R.id.cancel).performClick();
		toast("同意提交退款成功！");
		assertEquals(31, order.status);
		// The amount is stored with two decimals, so 120.5 becomes 120.50.
		assertEquals("120.50", order.refundAmount);
		assertEquals("0", order.ticketRetrieve);
		// The ticket stays sold because ticketRetrieve is 0.
		assertTrue(server.tickets.get(order.ticketId).sold);
		// Once the refund is agreed, both refund actions are disabled.
		assertFalse(activity.findViewById(R.id.refund).isEnabled());
		assertFalse(activity.findViewById(R.id.reject).isEnabled());
	}

	@Test
	public void fullRefundTakesTheTicketBackOnSale() {
		BackendServer.Order order = order(25);
		open(order);
		View popup = popup(R.id.refund);
		assertEquals("回收并上架", ((Button) popup.findViewById(R.id.submit)).getText().toString());
		fill(popup, "200", "");
		popup.findViewById(R.id.submit).performClick();
		toast("同意提交退款成功！");
		// The submit button agrees and takes the ticket back, so the order goes to 30,
		// ticketRetrieve to 1, and the ticket is on sale again.
		assertEquals(30, order.status);
		assertEquals("1", order.ticketRetrieve);
		assertFalse(server.tickets.get(order.ticketId).sold);
	}

	@Test
	public void refuseRefundWithAReason() {
		BackendServer.Order order = order(25);
		open(order);
		View popup = popup(R.id.reject);
		assertEquals("拒绝理由", ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
		assertEquals(View.GONE, popup.findViewById(R.id.express_no).getVisibility());
		// A refusal needs only the reason, so both the waybill field and the second button are
		// hidden.
		assertEquals(View.GONE, popup.findViewById(R.id.cancel).getVisibility());
		popup.findViewById(R.id.submit).performClick();
		toast("请填写拒绝退款理由！");
		// 151 copies of one character exceed the limit for the refusal reason.
		fill(popup, new String(new char[151]).replace('\0', '票'), "");
		popup.findViewById(R.id.submit).performClick();
		toast("退款理由,输入达到上限!");
		fill(popup, "票已寄出 & 无法退款", "");
		popup.findViewById(R.id.submit).performClick();
		toast("拒绝退款成功！");
		assertEquals(20, order.status);
		assertEquals("票已寄出 & 无法退款", order.refuseReason);
		assertFalse(activity.findViewById(R.id.refund).isEnabled());
	}

	@Test
	public void callingBeforeTheDetailHasLoadedDoesNothing() {
		// Built without the OrderModel extra, so no detail loads and neither call control starts
		// an activity.
		activity = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
		activity.findViewById(R.id.layout_call).performClick();
		activity.findViewById(R.id.iv_call).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void onlyALongRightFlingClosesTheDetail() {
		open(order(10));
		View scroll = activity.findViewById(R.id.order_detail);
		// Only a rightward move above 200 should finish: -300 goes the wrong way and 150 is too
		// short. The finishing case comes last because isFinishing would stay true for any later
		// swipe.
		for (float dx : new float[] {-300, 150, 300}) {
			long t = SystemClock.uptimeMillis();
			scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
			// The move lands halfway so the gesture has a path between down and up.
			scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400 + dx / 2, 300, 0));
			scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400 + dx, 300, 0));
			assertEquals(dx > 200, activity.isFinishing());
		}
	}
}
