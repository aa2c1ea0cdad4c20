/*
 * Robolectric tests cover the system message list. Messages live in the BackendServer,
 * MySystemInfoActivity fetches them into a pull-to-refresh list, and tapping a row opens a screen
 * or dialog chosen by the message's category. Read state goes back to the server only when the
 * list activity pauses, so tests call pause before waiting on read flags. setUp logs the seller in
 * over HTTP, then copies the server-side token and the seller's id into MyApplication.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.ComplainDetailActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.MySystemInfoActivity;
import com.brimenex.activity.OrderDetailActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.custom.pulltorefres.PullToRefreshListView;
import com.brimenex.model.MessageModel;
import com.brimenex.model.OrderModel;
import com.brimenex.net.http.HttpHelper;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

	private BackendServer server;
	private BackendServer.User seller;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// The token is read from the server user after this login request, which is where it gets
		// set. MyApplication.currentUser must already be non-null, since only its id is assigned
		// here.
		HttpHelper.get(server.url() + "/user/login?nickname=13800000000&password=12345678");
		seller = server.userByMobile("13800000000");
		MyApplication.token = seller.token;
		MyApplication.currentUser.setId(seller.id);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void fromTheMyTabAMessageIsListedReadAndOpensItsOrder() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainNavIconMy).performClick();
		main.findViewById(R.id.postMessageLayout).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MySystemInfoActivity.class.getName(), intent.getComponent().getClassName());

		ActivityController<MySystemInfoActivity> c = Robolectric.buildActivity(MySystemInfoActivity.class, intent).setup();
		ListView list = list(c.get());
		Backend.idleUntil(() -> list.getAdapter().getCount() > 0);
		// getView with no recycled view builds the row fresh, so its texts can be read without
		// laying out the list.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("商品下单", ((TextView) row.findViewById(R.id.system_info_item_type_tv)).getText().toString());
		assertEquals("新订单", ((TextView) row.findViewById(R.id.system_info_item_content_tv)).getText().toString());
		row.performClick();
		Intent order = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
		// Only one message exists at this point, so the first value is the one that was tapped.
		BackendServer.Message m = server.messages.values().iterator().next();
		assertEquals(m.orderId, ((OrderModel) order.getSerializableExtra(OrderModel.class.getName())).getId());
		// Pausing sends the read ids. The order screen is then built from the captured intent, and
		// the test waits until it shows that order's code.
		c.pause();
		Backend.idleUntil(() -> m.read);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
		TextView code = (TextView) detail.findViewById(R.id.tv_order_code);
		Backend.idleUntil(() -> code.getText().toString().equals("订单号:" + server.orders.get(m.orderId).code));
	}

	private static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.systemInfoPullToRefreshListView)).getRefreshableView();
	}

	/**
	 * Idling the main looper after the click lets work posted by the click handler run before the
	 * caller inspects intents, dialogs or toasts.
	 */
	private View click(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		row.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return row;
	}

	private static String label(View row) {
		return ((TextView) row.findViewById(R.id.system_info_item_type_tv)).getText().toString();
	}

	@Test
	public void theCategoryDecidesWhatAMessageOpens() {
		// The third argument is the category. Its values 109, 0, 101 and 107 each lead to a
		// different outcome, checked below.
		BackendServer.Message complaint = server.addMessage(seller.id, 2, 109, "投诉", "买家投诉", "");
		BackendServer.Message notice = server.addMessage(seller.id, 2, 0, "通知", "系统维护", "");
		BackendServer.Message upgrade = server.addMessage(seller.id, 2, 101, "升级", "新版本", "");
		BackendServer.Message other = server.addMessage(seller.id, 2, 107, "其他", "其他", "");
		server.upgradeUrl = "http://127.0.0.1/app.apk";
		ActivityController<MySystemInfoActivity> c = Robolectric.buildActivity(MySystemInfoActivity.class).setup();
		Activity activity = c.get();
		ListView list = list(activity);
		// the seeded new-order message and complaint result come first
		Backend.idleUntil(() -> list.getAdapter().getCount() == 6);

		// Rows 2 to 5 hold the four added messages in insertion order. The complaint passes its
		// category as type, and the message itself, to ComplainDetailActivity.
		assertEquals("投诉", label(click(list, 2)));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ComplainDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(109, next.getIntExtra("type", 0));
		assertEquals(complaint.id, ((MessageModel) next.getSerializableExtra("messageModel")).getSystem_message_id());

		// Category 0 shows the message content in an alert that its confirm button closes.
		click(list, 3);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("系统维护", ((TextView) alert.findViewById(R.id.alert_content_divider)).getText().toString());
		alert.findViewById(R.id.alert_confirm_button).performClick();
		assertFalse(alert.isShowing());

		// Category 101 asks the server for the upgrade address. A non-empty address opens an
		// ACTION_VIEW intent, and an empty one shows a toast. The toast shadow is reset first so
		// the wait cannot match an earlier toast.
		click(list, 4);
		Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals(server.upgradeUrl, next.getDataString());
		server.upgradeUrl = "";
		ShadowToast.reset();
		click(list, 4);
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("暂无升级地址！", ShadowToast.getTextOfLatestToast());

		// Category 107 gets the generic label and still opens OrderDetailActivity, carrying its
		// category as type.
		assertEquals("系统消息", label(click(list, 5)));
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(107, next.getIntExtra("type", 0));

		// all clicked ids go together as a comma list when the screen is left
		c.pause();
		Backend.idleUntil(() -> complaint.read && notice.read && upgrade.read && other.read);
	}

	@Test
	public void withoutMessagesTheRetryLoadsThemAgain() {
		// With no messages the load-fail retry image appears. Once a message is added, tapping the
		// image fetches again, and the image hides when one row is listed.
		server.messages.clear();
		MySystemInfoActivity activity = Robolectric.buildActivity(MySystemInfoActivity.class).setup().get();
		View retry = activity.findViewById(R.id.custom_load_fail_iv);
		Backend.idleUntil(() -> retry.isShown());
		server.addMessage(seller.id, 2, 112, "支付", "订单已支付", "");
		retry.performClick();
		Backend.idleUntil(() -> list(activity).getAdapter().getCount() == 1);
		assertFalse(retry.isShown());
	}
}
