/*
 * Opens HelpActivity and TermsActivity, checks that the terms screen shows its agreement text and
 * that the back button of each finishes it.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTermsTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
	}

	@Test
	public void helpAndTermsShowTheirContentAndGoBack() throws Exception {
		Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		help.findViewById(R.id.btn_back).performClick();
		assertTrue(help.isFinishing());

		Activity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
		// More than 100 characters shows the agreement text was filled in, not left empty.
		assertTrue(((TextView) terms.findViewById(R.id.txt_agreement)).getText().length() > 100);
		terms.findViewById(R.id.btn_back).performClick();
		assertTrue(terms.isFinishing());
		// Lets threads the screens started finish and their posted work run before the next test
		// boots Host again.
		Host.settle();
	}
}
