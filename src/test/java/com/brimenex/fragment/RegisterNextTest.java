/*
 * Runs the second registration step, RegisterNextActivity and its RegisterNextFragment, against
 * BackendServer. The activity gets the mobile number, SMS code and password from the first step as
 * extras. The tests pick a head photo and an ID photo through the fragment's popup by answering
 * the camera, album and crop intents, then fill the profile fields and submit. They check the
 * order of the local field checks, what the server stores on success, the server's refusal
 * message, and that a crop result reaching a recreated screen does not end it.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.RegisterNextActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterNextTest {

	private BackendServer server;
	private RegisterNextActivity activity;
	private RegisterNextFragment fragment;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		// A blank token means registration starts without a session; success must set it.
		MyApplication.token = "";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void start(String mobile, String code) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterNextActivity.class)
				.putExtra("user_mobile", mobile).putExtra("user_mobile_code", code)
				.putExtra("user_password", "pass5678");
		activity = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup().get();
		fragment = (RegisterNextFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	private void fill(String nickname, String realName, String idCard) {
		((EditText) activity.findViewById(R.id.nickname_edit)).setText(nickname);
		((EditText) activity.findViewById(R.id.mreal_name)).setText(realName);
		((EditText) activity.findViewById(R.id.et_idcard)).setText(idCard);
		// Field checks run on the click itself, so their toasts can be read as soon as fill
		// returns.
		activity.findViewById(R.id.submit).performClick();
	}

	/** The ID photo as a user gives it: popup, album, crop to 150x150. */
	private void pickIdPhoto() {
		activity.findViewById(R.id.iv_card_image_upload).performClick();
		// Read before the album tap so it can be checked as closed after the crop result.
		PopupWindow popup = fragment.popupWindow;
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.btnAlbum).performClick();
		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick is answered with a content URI, which leads straight to a crop request.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(150, crop.getIntExtra("outputX", 0));
		assertEquals(150, crop.getIntExtra("outputY", 0));
		shadow.receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		assertFalse(popup.isShowing());
	}

	@Test
	public void secondStepRegistersAndStartsMain() {
		// The server accepts this code for this number only because it is put here first.
		server.vcodes.put("13600000011", "112233");
		start("13600000011", "112233");
		ImageView head = (ImageView) activity.findViewById(R.id.sell_head_img);
		Drawable defaultHead = head.getDrawable();
		head.performClick();
		fragment.popupWindow.getContentView().findViewById(R.id.btnCamera).performClick();
		ShadowActivity shadow = shadowOf(activity);
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result carries no data; the crop that follows is pointed at the
		// seller_head.jpg file instead.
		shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = shadow.getNextStartedActivityForResult().intent;
		assertTrue(crop.getData().getPath().endsWith("/seller_head.jpg"));
		shadow.receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		// A new drawable on the head view shows that the cropped bitmap was applied.
		assertNotSame(defaultHead, head.getDrawable());
		pickIdPhoto();
		fill("小店老板", "张三", "110101199001011235");
		// The screen finishes only after the server has answered with success.
		Backend.idleUntil(() -> activity.isFinishing());
		assertEquals("用户注册成功!", ShadowToast.getTextOfLatestToast());
		BackendServer.User user = server.userByMobile("13600000011");
		// The password comes from the first step's extra, not from this screen.
		assertEquals("pass5678", user.password);
		// the profile and both photos went with the registration
		assertEquals("小店老板", user.nickname);
		assertEquals("张三", user.realname);
		assertEquals("110101199001011235", user.idcardno);
		assertTrue(user.identityImage.length > 0);
		// The head image is uploaded and stored as a URL under the server's files path.
		assertTrue(user.image.startsWith(server.url() + "/files/"));
		// The new user's token becomes the app's session token before MainActivity starts.
		assertEquals(user.token, MyApplication.token);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void secondStepRefusesBadFieldsAndShowsServerMessage() {
		server.vcodes.put("13800000000", "445566");
		start("13800000000", "445566");
		// Each fill changes one field of the valid set, so the toasts show the order of checks:
		// nickname, its length, real name, ID number, its format, then the ID photo.
		fill("", "张三", "110101199001011235");
		assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());
		// Three characters fall below the 4-20 range.
		fill("abc", "张三", "110101199001011235");
		assertEquals("请输入4-20位昵称!", ShadowToast.getTextOfLatestToast());
		fill("小店老板", "", "110101199001011235");
		assertEquals("真实姓名不能为空!", ShadowToast.getTextOfLatestToast());
		fill("小店老板", "张三", "");
		assertEquals("身份证号不能为空!", ShadowToast.getTextOfLatestToast());
		// Seventeen digits, one short of the 18-digit number that passes.
		fill("小店老板", "张三", "11010119900101123");
		assertEquals("身份证号有误，请重新输入!", ShadowToast.getTextOfLatestToast());
		fill("小店老板", "张三", "110101199001011235");
		assertEquals("请上传身份证照片!", ShadowToast.getTextOfLatestToast());
		pickIdPhoto();
		fill("小店老板", "张三", "110101199001011235");
		// This number is already registered on the server, so the server's message is shown as the
		// toast.
		Backend.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		// Idling the main looper lets any queued finish run before checking that the screen stays
		// open.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// an empty reply is a failure too
		new RegisterNextCallback(fragment).onTripleQueryResult(1021, "", "注册失败");
		assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aCropAnsweredAfterTheScreenWasMadeAnewLeavesItRunning() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterNextActivity.class)
				.putExtra("user_mobile", "13600000011").putExtra("user_mobile_code", "112233")
				.putExtra("user_password", "pass5678");
		ActivityController<RegisterNextActivity> screen = Robolectric.buildActivity(RegisterNextActivity.class, intent).setup();
		screen.get().findViewById(R.id.iv_card_image_upload).performClick();
		// The click happened on the first instance; the result below goes to the fragment found in
		// the new one.
		screen.recreate();
		RegisterNextFragment restored = (RegisterNextFragment) screen.get().getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		// The request code is passed as the fragment receives it; the screen must survive handling
		// this result.
		restored.onActivityResult(3, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		assertFalse(screen.get().isFinishing());
	}
}
