/*
 * Walks at most five screens, starting from the launcher intent. Each screen is built and set up,
 * the main looper is advanced three seconds and the visible text is printed by print. The next
 * intent is the one that screen started, and the walk ends when a screen stays open or starts
 * nothing. The launch screen first waits for SellTicketFragment.showTypes, whose size is also
 * printed at the end.
 */
package com.brimenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.activity.GuideActivity;
import com.brimenex.activity.LaunchActivity;
import com.brimenex.fragment.SellTicketFragment;
import com.brimenex.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start example (README): starts the backend stand-in, then runs the app from its launcher
 * under Robolectric, following each screen it starts and printing what the screen shows.
 * Run with: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		BackendServer server = Backend.start();
		System.out.println("backend stand-in: " + server.url());
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The screen < 5 bound stops the walk if screens keep starting one another.
		for (int screen = 0; intent != null && screen < 5; screen++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			if (activity instanceof LaunchActivity) {
				// the launch screen waits for the show types from the stand-in
				Backend.idleUntil(() -> SellTicketFragment.showTypes != null);
			}
			// idleFor moves the main looper's clock forward, so work posted with delays up to
			// three seconds runs before the screen is printed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			System.out.println("== " + activity.getClass().getSimpleName()
					+ (activity.isFinishing() ? " (finished)" : ""));
			print(activity.getWindow().getDecorView(), "  ");
			if (activity instanceof GuideActivity && !activity.isFinishing()) {
				// a new user reads the guide and taps its enter button
				activity.findViewById(2131165352).performClick();
				System.out.println("  (enter tapped)");
			}
			// the most recently started screen is the one on top (the guide starts the login
			// screen, then the launch screen)
			intent = shadowOf(activity).getNextStartedActivity();
			// The remaining started intents are emptied, so only the one kept above is followed;
			// the empty body is intended.
			while (shadowOf(activity).getNextStartedActivity() != null) {
				// the screens started before it are covered
			}
			// A screen that is still open is where the user stays, so the walk ends there.
			if (!activity.isFinishing()) {
				break;
			}
		}
		System.out.println("show types from the stand-in: " + SellTicketFragment.showTypes.size());
		server.stop();
	}

	/**
	 * Prints visible views depth-first: edit fields as [hint: text], other text views only when
	 * their text is non-empty. A hidden group skips its whole subtree, and the indent never grows.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof EditText) {
			System.out.println(indent + "[" + ((EditText) view).getHint() + ": "
					+ ((EditText) view).getText() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
