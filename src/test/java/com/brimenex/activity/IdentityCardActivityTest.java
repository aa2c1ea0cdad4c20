/*
 * Drives the identity-card screen as an unverified, logged-in user reaches it. setUp adds a user
 * to the BackendServer, logs in through MyFragmentTest.login, opens the profile screen and follows
 * the intent that its identity button starts. The tests fill in name and number, pick an album
 * picture through the upload popup, and then read toasts, started intents and what the server
 * stored on the user.
 */
package com.brimenex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.applcation.MyApplication;
import com.brimenex.fragment.ModifyProfileTest;
import com.brimenex.fragment.MyFragmentTest;
import com.brimenex.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentityCardActivityTest {

	/** An album whose provider gives no file path column. */
	public static class PathlessGallery extends ModifyProfileTest.Gallery {
		/**
		 * Holds the cursor handed out most recently, so a test can check that the screen closed
		 * it.
		 */
		static Cursor last;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only an _id column and one row, so a caller that asks for a file path column finds
			// none.
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
			cursor.addRow(new Object[] {1});
			return last = cursor;
		}
	}

	private BackendServer server;
	private BackendServer.User user;
	private IdentityCardActivity screen;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		user = server.addUser("13700000001", "abcdefg");
		MyFragmentTest.login("13700000001", "abcdefg");
		// as the my tab's page fetch leaves it
		MyApplication.currentUser.setEwallet_status(false);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// an unverified user reaches it from the profile's identity prompt
		Activity profile = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
		profile.findViewById(R.id.user_identity_btn).performClick();
		Intent open = shadowOf(profile).getNextStartedActivity();
		assertEquals(IdentityCardActivity.class.getName(), open.getComponent().getClassName());
		screen = Robolectric.buildActivity(IdentityCardActivity.class, open).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The latest toast is returned, so a submit that only starts a request may return an older
	 * toast or null; the album test resets ShadowToast first and then waits.
	 */
	private String submit(String name, String number) {
		((EditText) screen.findViewById(R.id.card_name_edit)).setText(name);
		((EditText) screen.findViewById(R.id.card_number_edit)).setText(number);
		screen.findViewById(R.id.headerIcon).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void nameNumberAndAlbumPhotoAreSubmitted() throws Exception {
		Uri picture = ModifyProfileTest.albumPicture();
		screen.findViewById(R.id.card_upload_text).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.upload_album_button).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult hands the picture's Uri back as the result of the pick intent.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		ShadowToast.reset();
		submit(" 李四 ", "110101199202023456");
		Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("信息已提交，请等待审核！", ShadowToast.getTextOfLatestToast());
		// The name was typed with surrounding spaces and is stored trimmed.
		assertEquals("李四", user.realname);
		assertEquals("110101199202023456", user.idcardno);
		assertTrue(user.identityImage.length > 0);
		// The upload must equal, byte for byte, the bytes the screen kept from the picture.
		assertArrayEquals(screen.imageBytes, user.identityImage);
	}

	@Test
	public void formIsCheckedBeforeSending() {
		// The checks run in order: a name of spaces only, then an empty number, then no photo,
		// because nothing was picked in this test.
		assertEquals("请输入真实姓名!", submit(" ", "110101199202023456"));
		assertEquals("请输入身份证号!", submit("李四", ""));
		assertEquals("请上传身份证照片!", submit("李四", "110101199202023456"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(user.identityImage);
		assertEquals("", user.realname);
	}

	@Test
	public void submitButtonGoesOnToTheWalletOnceVerified() {
		screen.findViewById(R.id.submit_button).performClick();
		// The user starts unverified, so the button only shows a toast.
		assertEquals("身份认证审核中，请等待..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// The screen reads currentUser on each click: a verified identity leads to
		// OpenWalletActivity, and an open wallet as well leads to WalletActivity.
		MyApplication.currentUser.setUser_identity_status("true");
		screen.findViewById(R.id.submit_button).performClick();
		assertEquals(OpenWalletActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		MyApplication.currentUser.setEwallet_status(true);
		screen.findViewById(R.id.submit_button).performClick();
		assertEquals(WalletActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anAlbumWithoutAPathOrARecreatedScreenKeepsRunning() throws Exception {
		Robolectric.setupContentProvider(PathlessGallery.class, "pathless");
		screen.findViewById(R.id.card_upload_text).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.upload_album_button).performClick();
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pathless/images/1")));
		// With no path, no bytes are kept, the cursor still gets closed and the popup is
		// dismissed.
		assertNull(screen.imageBytes);
		assertTrue(PathlessGallery.last.isClosed());
		assertTrue(!screen.popupWindow.isShowing());

		// the album answers after the screen was made anew, which has no popup yet
		Uri picture = ModifyProfileTest.albumPicture();
		ActivityController<IdentityCardActivity> again = Robolectric.buildActivity(IdentityCardActivity.class).setup();
		again.get().findViewById(R.id.card_upload_text).performClick();
		again.recreate();
		// The result is delivered straight to the recreated instance, which must still read the
		// picture.
		again.get().onActivityResult(512, Activity.RESULT_OK, new Intent().setData(picture));
		assertTrue(again.get().imageBytes.length > 0);
	}
}
