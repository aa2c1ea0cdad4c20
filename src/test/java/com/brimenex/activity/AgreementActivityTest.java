/*
 * Builds the agreement screen, checks its title, and shows that the back button finishes it.
 * isFinishing is asserted false first, so the later true can only come from the click.
 */
package com.brimenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brimenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

	@Test
	public void showsAgreementAndBackCloses() {
		AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		assertEquals("注册协议", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
		assertFalse(a.isFinishing());
		a.findViewById(R.id.back_button).performClick();
		assertTrue(a.isFinishing());
	}
}
