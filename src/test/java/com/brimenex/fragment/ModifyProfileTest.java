/*
 * Tests the profile editing screens against the local backend, logged in as the seeded seller.
 * Gallery is a ContentProvider registered under the "media" authority. albumPicture writes a small
 * JPEG and points Gallery at it, so picking an image resolves to a real file. From there the
 * avatar and ID-card flows go through pick, crop and upload. Other tests change the nickname, the
 * mobile with an SMS code and the password, and check the refused input. openFromProfile opens the
 * profile screen and follows the intent a row starts.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.ModifyIdcardActivity;
import com.brimenex.activity.ModifyNicknameActivity;
import com.brimenex.activity.ModifyPwdActivity;
import com.brimenex.activity.ModifyTelActivity;
import com.brimenex.activity.ModifyUserInfoActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ModifyProfileTest {

	/** The system's media store as far as the album needs it: every image is the file in PATH. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by albumPicture and read by query. Being static, it holds the last picture written
		 * in any test.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Ignores the URI, projection and selection and always returns one row whose DATA
			// column is path. Every image URI resolves to that one file.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {path});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Every URI reports a JPEG type.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes are not supported: insert returns null, and delete and update report zero
			// rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A real JPEG file standing in for a picture in the album. */
	public static Uri albumPicture() throws Exception {
		// A temporary 40 by 40 RGB image written as a JPEG, so decoding and upload see a real
		// file. deleteOnExit removes it if the code under test does not.
		File file = File.createTempFile("album", ".jpg");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", file);
		Gallery.path = file.getPath();
		Robolectric.setupContentProvider(Gallery.class, "media");
		return Uri.parse("content://media/external/images/media/1");
	}

	private BackendServer server;
	private BackendServer.User seller;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		seller = server.userByMobile("13800000000");
		// Logs in through the same helper the my-tab tests use. The nickname and mobile are copied
		// in afterwards so the edit screens start from the server's values.
		MyFragmentTest.login("13800000000", "12345678");
		MyApplication.currentUser.setUser_nickname(seller.nickname);
		MyApplication.currentUser.setUser_mobile(seller.mobile);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The profile screen, then the screen its row opens. */
	private Activity openFromProfile(int row) {
		// Each call builds a new profile screen. The row click starts another activity, which is
		// then built from that intent so its extras reach it.
		Activity profile = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
		profile.findViewById(row).performClick();
		Intent next = shadowOf(profile).getNextStartedActivity();
		try {
			// The target class is found from the intent's component name. ClassNotFoundException
			// is rethrown as AssertionError so the test fails instead of needing a throws clause.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void avatarFromTheAlbumIsCroppedUploadedAndShownOnTheMyTab() throws Exception {
		Uri picture = albumPicture();
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		main.findViewById(R.id.mainNavIconMy).performClick();
		MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.tabFragmentMy);
		// Waits for the my tab to load the user before clicking the avatar.
		Backend.idleUntil(() -> my.userModel != null);
		main.findViewById(R.id.user_avatar_image).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		// Pausing main before the profile screen opens means resume() later runs the my tab's
		// resume path, which fetches the user again.
		mainController.pause();
		Activity profile = Robolectric.buildActivity(ModifyUserInfoActivity.class, open).setup().get();
		profile.findViewById(R.id.user_headimageview).performClick();
		// The photo chooser is a popup window, reached through the application shadow's latest
		// popup.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.photo_select_photo_button).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The album result carries the picture URI, which goes straight into a crop request on the
		// same URI.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		Intent crop = shadowOf(profile).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(picture, crop.getData());
		shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(picture));
		Backend.idleUntil(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
		// server.files is keyed by the file name after the last '/' of the stored image URL. A URL
		// ending in "/a.jpg" is looked up as "a.jpg".
		assertTrue(server.files.get(seller.image.substring(seller.image.lastIndexOf('/') + 1)).length > 0);
		assertEquals(seller.image, MyApplication.currentUser.getUser_image());
		assertNotNull(((ImageView) profile.findViewById(R.id.user_headimageview)).getDrawable());
		// The picked file no longer exists after the upload, so it is removed along the way.
		assertFalse(new File(Gallery.path).exists());
		// back on the my tab, the page is fetched again and the uploaded avatar is loaded
		mainController.resume();
		ImageView avatar = main.findViewById(R.id.user_avatar_image);
		// A placeholder drawn from a resource has "resource" in its shadow bitmap description.
		// Waiting for a bitmap without it waits for the uploaded avatar.
		Backend.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable && !shadowOf(
				((BitmapDrawable) avatar.getDrawable()).getBitmap()).getDescription().contains("resource"));
	}

	@Test
	public void nicknameIsSavedThroughTheHeaderButtonAndAnEmptyOneIsRefused() {
		Activity screen = openFromProfile(R.id.user_nickname_layout);
		assertTrue(screen instanceof ModifyNicknameActivity);
		// The header's iv_header_search view serves as the save button on this screen. An empty
		// nickname is refused locally.
		screen.findViewById(R.id.iv_header_search).performClick();
		assertEquals("昵称不能为空!", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_nickname, "新的昵称ab");
		screen.findViewById(R.id.iv_header_search).performClick();
		// The screen finishes only after the server accepts the change, so the toast and both
		// nickname copies are checked afterwards.
		Backend.idleUntil(screen::isFinishing);
		assertEquals("修改昵称成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("新的昵称ab", seller.nickname);
		assertEquals("新的昵称ab", MyApplication.currentUser.getUser_nickname());
	}

	@Test
	public void mobileIsChangedWithTheSmsCode() {
		Activity screen = openFromProfile(R.id.user_tel_layout);
		assertTrue(screen instanceof ModifyTelActivity);
		type(screen, R.id.account_et, "13611112222");
		screen.findViewById(R.id.code_tv).performClick();
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		String code = server.vcodes.get("13611112222");
		// The success toast ends with the code the server stored for the new mobile. The code view
		// is disabled while its countdown runs.
		assertEquals("下发短信成功" + code, ShadowToast.getTextOfLatestToast());
		assertFalse(screen.findViewById(R.id.code_tv).isClickable());
		type(screen, R.id.code_et, code);
		screen.findViewById(R.id.title_right_view).performClick();
		Backend.idleUntil(screen::isFinishing);
		assertEquals("修改手机号成功!", ShadowToast.getTextOfLatestToast());
		// Both the server's user and MyApplication.currentUser carry the new mobile.
		assertEquals("13611112222", seller.mobile);
		assertEquals("13611112222", MyApplication.currentUser.getUser_mobile());
	}

	/**
	 * Returns the latest toast right after the click, so it shows only the local validation
	 * result. A server answer arrives later and needs the callers to idle.
	 */
	private static String submitPasswords(Activity screen, String old, String pwd, String again) {
		type(screen, R.id.modify_pwd_et_1, old);
		type(screen, R.id.modify_pwd_et_2, pwd);
		type(screen, R.id.modify_pwd_et_3, again);
		screen.findViewById(R.id.title_right_view).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void passwordIsChangedAndTheNewOneLogsIn() {
		Activity screen = openFromProfile(R.id.user_change_paypwd);
		assertTrue(screen instanceof ModifyPwdActivity);
		// The toast is read again after idling, since the success message comes from the server.
		submitPasswords(screen, "12345678", "abcdefg", "abcdefg");
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("abcdefg", seller.password);
		// Per these assertions, the old password no longer logs in and the new one does.
		assertEquals(null, MyFragmentTest.login("13800000000", "12345678"));
		assertNotNull(MyFragmentTest.login("13800000000", "abcdefg"));
	}

	@Test
	public void passwordFormIsCheckedBeforeSendingAndTheServerRefusesAWrongOldOne() {
		Activity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
		// The checks run in order: old password present, new password length 6 to 16 ("abc"
		// fails), new different from old, and both new entries equal.
		assertEquals("旧密码不能为空!", submitPasswords(screen, "", "abcdefg", "abcdefg"));
		assertEquals("请输入6-16位确认密码!", submitPasswords(screen, "12345678", "abc", "abc"));
		assertEquals("新密码不可和旧密码相同！", submitPasswords(screen, "12345678", "12345678", "12345678"));
		assertEquals("两次新密码输入不一致，请重新输入!", submitPasswords(screen, "12345678", "abcdefg", "abcdefh"));
		// None of the refused forms changed the stored password.
		assertEquals("12345678", seller.password);
		// Reset so the wait below sees the server's answer and not the last validation toast.
		ShadowToast.reset();
		submitPasswords(screen, "87654321", "abcdefg", "abcdefg");
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// A well-formed request with the wrong old password is refused by the server, and its
		// reason is appended after "原因:".
		assertEquals("修改密码失败！原因:原密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("12345678", seller.password);
	}

	@Test
	public void idcardFormSendsPhoneCodeNumberAndCroppedPhotoInOneRequest() throws Exception {
		Uri picture = albumPicture();
		// External storage is marked mounted before the screen starts, since the photo flow runs
		// with storage available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity screen = Robolectric.buildActivity(ModifyIdcardActivity.class).setup().get();
		type(screen, R.id.et_phone, "13800000000");
		screen.findViewById(R.id.tv_getcode).performClick();
		Backend.idleUntil(() -> server.vcodes.containsKey("13800000000"));
		type(screen, R.id.et_code, server.vcodes.get("13800000000"));
		// 17 characters are refused. The 18-character form below, ending in X, passes the number
		// check and reaches the photo check.
		type(screen, R.id.et_idcard, "11010119900101123");
		screen.findViewById(R.id.bt_sure).performClick();
		assertEquals("身份证号码不正确!", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.et_idcard, "11010119900101123X");
		screen.findViewById(R.id.bt_sure).performClick();
		assertEquals("请上传身份证照片!", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.iv_upload).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.pick_photo_btn).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		Intent crop = shadowOf(screen).getNextStartedActivity();
		// The crop request asks for a 150-pixel output width. The crop result then returns a 150
		// by 150 bitmap in the "data" extra, not a URI.
		assertEquals(150, crop.getIntExtra("outputX", 0));
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		// the identity photo is kept in the app's own files, which no other app can read
		assertTrue(new File(screen.getFilesDir(), "myHead/head.jpg").length() > 0);
		// The same sure button now sends everything together. The server records the photo and the
		// number on the seller.
		screen.findViewById(R.id.bt_sure).performClick();
		Backend.idleUntil(() -> seller.identityImage != null);
		assertEquals("11010119900101123X", seller.idcardno);
		// The success toast may come after the seller fields are set, so it is waited for
		// separately.
		Backend.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anIdcardPhotoPickedWhileTheScreenWasMadeAnewGoesOnToTheCrop() throws Exception {
		Uri picture = albumPicture();
		ActivityController<ModifyIdcardActivity> screen = Robolectric.buildActivity(ModifyIdcardActivity.class).setup();
		screen.get().findViewById(R.id.iv_upload).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.pick_photo_btn).performClick();
		// The activity is recreated after the pick was started and before its result arrives, as
		// happens when the system rebuilds the screen meanwhile.
		screen.recreate();
		ModifyIdcardFragment restored = (ModifyIdcardFragment) screen.get().getSupportFragmentManager()
				.findFragmentById(android.R.id.content);
		// The result goes straight to the fragment rebuilt at android.R.id.content, with request
		// code 1 and the picture URI. It must still start the crop.
		restored.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picture));
		assertEquals("com.android.camera.action.CROP",
				shadowOf(screen.get()).getNextStartedActivity().getAction());
	}
}
