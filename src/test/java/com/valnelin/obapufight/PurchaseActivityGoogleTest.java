/*
 * Tests the Google purchase screen with IabHelper's static paid flag deciding the outcome. While
 * it is unpaid, each purchase button shows the purchasing error and leaves points and the shown
 * balance untouched. Setting the flag makes the 500 button add 500 points and show the thanks
 * message.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityGoogleTest {

	/**
	 * Idles the main looper first so that any dialog posted by the click is shown before its
	 * message is read.
	 */
	private String latestMessage() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private String balance(PurchaseActivityGoogle activity) {
		return ((TextView) activity.findViewById(R.id.txt_point)).getText().toString();
	}

	@Test
	public void unpaidShowsErrorPaidAddsPoints() throws Exception {
		// The daily-point request of BaseActivity settles before points and dialogs are counted.
		PurchaseActivityGoogle activity = Host.start(PurchaseActivityGoogle.class);
		int point = Settings.point;

		for (int id : new int[] { R.id.btn_purchase_100, R.id.btn_purchase_500, R.id.btn_purchase_1000 }) {
			activity.findViewById(id).performClick();
			assertEquals(activity.getString(R.string.purchase_error_purchasing), latestMessage());
		}
		assertEquals(point, Settings.point);
		// The balance line is the remain-point string with %1 replaced by the current points.
		assertEquals(activity.getString(R.string.edit_button_remain_point).replace("%1", "" + point), balance(activity));

		// The flag is static, so the finally block resets it for any test that follows.
		IabHelper.paid = true;
		try {
			activity.findViewById(R.id.btn_purchase_500).performClick();
			assertEquals(activity.getString(R.string.purchase_thanks_message), latestMessage());
			assertEquals(point + 500, Settings.point);
			assertTrue(balance(activity).contains("" + (point + 500)));
		} finally {
			IabHelper.paid = false;
		}
	}
}
