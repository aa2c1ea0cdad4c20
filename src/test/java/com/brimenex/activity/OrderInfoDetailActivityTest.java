/*
 * Tests the order-message list. Ten messages for the seller on the seeded order and one for
 * another user are added, then the rows, paging and opening an order are checked. The tall h2000dp
 * screen lets all ten rows lay out at once, so getChildAt can reach them by position.
 */
package com.brimenex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.fragment.SellPillRecorderFragmentTest;
import com.brimenex.model.OrderModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderInfoDetailActivityTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		BackendServer.User seller = server.userByMobile("13800000000");
		seller.token = "T-orders";
		MyApplication.token = seller.token;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void orderMessagesPageAndOpenTheirOrder() {
		BackendServer.User seller = server.userByMobile("13800000000");
		BackendServer.Order order = server.orders.values().iterator().next();
		// the seeded order's message comes first
		for (int i = 0; i < 10; i++) {
			// When i == 0 the first added message gets a different type code from the other nine.
			server.addMessage(seller.id, 3, i == 0 ? 102 : 111, "订单", "订单消息" + i, order.id);
		}
		server.addMessage(server.addUser("13700000000", "x").id, 3, 111, "订单", "别人的", order.id);
		OrderInfoDetailActivity activity = Robolectric.buildActivity(OrderInfoDetailActivity.class).setup().get();
		assertEquals("订单消息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		// The first page stops at ten; the eleventh row shows up only after paging.
		Backend.idleUntil(() -> activity.orderList.size() == 10);
		// The looper is drained so the rows are laid out before children are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = activity.listView;
		assertEquals("商品下单", ((TextView) list.getChildAt(0).findViewById(R.id.activity_order_info_status)).getText().toString());
		View first = list.getChildAt(1);
		assertEquals("退款通知", ((TextView) first.findViewById(R.id.activity_order_info_status)).getText().toString());
		assertEquals(order.code, ((TextView) first.findViewById(R.id.activity_order_info_order_code)).getText().toString());
		assertEquals("买家小李", ((TextView) first.findViewById(R.id.activity_order_info_buyer)).getText().toString());
		assertEquals("购买1张", ((TextView) first.findViewById(R.id.activity_order_info_buy_ticket_count)).getText().toString());

		// Selecting the last row puts the list at its bottom, where a negative pull loads the next
		// page (11 rows). Back at the top, a positive pull reloads only the first ten.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		SellPillRecorderFragmentTest.pull(activity.refreshList, -200);
		Backend.idleUntil(() -> activity.orderList.size() == 11);
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		SellPillRecorderFragmentTest.pull(activity.refreshList, 200);
		Backend.idleUntil(() -> activity.orderList.size() == 10);

		// Every message points at the seeded order, so row 0 opens OrderDetailActivity with that
		// order's OrderModel.
		list.getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(order.id, ((OrderModel) intent.getSerializableExtra(OrderModel.class.getName())).getId());
	}
}
