/*
 * Feeds push messages through PushAgent.deliver while a set-up MainActivity is showing, then idles
 * the main looper so queued UI work runs before the tab badges or toasts are read. message builds
 * a notification whose extra holds a JSON system message with the given second_category. Category
 * 104 lights only the ticket badge, and 111 then also lights the home badge. Opening the message
 * screen from the My tab clears the ticket badge, while a custom-text message is recorded as
 * clicked by UTrack and its text is toasted.
 */
package com.brimenex.applcation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.stub.BackendServer;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private BackendServer server;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static UMessage message(int category) {
		UMessage msg = new UMessage();
		msg.title = "新订单";
		msg.text = "买家下单了";
		msg.extra = new HashMap<String, String>();
		// Only second_category varies between messages; system_message_id and main_category are
		// fixed for every message built here.
		msg.extra.put("app_system_message", "{\"system_message_id\":\"9\",\"main_category\":\"1\",\"second_category\":\"" + category + "\"}");
		return msg;
	}

	private void deliver(UMessage msg) {
		// deliver must return non-null for a notification, unlike the custom message below, where
		// it returns null. The idle that follows lets queued main-looper work run before any badge
		// is read.
		assertNotNull(PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(msg));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anOrderMessageLightsTheHomeBadgeAndAnyOtherTheTicketBadge() {
		View home = main.findViewById(R.id.mainRemindIconHome);
		View ticket = main.findViewById(R.id.mainRemindIconTicket);
		deliver(message(104));
		assertEquals(View.GONE, home.getVisibility());
		assertEquals(View.VISIBLE, ticket.getVisibility());
		deliver(message(111));
		assertEquals(View.VISIBLE, home.getVisibility());

		// Going to the My tab and tapping the message layout is the path that resets the ticket
		// badge; the extra idle lets that work run before the check.
		main.findViewById(R.id.mainNavIconMy).performClick();
		main.findViewById(R.id.postMessageLayout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, ticket.getVisibility());
	}

	@Test
	public void aCustomMessageIsTrackedAndItsTextShown() {
		UMessage msg = new UMessage();
		msg.custom = "提现成功";
		// A message carrying only custom text returns null from deliver, yet it is still tracked
		// as clicked and its text is toasted once the looper idles.
		assertEquals(null, PushAgent.getInstance(main).deliver(msg));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UTrack.getInstance(main).clicked.contains(msg));
		assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
		msg.custom = "已打开";
		// click toasts the message's current custom text, so changing the text first proves the
		// latest toast comes from this second call.
		PushAgent.getInstance(main).click(msg);
		assertEquals("已打开", ShadowToast.getTextOfLatestToast());
	}
}
