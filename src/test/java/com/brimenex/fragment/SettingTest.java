/*
 * Robolectric tests drive the settings screen against a BackendServer started fresh for each test.
 * Each test opens SettingActivity, either directly or through the My tab, clicks a row, and checks
 * the dialog, toast, started intent or server state that follows. setUp gives the seller a token
 * and copies it and the seller's id into MyApplication's static session. tearDown stops the server
 * and resets that session, so no test depends on another having run. The confirm dialogs share one
 * layout, which confirmDialog and message read.
 */
package com.brimenex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.brimenex.Backend;
import com.brimenex.R;
import com.brimenex.activity.AboutActivity;
import com.brimenex.activity.GuideActivity;
import com.brimenex.activity.LaunchActivity;
import com.brimenex.activity.LoginActivity;
import com.brimenex.activity.MainActivity;
import com.brimenex.activity.SettingActivity;
import com.brimenex.activity.WebTicketActivity;
import com.brimenex.applcation.MyApplication;
import com.brimenex.model.UserModel;
import com.brimenex.stub.BackendServer;
import com.brimenex.util.PrefsUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = Backend.start();
		BackendServer.User seller = server.userByMobile("13800000000");
		seller.token = "T-seller";
		MyApplication.token = seller.token;
		MyApplication.currentUser = new UserModel();
		MyApplication.currentUser.setId(seller.id);
	}

	@After
	public void tearDown() {
		server.stop();
		MyApplication.currentUser = new UserModel();
		MyApplication.token = "";
	}

	/**
	 * setup() runs the full create, start and resume cycle, so the cache size label is already
	 * filled when this returns.
	 */
	private SettingActivity openSettings() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private String cacheSize(SettingActivity activity) {
		return ((TextView) activity.findViewById(R.id.settingCacheSize)).getText().toString();
	}

	/**
	 * Takes whichever dialog Robolectric saw shown last, and fails at once if it is already
	 * dismissed, so callers never act on a stale dialog.
	 */
	private Dialog confirmDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.updateMessageText)).getText().toString();
	}

	@Test
	public void emptyCacheShowsZero() {
		assertEquals("(0.00M)", cacheSize(openSettings()));
	}

	@Test
	public void manySmallCachedImagesAddUpInACommaLocale() throws IOException {
		// 200 files of 2048 bytes make 409600 bytes. Divided by 1048576 that is 0.390625, shown
		// with two decimals as 0,39 because the German locale uses a comma separator.
		File folder = new File(StorageUtils.getIndividualCacheDirectory(RuntimeEnvironment.getApplication()), "imgs");
		folder.mkdirs();
		for (int i = 0; i < 200; i++) {
			try (FileOutputStream out = new FileOutputStream(new File(folder, "img" + i))) {
				out.write(new byte[2048]);
			}
		}
		// The default locale is JVM-wide state, so it is saved here and restored in finally even
		// when the assertion fails.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("(0,39M)", cacheSize(openSettings()));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void filledCacheShowsFromMyTabAndClearsAfterConfirm() throws IOException {
		// 1572864 bytes is exactly 1.5 × 1048576, hence the expected (1.50M).
		File cached = new File(StorageUtils.getIndividualCacheDirectory(RuntimeEnvironment.getApplication()), "img");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[1572864]);
		}
		// Settings is reached the way a user reaches it: the My tab, then the settings button.
		// Robolectric only records the started intent, so the test builds SettingActivity from
		// that intent itself.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.mainNavIconMy).performClick();
		main.findViewById(R.id.my_setting_button).performClick();
		Intent toSettings = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
		assertEquals("(1.50M)", cacheSize(activity));

		activity.findViewById(R.id.settingClearCache).performClick();
		Dialog dialog = confirmDialog();
		assertEquals("确认清除吗？", message(dialog));
		// Cancel must close the dialog and leave the cached file in place.
		dialog.findViewById(R.id.updateCancelButton).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(cached.exists());

		activity.findViewById(R.id.settingClearCache).performClick();
		dialog = confirmDialog();
		dialog.findViewById(R.id.updateConfirmButton).performClick();
		assertFalse(dialog.isShowing());
		// Clearing finishes asynchronously, so the test idles until the label drops to zero and
		// only then checks that the file is gone.
		Backend.idleUntil(() -> "(0.00M)".equals(cacheSize(activity)));
		assertFalse(cached.exists());
	}

	@Test
	public void updateCheckAnswersFromTheStandIn() {
		server.upgradeUrl = "http://dl.example/seller.apk";
		server.clientVersion = "2.0.0";
		SettingActivity activity = openSettings();
		activity.findViewById(R.id.settingCheckUpdate).performClick();
		// The first dialog after the click is the progress indicator. The server's answer replaces
		// it with the confirm dialog, which is why the wait compares dialog identity.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != progress);
		assertFalse(progress.isShowing());
		Dialog dialog = confirmDialog();
		assertEquals("是否更新票乎app应用？", message(dialog));
		// Confirming starts an ACTION_VIEW intent on the address the server returned and closes
		// the dialog.
		dialog.findViewById(R.id.updateConfirmButton).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://dl.example/seller.apk", view.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void updateWithoutAddressToastsAndCancelCloses() {
		SettingActivity activity = openSettings();
		activity.findViewById(R.id.settingCheckUpdate).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != progress);
		Dialog dialog = confirmDialog();
		dialog.findViewById(R.id.updateConfirmButton).performClick();
		assertEquals("暂无升级地址！", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		dialog.findViewById(R.id.updateCancelButton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void updateCheckWithoutReplyShowsNoDialog() {
		// The server is stopped first, so the update request gets no reply. The progress dialog
		// must still be dismissed, and no other dialog may take its place.
		server.stop();
		SettingActivity activity = openSettings();
		activity.findViewById(R.id.settingCheckUpdate).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		Backend.idleUntil(() -> !progress.isShowing());
		assertTrue(ShadowDialog.getLatestDialog() == progress);
		assertEquals("", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsAndGuideOpensAgain() {
		// These three guide_file preferences are seeded before the settings screen starts. The
		// test later asserts that the guide opened from settings stays open instead of finishing.
		PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "guide_file", "isfirst", false);
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "guide_file", "versioncode", MyApplication.versionCode);
		PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "guide_file", "guide_flag", false);
		SettingActivity activity = openSettings();

		activity.findViewById(R.id.settingAbout).performClick();
		Intent toAbout = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), toAbout.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
		assertEquals(MyApplication.versionName,
				((TextView) about.findViewById(R.id.tv_about_versions)).getText().toString());

		activity.findViewById(R.id.settingHelp).performClick();
		Intent toGuide = shadowOf(activity).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
		assertFalse(guide.isFinishing());
		assertTrue(guide.findViewById(2131165351).isShown());
	}

	@Test
	public void helpPageLoadsUnderTheBackTitleBar() {
		// Opened without extras, the help screen shows its fixed title and loads its fixed page.
		// The back arrow in the title bar finishes it.
		WebTicketActivity activity = Robolectric.buildActivity(WebTicketActivity.class).setup().get();
		assertEquals("上票攻略", ((TextView) activity.findViewById(R.id.text_title_name)).getText().toString());
		WebView webView = activity.findViewById(R.id.webView);
		assertEquals("http://m.seller-help.example/views/help/seller_walkthrough/index.html",
				shadowOf(webView).getLastLoadedUrl());
		activity.findViewById(R.id.image_title_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logoutClearsTheSessionAndTheNextStartAsksToLogIn() {
		// The stored token is seeded so the test can check that logout blanks it to an empty
		// string.
		PrefsUtil.putString(RuntimeEnvironment.getApplication(), "UserInfo", "token", "T-seller");
		SettingActivity activity = openSettings();
		activity.findViewById(R.id.settingLogout).performClick();
		Dialog dialog = confirmDialog();
		assertEquals("是否退出乐享？", message(dialog));
		dialog.findViewById(R.id.updateCancelButton).performClick();
		assertFalse(dialog.isShowing());
		// Cancelling leaves the static token untouched.
		assertEquals("T-seller", MyApplication.token);

		activity.findViewById(R.id.settingLogout).performClick();
		// Logout ends in System.exit(0). This SecurityManager turns that call into a
		// SecurityException carrying the status. Its empty checkPermission lets every other check
		// pass, including restoring the previous manager in finally.
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			confirmDialog().findViewById(R.id.updateConfirmButton).performClick();
			fail("exitApp returned");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// Even though the exit was intercepted, the session statics are already null, the stored
		// token is blank, the activity is finishing and LoginActivity has been started.
		assertNull(MyApplication.currentUser);
		assertNull(MyApplication.token);
		assertEquals("", PrefsUtil.getString(activity, "UserInfo", "token", null));
		assertTrue(activity.isFinishing());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// showTypes is cleared so the wait can see LaunchActivity's load complete. The main looper
		// is then advanced by LAUNCH_DELAY so the delayed navigation runs and, with no token left,
		// goes to LoginActivity.
		SellTicketFragment.showTypes = null;
		LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
		Backend.idleUntil(() -> SellTicketFragment.showTypes != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LaunchFragment.LAUNCH_DELAY));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
	}
}
