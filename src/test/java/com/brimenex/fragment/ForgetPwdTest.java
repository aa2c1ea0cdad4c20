/*
 * Runs the forgot-password screen against the local backend. One test requests an SMS code, resets
 * the password with it, then logs in with the new password. Another checks that each bad field is
 * refused before any request is sent. A third checks that the server's answer to a wrong code is
 * shown. fill types all four fields and clicks submit, and every check reads the latest toast.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.ForgetPwdActivity;
import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.MainActivity;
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
public class ForgetPwdTest {

	private BackendServer server;
	private ForgetPwdActivity activity;

	@Before
	public void setUp() throws Exception {
		// The server starts before the activity is built, so any request the screen makes on
		// creation reaches it.
		server = Backend.start();
		activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Sets phone, code, new password and confirmation, then clicks submit. The screen checks the
	 * fields in that order and toasts the first failure, so each call in formRefusesBadFields
	 * breaks exactly one field.
	 */
	private void fill(String phone, String code, String pwd, String confirm) {
		((EditText) activity.findViewById(R.id.et_tel)).setText(phone);
		((EditText) activity.findViewById(R.id.et_vcode)).setText(code);
		((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
		((EditText) activity.findViewById(R.id.et_pwd2)).setText(confirm);
		activity.findViewById(R.id.bt_submit).performClick();
	}

	@Test
	public void resetThenLogInWithNewPassword() {
		((EditText) activity.findViewById(R.id.et_tel)).setText("13800000000");
		TextView getCode = (TextView) activity.findViewById(R.id.tv_getcode);
		getCode.performClick();
		// The code request is answered asynchronously, so the test idles until the success toast
		// appears rather than asserting right after the click.
		Backend.idleUntil(() -> "短信验证码已发送至您的手机，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
		// While the countdown runs, the get-code view is not clickable and its text ends in "秒",
		// the remaining seconds.
		assertFalse(getCode.isClickable());
		assertTrue(getCode.getText().toString().endsWith("秒"));
		// Uses the code the server stored for this mobile, so the reset passes the server's code
		// check.
		fill("13800000000", server.vcodes.get("13800000000"), "newpass88", "newpass88");
		Backend.idleUntil(() -> "修改密码成功!".equals(ShadowToast.getTextOfLatestToast()));
		// The server holds the password in plain form here, so the new value can be compared
		// directly.
		assertEquals("newpass88", server.userByMobile("13800000000").password);
		// Advancing the main looper 31 seconds runs the countdown to its end. The view then shows
		// "重新获得" so a new code can be asked for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals("重新获得", getCode.getText().toString());

		// A separate login screen proves the new password works end to end. It finishes and starts
		// MainActivity only after the server accepts the login.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("13800000000");
		((EditText) login.findViewById(R.id.et_password)).setText("newpass88");
		login.findViewById(R.id.bt_login).performClick();
		Backend.idleUntil(() -> login.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void formRefusesBadFields() {
		// With the phone field empty, the get-code click is refused locally.
		activity.findViewById(R.id.tv_getcode).performClick();
		assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.et_tel)).setText("138");
		activity.findViewById(R.id.tv_getcode).performClick();
		assertEquals("手机号码有误，请检查!", ShadowToast.getTextOfLatestToast());
		// A phone of only a space counts as empty, so the field is trimmed before the empty check.
		fill(" ", "1", "newpass88", "newpass88");
		assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
		// Ten digits fail the format check. Only the eleven-digit form used elsewhere passes.
		fill("1380000000", "1", "newpass88", "newpass88");
		assertEquals("手机号码有误，请检查!", ShadowToast.getTextOfLatestToast());
		fill("13800000000", "", "newpass88", "newpass88");
		assertEquals("验证码不能为空!", ShadowToast.getTextOfLatestToast());
		fill("13800000000", "1", "", "newpass88");
		assertEquals("新密码不能为空!", ShadowToast.getTextOfLatestToast());
		// Five characters fall below the 6 to 16 length range, so "12345" is refused even though
		// both fields match.
		fill("13800000000", "1", "12345", "12345");
		assertEquals("请输入6-16位密码!", ShadowToast.getTextOfLatestToast());
		fill("13800000000", "1", "newpass88", "");
		assertEquals("请再次输入新密码!", ShadowToast.getTextOfLatestToast());
		// On a mismatch the confirmation field is cleared and the new password is kept, as the two
		// assertions below show.
		fill("13800000000", "1", "newpass88", "newpass99");
		assertEquals("两次密码输入不一致，请重新输入!", ShadowToast.getTextOfLatestToast());
		assertEquals("newpass88", ((EditText) activity.findViewById(R.id.et_pwd)).getText().toString());
		assertEquals("", ((EditText) activity.findViewById(R.id.et_pwd2)).getText().toString());
		// After draining the looper, the empty code map and the unchanged seeded password show
		// that no refused submit reached the server.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(server.vcodes.isEmpty());
		assertEquals("12345678", server.userByMobile("13800000000").password);
	}

	@Test
	public void wrongCodeIsRefused() {
		// Plants a known code directly so the typed "123456" is certain to differ from it.
		server.vcodes.put("13800000000", "777777");
		fill("13800000000", "123456", "newpass88", "newpass88");
		// The toast is null until the reply arrives, hence the null check. Matching on the prefix
		// waits for any failure, and the exact assertion then pins the server's reason appended to
		// it.
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().startsWith("修改密码失败!"));
		assertEquals("修改密码失败!验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("12345678", server.userByMobile("13800000000").password);
	}
}
