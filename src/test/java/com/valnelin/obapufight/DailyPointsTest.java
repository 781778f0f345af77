/*
 * Checks the daily point award that StagesActivity gives on start. The first start only stores the
 * server's time as the point date; a start 13 hours after that date adds 18 points, shows 28 on
 * the point button and in a dialog and stores the date anew; a start 11 hours after adds nothing
 * and shows no new dialog.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DailyPointsTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
		// A known base of 10 makes the award show as the step from 10 to 28.
		Settings.point = 10;
	}

	private static long now() {
		// Seconds since the epoch, the unit the point date is stored in.
		return Calendar.getInstance().getTimeInMillis() / 1000;
	}

	@Test
	public void startOverTwelveHoursAfterTheLastAwardAddsEighteenPoints() throws Exception {
		// First start: the server's time is stored, nothing is added.
		Host.start(StagesActivity.class);
		// The 60-second margin allows for the time the start and the stub server take.
		assertTrue(Math.abs(now() - Settings.getPointDate()) < 60);
		assertEquals(10, Settings.point);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 13 hours back is 46800 seconds, past the 12-hour mark, so this start awards points.
		Settings.setPointDate(now() - 13 * 60 * 60);
		StagesActivity activity = Host.start(StagesActivity.class);
		assertEquals(28, Settings.point);
		assertEquals("28", ((Button) activity.findViewById(R.id.btn_point)).getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You got 18 free points today!", shadowOf(dialog).getMessage().toString());
		assertTrue(Math.abs(now() - Settings.getPointDate()) < 60);

		// Under 12 hours: nothing.
		Settings.setPointDate(now() - 11 * 60 * 60);
		Host.start(StagesActivity.class);
		assertEquals(28, Settings.point);
		// The same dialog object as before means no new dialog was shown by the 11-hour start.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
