/*
 * Drives RegisterActivity end to end against a BackendServer that each test starts in setUp and
 * stops in tearDown. One test requests a code, registers with the code the server stored, and then
 * logs in with the new password. Another walks every form check in turn, and a third sends a wrong
 * code. Toasts, the finishing state of the activity and the server's user record are the checks,
 * with Backend.idleUntil waiting for each asynchronous reply.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.RegisterActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	private BackendServer server;
	private RegisterActivity activity;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// The token is static application state. Clearing it keeps a value left by another test
		// from satisfying the later check that it equals the new user's token.
		MyApplication.token = "";
		activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// @After runs whether the test passed or failed, so the server from setUp is always
		// stopped.
		server.stop();
	}

	/**
	 * Every call overwrites all four fields before pressing register, so each validation case
	 * submits a whole form and no field carries over from the previous call.
	 */
	private void fill(String phone, String code, String pwd, String confirm) {
		((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
		((EditText) activity.findViewById(R.id.edit_code)).setText(code);
		((EditText) activity.findViewById(R.id.edit_pwd)).setText(pwd);
		((EditText) activity.findViewById(R.id.edit_pwd_confirm)).setText(confirm);
		activity.findViewById(R.id.btn_register).performClick();
	}

	@Test
	public void registerThenLogIn() {
		((EditText) activity.findViewById(R.id.edit_phone)).setText("13600000001");
		TextView sendCode = (TextView) activity.findViewById(R.id.tv_send_code);
		sendCode.performClick();
		// The send-code click is asynchronous; once the sent toast appears, the countdown has
		// begun, which the next two assertions check through the non-clickable view and its
		// seconds text.
		Backend.idleUntil(() -> "短信验证码已发送至您的手机，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(sendCode.isClickable());
		assertTrue(sendCode.getText().toString().endsWith("秒"));
		// The code comes from server.vcodes, where the server recorded it for this mobile when the
		// code was requested, so registration uses the exact value it expects.
		fill("13600000001", server.vcodes.get("13600000001"), "pass1234", "pass1234");
		// Finishing the activity is the sign that registration succeeded, so the waits and
		// assertions after it can read the results.
		Backend.idleUntil(() -> activity.isFinishing());
		assertEquals("用户注册成功!", ShadowToast.getTextOfLatestToast());
		BackendServer.User user = server.userByMobile("13600000001");
		assertEquals("pass1234", user.password);
		// A successful registration also signs the user in: the app's token and current user must
		// match the record the server created.
		assertEquals(user.token, MyApplication.token);
		assertEquals(user.id, MyApplication.currentUser.getId());
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Advancing the main looper clock by 31 seconds runs the countdown past its end, after
		// which the send-code view shows the resend label again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals("重新获得", sendCode.getText().toString());

		// A fresh LoginActivity with the same mobile and password shows that the stored account
		// works, not just that the registration reply was accepted.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("13600000001");
		((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
		login.findViewById(R.id.bt_login).performClick();
		Backend.idleUntil(() -> login.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void formRefusesBadFields() {
		// With no phone entered, the send-code check fires before any request. Its toast ends in a
		// full-width mark, while the register button's empty-phone toast ends in an ASCII one, so
		// each assertion pins which check ran.
		activity.findViewById(R.id.tv_send_code).performClick();
		assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
		fill("", "1", "pass1234", "pass1234");
		assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
		// A seven-digit number is refused as malformed, and the activity also clears the phone
		// field, as the next assertion shows.
		fill("1360000", "1", "pass1234", "pass1234");
		assertEquals("手机号码有误，请检查!", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) activity.findViewById(R.id.edit_phone)).getText().toString());
		fill("13600000002", "", "pass1234", "pass1234");
		assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
		fill("13600000002", "1", "", "pass1234");
		assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
		fill("13600000002", "1", "12345", "12345");
		assertEquals("请输入6-16位密码!", ShadowToast.getTextOfLatestToast());
		fill("13600000002", "1", "pass1234", "");
		assertEquals("确认密码不能为空!", ShadowToast.getTextOfLatestToast());
		fill("13600000002", "1", "pass1234", "12345678901234567");
		assertEquals("请输入6-16位确认密码!", ShadowToast.getTextOfLatestToast());
		// Matching lengths but different text trips the equality check, which also empties the
		// confirmation field.
		fill("13600000002", "1", "pass1234", "pass4321");
		assertEquals("两次密码输入不一致，请重新输入!", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) activity.findViewById(R.id.edit_pwd_confirm)).getText().toString());
		// Draining the looper after all the refused submissions shows that none of them sent a
		// registration that finished the activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void serverRefusalShowsFailure() {
		// The server holds a different code for this mobile than the one submitted, so it refuses
		// the registration and no user record is created.
		server.vcodes.put("13600000003", "246810");
		fill("13600000003", "135790", "pass1234", "pass1234");
		Backend.idleUntil(() -> "注册用户失败!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(server.userByMobile("13600000003"));
		assertFalse(activity.isFinishing());
	}
}
