/*
 * Tests the third-party login binding screen and its edit variant. Both are started by an intent
 * that carries a ThiredPartyRequestModel with a third-party id, nicknames and a source. The tests
 * cover sending an SMS code and its countdown, the order of the bind form's checks, a refused
 * bind, and the edit screen without binding.
 */
package com.brimenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.model.ThiredPartyRequestModel;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThiredLoginActivityTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static Intent intent(Class<?> screen) {
		ThiredPartyRequestModel request = new ThiredPartyRequestModel();
		request.setThird_login_id("sina-uid-3");
		request.setThird_nickname("微博赵");
		request.setUser_nickname("微博赵");
		request.setSource("2");
		// The extra is keyed by the model's class name, and both screens read it from there.
		return new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra(ThiredPartyRequestModel.class.getName(), request);
	}

	private static void type(ThiredLoginActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void smsCodeCountsDownAndIsSent() {
		ThiredLoginActivity a = Robolectric.buildActivity(ThiredLoginActivity.class, intent(ThiredLoginActivity.class)).setup().get();
		TextView getCode = (TextView) a.findViewById(R.id.getCodeText);
		a.findViewById(R.id.getCodeText).performClick();
		// With no mobile number typed, the tap only shows a toast.
		assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.mobileEdit, "13700000002");
		getCode.performClick();
		Backend.idleUntil(() -> "短信验证码已发送至您的手机，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
		// The server keeps the code under the mobile number, which shows the request went out.
		assertTrue(server.vcodes.containsKey("13700000002"));
		// During the countdown the button shows the seconds left and cannot be clicked; 31 seconds
		// of looper time take it to the end, where it offers a resend and is clickable again.
		assertTrue(getCode.getText().toString().endsWith("秒"));
		assertFalse(getCode.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals("重新获得", getCode.getText().toString());
		assertTrue(getCode.isClickable());
	}

	@Test
	public void bindChecksFieldsAndShowsRefusal() {
		ThiredLoginActivity a = Robolectric.buildActivity(ThiredLoginActivity.class, intent(ThiredLoginActivity.class)).setup().get();
		// Clearing the prefilled nickname makes the first check fail. Fields are then filled one
		// at a time to reach the next check: nickname, mobile, code.
		type(a, R.id.nicknameEdit, "");
		a.findViewById(R.id.bindButton).performClick();
		assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.nicknameEdit, "赵四");
		a.findViewById(R.id.bindButton).performClick();
		assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.mobileEdit, "13700000003");
		a.findViewById(R.id.bindButton).performClick();
		assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
		// A code that was never sent passes the local check, but the server refuses it: the toast
		// carries the server's reason, no user is created and the screen stays open.
		type(a, R.id.codeEdit, "000000");
		a.findViewById(R.id.bindButton).performClick();
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("绑定失败"));
		assertEquals("绑定失败，错误原因：验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(server.userByMobile("13700000003"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void subEditScreenRunsWithoutBinding() {
		ThiredLoginSubEditActivity a = Robolectric.buildActivity(ThiredLoginSubEditActivity.class,
				intent(ThiredLoginSubEditActivity.class)).setup().get();
		assertEquals("编辑", ((TextView) a.findViewById(R.id.title)).getText().toString());
		// The edit variant hides the bind button and prefills the nickname from the extra.
		assertEquals(View.GONE, a.findViewById(R.id.bindButton).getVisibility());
		assertEquals("微博赵", ((EditText) a.findViewById(R.id.nicknameEdit)).getText().toString());
	}
}
