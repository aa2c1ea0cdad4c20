/*
 * Drives the request layer and HttpHelper against a BackendServer that is started before each test
 * and stopped after it. Each test sends a coded request through the sender held by ApiManager's
 * request context. It then pumps the main looper with Backend.idleUntil until a callback has
 * written into the result array, and compares the delivered data with what the server stores.
 * JUnit builds a new instance for each test method, so the array starts empty every time.
 */
package com.brimenex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.brimenex.Backend;
import com.brimenex.callback.PairCallback;
import com.brimenex.callback.PairUpdateCallback;
import com.brimenex.callback.RequestSender;
import com.brimenex.callback.TripleQueryCallback;
import com.brimenex.net.http.HttpHelper;
import com.brimenex.stub.BackendServer;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

	private BackendServer server;
	/**
	 * Callbacks fill these slots, and a null slot means no reply has arrived yet, which is what
	 * the idleUntil conditions wait on. Slot 0 holds the first request's data; slots 1 and 2 hold
	 * the second request's data and message.
	 */
	private final String[] result = new String[3];
	/**
	 * The looper the login callback ran on, recorded so the test can assert that delivery happens
	 * on the main looper and not on a worker thread.
	 */
	private Looper deliveredOn;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		ApiManager.init(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private RequestSender sender() {
		return ApiManager.getInstance().requestContext.sender;
	}

	@Test
	public void loginResultReachesItsCallbackOnTheMainLooper() {
		sender().requestPairUpdate(1022, true, new PairUpdateCallback() {
			@Override
			public void onPairUpdateResult(int code, String data, String msg) {
				deliveredOn = Looper.myLooper();
				result[0] = data;
			}
		}, "13800000000", "12345678");
		// The reply arrives asynchronously, so asserting right after the send would see nothing;
		// the test pumps until the callback has recorded its looper.
		Backend.idleUntil(() -> deliveredOn != null);
		assertSame(Looper.getMainLooper(), deliveredOn);
		// The login data is a comma-separated record: field 0 must be the user's id and field 2
		// the token the server issued, and field 1 is not checked.
		String[] fields = result[0].split(",");
		assertEquals(server.userByMobile("13800000000").id, fields[0]);
		assertEquals(server.userByMobile("13800000000").token, fields[2]);
	}

	@Test
	public void registerWithTheSentCodeThroughTwoDispatchedTasks() {
		// 1023 (DetailTask, deliver) sends the code; 1021 (MultiValueTask, deliverResult) registers
		sender().requestPair(1023, true, new PairCallback() {
			@Override
			public void onPairResult(int code, String data, String msg) {
				result[0] = data;
			}
		}, "13700000000", "1");
		Backend.idleUntil(() -> result[0] != null);
		// The code returned by request 1023 must equal the one the server keeps for that mobile,
		// and the same value is passed as the second argument of the 1021 request.
		assertEquals(server.vcodes.get("13700000000"), result[0]);
		sender().requestTripleQuery(1021, true, new TripleQueryCallback() {
			@Override
			public void onTripleQueryResult(int code, String data, String msg) {
				result[1] = data;
				result[2] = msg;
			}
		}, "13700000000", result[0], "secret123");
		// Either slot turning non-null ends the wait, so a refused registration fails on the
		// assertion below instead of waiting forever.
		Backend.idleUntil(() -> result[1] != null || result[2] != null);
		assertNotNull(result[1]);
		assertEquals(server.userByMobile("13700000000").id, result[1].split(",")[0]);
	}

	@Test
	public void refusedRegisterCarriesTheServerMessage() {
		sender().requestTripleQuery(1021, true, new TripleQueryCallback() {
			@Override
			public void onTripleQueryResult(int code, String data, String msg) {
				result[1] = data;
				result[2] = msg;
			}
		}, "13700000000", "000000", "secret123");
		Backend.idleUntil(() -> result[2] != null);
		// A wrong code yields no data; only the server's refusal text comes back, in the msg
		// argument.
		assertNull(result[1]);
		assertEquals("验证码错误", result[2]);
	}

	@Test
	public void httpHelperGetsAndPostsAgainstTheStandIn() {
		String categories = HttpHelper.get(ApiUrls.BASE_URL + ApiUrls.FETCH_CATEGORIES_URL);
		assertTrue(categories.contains("演唱会"));
		String login = HttpHelper.post(ApiUrls.BASE_URL + ApiUrls.LOGIN_URL, Arrays.asList(
				new BasicNameValuePair("nickname", "13800000000"),
				new BasicNameValuePair("password", "wrong")));
		assertTrue(login.contains("密码错误"));
	}

	@Test
	public void missingReplyIsNull() {
		// An unknown path gives null rather than an error body, and after server.stop() a post
		// with nothing listening also returns null.
		assertNull(HttpHelper.get(ApiUrls.BASE_URL + "/no/such/path"));
		server.stop();
		assertNull(HttpHelper.post(ApiUrls.BASE_URL + ApiUrls.LOGIN_URL,
				Arrays.asList(new BasicNameValuePair("nickname", "13800000000"))));
	}
}
