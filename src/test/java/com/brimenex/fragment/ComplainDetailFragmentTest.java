/*
 * Checks that the complaint detail screen changes its wording by the "type" extra. It shows the
 * complaint itself for category 109 and the handling result for category 110. Setup starts the
 * backend and gives the seeded seller a token. Each test then fetches that seller's system
 * messages through ServerApi and opens ComplainDetailActivity with the chosen message. The views
 * are read back by id.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.ComplainDetailActivity;
import com.brimenex.api.ServerApi;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.MessageModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplainDetailFragmentTest {

	private BackendServer server;
	private ComplainDetailActivity activity;

	@Before
	public void setUp() throws Exception {
		// A fresh backend per test, so a complaint or message added here is gone when tearDown
		// stops it.
		server = Backend.start();
		BackendServer.User seller = server.userByMobile("13800000000");
		// The server's token for the seller and MyApplication.token are set to the same value, so
		// the message query and the screen's own order lookup are made as this seller.
		seller.token = "T-orders";
		MyApplication.token = seller.token;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the complaint as the system messages do: the message and its category as "type". */
	private void open(MessageModel message, int type) {
		// The screen reads the message from the "messageModel" extra and picks its wording from
		// the int "type" extra. Both must be set before the activity is built.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplainDetailActivity.class)
				.putExtra("messageModel", message).putExtra("type", type);
		// setup() runs create, start and resume, so the fields are filled by the time open
		// returns.
		activity = Robolectric.buildActivity(ComplainDetailActivity.class, intent).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void complaintAndItsResultWordedByType() {
		// Takes whichever seeded order the map yields first. The assertions below only read the
		// order's code and the order's complaint, so any order works if its buyer, show and amount
		// match the seed.
		BackendServer.Order order = server.orders.values().iterator().next();
		order.complaint = "票是假的";
		// Adds a category-109 message for the order's seller that carries the order id. The detail
		// screen must find the order through that id to show the buyer and show fields.
		server.addMessage(order.sellerId, 2, 109, "投诉", "您的订单被投诉", order.id);
		MessageModel message = null, result = null;
		// The first argument matches the category passed to addMessage above. The loop keeps the
		// last 109 message and the last 110 message on that page, which holds up to 10 messages.
		for (Object each : ServerApi.querySystemMessageList("2", "1", "10")) {
			if (((MessageModel) each).getSecond_category() == 109) {
				message = (MessageModel) each;
			} else if (((MessageModel) each).getSecond_category() == 110) {
				result = (MessageModel) each;
			}
		}
		// Type 109 gives the complaint wording, with the complaint text taken from the order's
		// complaint field set above.
		open(message, 109);
		assertEquals("投诉申请", text(R.id.tv_topTitle));
		assertEquals("投诉理由：", text(R.id.tv_complainDetail_reasonLabel));
		assertEquals("票是假的", text(R.id.tv_complainDetail_reason));
		assertEquals("买家小李", text(R.id.tv_order_buyerName));
		assertEquals("13900000000", text(R.id.tv_complainDetail_buyerMobile));
		assertEquals(order.code, text(R.id.tv_complainDetail_orderCode));
		assertEquals("周杰伦演唱会", text(R.id.tv_complainDetail_projName));
		assertEquals("￥300", text(R.id.tv_complainDetail_amount));
		// the seeded handled complaint's result message
		open(result, 110);
		// Opening with 110 switches the title and the label to the handling-result wording. The
		// text under the label then comes from the seeded result, not from the new complaint.
		assertEquals("订单投诉处理结果", text(R.id.tv_topTitle));
		assertEquals("投诉处理结果：", text(R.id.tv_complainDetail_reasonLabel));
		assertEquals("卖家已承诺按时发货，投诉已处理", text(R.id.tv_complainDetail_reason));
	}
}
